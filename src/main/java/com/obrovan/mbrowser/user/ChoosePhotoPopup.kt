/*
 * Bottom popup with camera, gallery and cancel buttons; the two choice buttons run the callback
 * the caller passed in and then dismiss, while cancel only dismisses.
 */
package com.obrovan.mbrowser.user

import android.content.Context
import android.view.View

import com.obrovan.mbrowser.R
import com.lxj.xpopup.core.BottomPopupView

class ChoosePhotoPopup(mContext: Context, private val cameraBlock: () -> Unit, private val galleryBlock: () -> Unit) : BottomPopupView(mContext) {
    override fun getImplLayoutId(): Int = R.layout.popup_choose_photo


    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.cameraBtn).setOnClickListener {
            // The callback runs before dismiss(), so it starts while the popup is still attached.
            cameraBlock()
            dismiss()
        }

        findViewById<View>(R.id.galleryBtn).setOnClickListener {
            galleryBlock()
            dismiss()
        }

        findViewById<View>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
