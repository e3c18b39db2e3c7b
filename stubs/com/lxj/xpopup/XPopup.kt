// Stand-in for XPopup's XPopup.Builder (com.lxj.xpopup): collects the options a popup is shown with.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition

object XPopup {
    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context) {
        private val info = PopupInfo()
        fun isDestroyOnDismiss(destroy: Boolean) = apply { info.isDestroyOnDismiss = destroy }
        fun atView(view: View) = apply { info.atView = view }
        fun offsetX(x: Int) = apply { info.offsetX = x }
        fun offsetY(y: Int) = apply { info.offsetY = y }
        fun hasShadowBg(shadow: Boolean) = apply { info.hasShadowBg = shadow }
        fun autoOpenSoftInput(open: Boolean) = apply { info.autoOpenSoftInput = open }
        fun popupPosition(position: PopupPosition) = apply { info.popupPosition = position }
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.dismissOnTouchOutside = dismiss }
        fun enableDrag(enable: Boolean) = apply { info.enableDrag = enable }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.popupInfo = info
            return popup
        }
    }
}
