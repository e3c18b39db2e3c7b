/*
 * Fragment holding user preferences, a main scheduler, a disk scheduler and a
 * BloomFilterAdBlocker. AdBlockSettingsFragment_MembersInjector fills all four, and reading one
 * earlier throws.
 */
package com.obrovan.mbrowser.settings.fragment

import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.adblock.BloomFilterAdBlocker
import com.obrovan.mbrowser.preference.UserPreferences
import io.reactivex.Scheduler
import javax.inject.Inject

class AdBlockSettingsFragment : Fragment() {
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var mainScheduler: Scheduler
    @Inject lateinit var diskScheduler: Scheduler
    @Inject lateinit var bloomFilterAdBlocker: BloomFilterAdBlocker
}
