// Stand-in for XPopup's FullScreenDialog: a transparent full-screen window that shows one popup view.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.WindowManager

class FullScreenDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    private lateinit var popup: BasePopupView

    fun setContent(view: BasePopupView): FullScreenDialog {
        popup = view
        setContentView(view)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The popup moves itself above the keyboard (XPopupUtils.moveUpToKeyboard).
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return this
    }

    @Deprecated("Dialog.onBackPressed")
    override fun onBackPressed() {
        popup.dismiss()
    }
}
