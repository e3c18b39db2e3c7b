/*
 * Renders a drawable resource into a new bitmap. It first fills a white rounded rectangle over the
 * whole bitmap, then draws the icon inside it, inset on every side. The bitmap takes the icon's
 * own pixel size, or a 24dp fallback for any side the drawable does not report.
 */
package com.obrovan.mbrowser.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableUtils {

    /**
     * Draws the drawable inset by 2dp inside a rounded square of its own size.
     */
    @JvmStatic
    fun createImageInsetInRoundedSquare(context: Context, @DrawableRes drawableRes: Int): Bitmap {
        // Throws a NullPointerException if the resource resolves to no drawable.
        val icon = ContextCompat.getDrawable(context, drawableRes)!!
        val size = Utils.dpToPx(24f)
        // An intrinsic size of zero or less, such as the -1 reported by a drawable without a
        // natural size, falls back to the 24dp value.
        val width = icon.intrinsicWidth.takeIf { it > 0 } ?: size
        val height = icon.intrinsicHeight.takeIf { it > 0 } ?: size
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The same inset is used as the corner radius of the white background.
        val inset = Utils.dpToPx(2f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), inset.toFloat(), inset.toFloat(), paint)
        // For example, with a 48 px bitmap and a 6 px inset the icon is drawn from 6 to 42 on both
        // axes. An inset of half the size or more leaves empty or inverted bounds.
        icon.setBounds(inset, inset, width - inset, height - inset)
        icon.draw(canvas)
        return bitmap
    }
}
