/*
 * Reports a failed delete with a short toast: a fixed prefix followed by the throwable's message.
 */
package com.obrovan.mbrowser.ppt.custom

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.functions.Consumer

internal class DeleteErrorConsumer(private val activity: AppCompatActivity) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Toast.makeText(activity, "请求失败:" + e.message, Toast.LENGTH_SHORT).show()
    }
}
