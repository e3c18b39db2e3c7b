package com.obrovan.mbrowser.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.utils.Utils

object BrowserDialog {

    /**
     * Sizes a shown dialog to the screen width less a margin each side, at most 400dp wide.
     */
    @JvmStatic
    fun setDialogSize(context: Context, dialog: Dialog) {
        val width = context.resources.displayMetrics.widthPixels - 2 * Utils.dpToPx(16f)
        dialog.window?.setLayout(minOf(width, Utils.dpToPx(400f)), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Shows a message with a positive and a negative button; a cancel runs onCancel.
     */
    @JvmStatic
    fun showPositiveNegativeDialog(
        activity: Activity,
        @StringRes title: Int,
        @StringRes message: Int,
        messageArguments: Array<Any>? = null,
        positiveButton: DialogItem,
        negativeButton: DialogItem,
        onCancel: () -> Unit
    ) {
        val text = if (messageArguments == null) activity.getString(message) else activity.getString(message, *messageArguments)
        val dialog = AlertDialog.Builder(activity, R.style.BDAlertDialog)
            .setTitle(title)
            .setMessage(text)
            .setOnCancelListener { onCancel() }
            .setPositiveButton(positiveButton.title) { _, _ -> positiveButton.onClick() }
            .setNegativeButton(negativeButton.title) { _, _ -> negativeButton.onClick() }
            .show()
        setDialogSize(activity, dialog)
    }
}
