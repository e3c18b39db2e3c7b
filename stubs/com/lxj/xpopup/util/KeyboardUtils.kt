// Stand-in for XPopup's KeyboardUtils: show/hide the soft keyboard for a view, and report the
// keyboard's height (from the window's IME insets) to a popup while it is shown.
package com.lxj.xpopup.util

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object KeyboardUtils {
    private val listeners = HashMap<View, ViewTreeObserver.OnGlobalLayoutListener>()

    fun interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    private fun imm(view: View) = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showSoftInput(view: View) {
        view.requestFocus()
        view.post { imm(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        imm(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Calls listener with the keyboard height each time it changes; one registration per popup. */
    @JvmStatic
    fun registerSoftInputChangedListener(window: Window, popup: View, listener: OnSoftInputChangedListener) {
        val decor = window.decorView
        var last = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = ViewCompat.getRootWindowInsets(decor)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
            if (height != last) {
                last = height
                listener.onSoftInputChanged(height)
            }
        }
        listeners.put(popup, layoutListener)?.let { decor.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    @JvmStatic
    fun removeLayoutChangeListener(decorView: View?, popup: View) {
        listeners.remove(popup)?.let { decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
    }
}
