package com.obrovan.mbrowser.utils

import android.util.Log

/**
 * Stand-in for the app's analytics hook: events are logged, nothing is sent.
 */
object TrackUtil {

    var deviceId: String? = null

    @JvmStatic
    fun track(event: Int) {
        Log.i("TrackUtil", "event $event, device $deviceId")
    }

    @JvmStatic
    fun setConnectDeviceId(id: String) {
        deviceId = id
    }
}
