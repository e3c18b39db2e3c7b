package com.obrovan.mbrowser.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * Glide placeholder that draws the drawable [resId] at its own size in the centre of the image
 * view, instead of stretching it over the whole view. It shrinks only when the view is smaller.
 */
class GlidePlaceholderDrawable(resources: Resources, @DrawableRes resId: Int) : Drawable() {
    private val drawable: Drawable = ResourcesCompat.getDrawable(resources, resId, null)!!

    override fun onBoundsChange(bounds: Rect) {
        val w = drawable.intrinsicWidth.let { if (it <= 0 || it > bounds.width()) bounds.width() else it }
        val h = drawable.intrinsicHeight.let { if (it <= 0 || it > bounds.height()) bounds.height() else it }
        val left = bounds.centerX() - w / 2
        val top = bounds.centerY() - h / 2
        drawable.setBounds(left, top, left + w, top + h)
    }

    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
