package com.obrovan.mbrowser.extensions

import android.view.View
import android.view.ViewGroup

/** Takes this view out of its parent, if it has one. */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
