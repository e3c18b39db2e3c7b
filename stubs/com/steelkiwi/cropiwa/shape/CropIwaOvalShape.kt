// Stand-in for CropIwa's CropIwaOvalShape: an oval crop frame; draws its border over the image and
// clears everything outside the oval in the saved picture.
package com.steelkiwi.cropiwa.shape

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig

class CropIwaOvalShape(private val config: CropIwaOverlayConfig) {
    fun outline(frame: RectF) = Path().apply { addOval(frame, Path.Direction.CW) }

    fun drawBorder(canvas: Canvas, frame: RectF) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = config.borderWidth.toFloat()
        }
        canvas.drawPath(outline(frame), paint)
    }

    fun applyMask(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawPath(outline(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return result
    }
}
