/*
 * Settings fragment that receives a history database, the user preferences and two Schedulers by
 * field injection. Both scheduler fields have the same type, so which scheduler each gets depends
 * only on the provider wired to it. All four must be injected before they are read.
 */
package com.obrovan.mbrowser.settings.fragment

import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.database.history.HistoryDatabase
import com.obrovan.mbrowser.preference.UserPreferences
import io.reactivex.Scheduler
import javax.inject.Inject

class PrivacySettingsFragment : Fragment() {
    @Inject lateinit var historyRepository: HistoryDatabase
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var mainScheduler: Scheduler
}
