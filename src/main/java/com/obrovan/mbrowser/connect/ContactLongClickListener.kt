/*
 * On a long press, builds a small JSON text from entries 0 and 1 of the test device info array,
 * logs it, copies it to the clipboard and shows a toast, using the activity's injected logger and
 * clipboard manager.
 */
package com.obrovan.mbrowser.connect

import android.view.View
import android.widget.Toast
import com.obrovan.mbrowser.extensions.copyToClipboard
import com.umeng.commonsdk.UMConfigure

internal class ContactLongClickListener(private val activity: ContactActivity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val infos: Array<String> = UMConfigure.getTestDeviceInfo(activity)
        val content = "{\"device_id\": \"" + infos[0] + "\",\"mac\":\"" + infos[1] + "\"}"
        activity.logger.log("LONGLONG", content)
        activity.clipboardManager.copyToClipboard(content)
        Toast.makeText(activity, "设备信息已复制到剪贴板", Toast.LENGTH_SHORT).show()
        // Returning true consumes the long press, so the label's click handler does not also run
        // for it.
        return true
    }
}
