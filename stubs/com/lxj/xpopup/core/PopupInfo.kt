// Stand-in for XPopup's PopupInfo: the options of one popup, and the decor view of the window it is in.
package com.lxj.xpopup.core

import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.enums.PopupPosition

class PopupInfo {
    var atView: View? = null
    var offsetX = 0
    var offsetY = 0
    var hasShadowBg = true
    var isDestroyOnDismiss = false
    var autoOpenSoftInput = false
    var popupPosition: PopupPosition? = null
    var dismissOnTouchOutside = true
    var enableDrag = true

    /** Decor view of the window showing the popup; its keyboard listener hangs on it. */
    var decorView: ViewGroup? = null
}
