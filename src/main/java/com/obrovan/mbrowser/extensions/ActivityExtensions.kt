package com.obrovan.mbrowser.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import java.io.File

object ActivityExtensions {

    /** The caller's [intent] (or a new one) aimed at [cls]. */
    @JvmStatic
    fun ensureIntent(context: Context, intent: Intent?, cls: Class<*>): Intent =
        (intent ?: Intent()).setClass(context, cls)

    /** Shows [resource] in a bar along the bottom of [activity] for a few seconds. */
    @JvmStatic
    fun snackbar(activity: Activity, @StringRes resource: Int) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val bar = TextView(activity).apply {
            setText(resource)
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFF323232.toInt())
            setPadding(padding, padding, padding, padding)
        }
        content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        bar.postDelayed({ content.removeView(bar) }, 2750)
    }
}

/**
 * Opens the camera to take a photo into [file] (shared through the app's FileProvider); the result
 * comes to [activity]'s onActivityResult under [requestCode].
 */
fun openCameraAndGetPhoto(activity: Activity, file: File, requestCode: Int) {
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    activity.startActivityForResult(
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
        requestCode
    )
}
