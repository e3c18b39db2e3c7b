package com.obrovan.mbrowser.utils

import android.util.Log

/**
 * Stand-in for the app's analytics hook: events are kept in memory and logged, nothing is sent.
 */
object TrackUtil {

    val events = mutableListOf<Int>()
    var deviceId: String? = null

    @JvmStatic
    fun track(event: Int) {
        events.add(event)
        Log.i("TrackUtil", "event $event, device $deviceId")
    }

    @JvmStatic
    fun setConnectDeviceId(id: String) {
        deviceId = id
    }
}
