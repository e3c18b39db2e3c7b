/*
 * Handles a successful delete: it ignores the response string, shows a short confirmation toast,
 * then finishes the activity.
 */
package com.obrovan.mbrowser.ppt.custom

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.functions.Consumer

internal class DeleteSuccessConsumer(private val activity: AppCompatActivity) : Consumer<String> {
    override fun accept(s: String) {
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
