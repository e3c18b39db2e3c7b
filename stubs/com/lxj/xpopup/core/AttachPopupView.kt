// Stand-in for XPopup's AttachPopupView: the popup's layout placed against popupInfo.atView, below it
// (above with popupPosition(PopupPosition.Top)), moved by offsetX/offsetY; its right edge lines up
// with the view's when the view's centre is in the right half of the screen, else its left edge.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

open class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun layoutContent(params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.TOP or Gravity.START
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val content = popupContentView ?: return
        val at = popupInfo.atView!!
        val atPos = IntArray(2).also { at.getLocationOnScreen(it) }
        val myPos = IntArray(2).also { getLocationOnScreen(it) }
        val atLeft = atPos[0] - myPos[0]
        val atTop = atPos[1] - myPos[1]
        val x = if (atLeft + at.width / 2 >= width / 2) atLeft + at.width - content.width else atLeft
        val y = if (popupInfo.popupPosition == PopupPosition.Top) atTop - content.height else atTop + at.height
        content.x = (x + popupInfo.offsetX).coerceIn(0, maxOf(0, width - content.width)).toFloat()
        content.y = (y + popupInfo.offsetY).toFloat()
    }
}
