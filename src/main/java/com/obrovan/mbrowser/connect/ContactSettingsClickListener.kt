/*
 * Opens SettingsActivity once five taps land within the activity's duration, recording each tap in
 * the activity's mHits array. The contact label's click handler writes the same array, so taps on
 * both views combine toward the five.
 */
package com.obrovan.mbrowser.connect

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.obrovan.mbrowser.settings.activity.SettingsActivity

internal class ContactSettingsClickListener(private val activity: ContactActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        System.arraycopy(activity.mHits, 1, activity.mHits, 0, activity.mHits.size - 1)
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
        activity.mHits[activity.mHits.size - 1] = SystemClock.uptimeMillis()
        // This check passes on every tap that qualifies, so a sixth quick tap opens the settings
        // screen again.
        if (activity.mHits[0] >= SystemClock.uptimeMillis() - activity.duration) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }
}
