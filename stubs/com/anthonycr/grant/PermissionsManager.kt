// Stand-in for Grant's PermissionsManager: asks an activity for the permissions it lacks and calls
// each waiting action back when the answer is passed in through notifyPermissionsChange.
package com.anthonycr.grant

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionsManager private constructor() {
    /** Actions waiting for an answer, each with the permissions it still needs. */
    private val pending = ArrayList<Pair<PermissionsResultAction, MutableSet<String>>>()

    /** Already granted: onGranted runs at once. Otherwise the missing ones are requested. */
    fun requestPermissionsIfNecessaryForResult(activity: Activity, permissions: Array<String>, action: PermissionsResultAction) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            action.onGranted()
            return
        }
        pending.add(action to missing.toMutableSet())
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    /** Forward Activity.onRequestPermissionsResult here. */
    fun notifyPermissionsChange(permissions: Array<out String>, results: IntArray) {
        for (entry in pending.toList()) {
            val (action, waiting) = entry
            val denied = permissions.indices.firstOrNull {
                permissions[it] in waiting && results[it] != PackageManager.PERMISSION_GRANTED
            }
            permissions.forEachIndexed { i, permission ->
                if (results[i] == PackageManager.PERMISSION_GRANTED) waiting.remove(permission)
            }
            if (denied != null || waiting.isEmpty()) pending.remove(entry)
            if (denied != null) action.onDenied(permissions[denied]) else if (waiting.isEmpty()) action.onGranted()
        }
    }

    companion object {
        private const val REQUEST_CODE = 1
        private val instance = PermissionsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
