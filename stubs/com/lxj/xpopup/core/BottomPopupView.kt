// Stand-in for XPopup's BottomPopupView: the popup's layout at the bottom of the screen; with
// enableDrag it follows a downward drag and closes when pulled past half its height.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    override fun layoutContent(params: FrameLayout.LayoutParams) {
        params.gravity = Gravity.BOTTOM
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = e.rawY
            dragging = false
        } else if (e.actionMasked == MotionEvent.ACTION_MOVE && popupInfo.enableDrag && e.rawY - downY > touchSlop) {
            dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(e)
        val dy = maxOf(0f, e.rawY - downY)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> popupContentView.translationY = dy
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                popupContentView.translationY = 0f
                if (dy > popupContentView.height / 2) dismiss()
            }
        }
        return true
    }
}
