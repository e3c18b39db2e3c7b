// Stand-in for XPopup's DrawerPopupView: the popup's layout as a full-height drawer on the left
// (or on the right with popupPosition(PopupPosition.Right)).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

open class DrawerPopupView(context: Context) : BasePopupView(context) {
    override fun layoutContent(params: FrameLayout.LayoutParams) {
        params.height = FrameLayout.LayoutParams.MATCH_PARENT
        params.gravity = if (popupInfo.popupPosition == PopupPosition.Right) Gravity.END else Gravity.START
    }
}
