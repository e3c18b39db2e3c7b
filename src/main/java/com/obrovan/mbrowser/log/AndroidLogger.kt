package com.obrovan.mbrowser.log

import android.util.Log
import com.obrovan.mbrowser.device.BuildInfo

/**
 * Writes to android.util.Log. Plain messages are kept to debuggable builds; errors always go out.
 */
class AndroidLogger(private val buildInfo: BuildInfo) : Logger {

    override fun log(tag: String, message: String) {
        if (buildInfo.debug) Log.d(tag, message)
    }

    override fun log(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
