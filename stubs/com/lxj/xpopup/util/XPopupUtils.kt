// Stand-in for XPopup's XPopupUtils: dp conversion, the activity behind a view, and moving a popup's
// layout above the soft keyboard and back.
package com.lxj.xpopup.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.lxj.xpopup.core.BasePopupView

object XPopupUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun context2Activity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** Lifts the popup's layout just enough that its bottom clears a keyboard keyboardHeight px tall. */
    @JvmStatic
    fun moveUpToKeyboard(keyboardHeight: Int, popup: BasePopupView) {
        val content = popup.popupContentView ?: return
        content.translationY = -maxOf(0, content.bottom - (popup.height - keyboardHeight)).toFloat()
    }

    @JvmStatic
    fun moveDown(popup: BasePopupView) {
        popup.popupContentView?.translationY = 0f
    }
}
