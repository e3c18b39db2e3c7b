/*
 * Maps an SslState to an icon: None gives null, while Valid and Invalid each render their own
 * drawable inset in a rounded square and wrap it as a BitmapDrawable.
 */
package com.obrovan.mbrowser.ssl

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.utils.DrawableUtils

fun Context.createSslDrawableForState(sslState: SslState): Drawable? = when (sslState) {
    is SslState.None -> null
    is SslState.Valid -> {
        val bitmap = DrawableUtils.createImageInsetInRoundedSquare(this, R.drawable.ic_secured)
        BitmapDrawable(resources, bitmap)
    }
    is SslState.Invalid -> {
        // The SslError carried by Invalid is not read here, so every invalid state gets the same
        // icon.
        val bitmap = DrawableUtils.createImageInsetInRoundedSquare(this, R.drawable.ic_unsecured)
        BitmapDrawable(resources, bitmap)
    }
}
