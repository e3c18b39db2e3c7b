/*
 * Activity whose user preferences and two schedulers are assigned by
 * ReadingActivity_MembersInjector. Reading any of these lateinit fields before that throws
 * UninitializedPropertyAccessException.
 */
package com.obrovan.mbrowser.reading.activity

import androidx.appcompat.app.AppCompatActivity
import com.obrovan.mbrowser.preference.UserPreferences
import io.reactivex.Scheduler
import javax.inject.Inject

class ReadingActivity : AppCompatActivity() {
    @Inject lateinit var mUserPreferences: UserPreferences
    @Inject lateinit var mNetworkScheduler: Scheduler
    @Inject lateinit var mMainScheduler: Scheduler
}
