// Stand-in for CropIwa's CropIwaView: shows an image (setImageUri) under a fixed square frame in the
// overlay's shape; the image is dragged and pinch-zoomed behind the frame, and crop() cuts out the
// framed area, masks it to the shape, scales it to the save config's size and writes it to its Uri.
// Load errors go to the error listener; the crop's outcome goes to the save listener and, as a
// broadcast, to any registered CropIwaResultReceiver (failed when the frame is not covered by the image).
package com.steelkiwi.cropiwa

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.steelkiwi.cropiwa.config.CropIwaImageViewConfig
import com.steelkiwi.cropiwa.config.CropIwaOverlayConfig
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import java.io.IOException

class CropIwaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun interface CropSaveCompleteListener {
        fun onCroppedRegionSaved(bitmapUri: Uri)
    }

    fun interface ErrorListener {
        fun onError(e: Throwable)
    }

    private val imageConfig = CropIwaImageViewConfig()
    private val overlayConfig = CropIwaOverlayConfig(this)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val imageMatrix = Matrix()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var bitmap: Bitmap? = null
    /** Current zoom as a multiple of the scale at which the image just fills the frame. */
    private var zoom = 1f
    private var lastX = 0f
    private var lastY = 0f
    private var saveListener: CropSaveCompleteListener? = null
    private var errorListener: ErrorListener? = null

    var isLoadedCompleted = false
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (zoom * detector.scaleFactor).coerceIn(imageConfig.minZoom, imageConfig.maxZoom) / zoom
            zoom *= factor
            imageMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }
    })

    fun configureImage() = imageConfig

    fun configureOverlay() = overlayConfig

    fun setCropSaveCompleteListener(listener: CropSaveCompleteListener) {
        saveListener = listener
    }

    fun setErrorListener(listener: ErrorListener) {
        errorListener = listener
    }

    /** Decodes the image off the main thread (at most 2048 px a side) and shows it when ready. */
    fun setImageUri(uri: Uri) {
        isLoadedCompleted = false
        Thread {
            try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
                val decoded = context.contentResolver.openInputStream(uri).use {
                    BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
                } ?: throw IOException("cannot decode $uri")
                mainHandler.post {
                    bitmap = decoded
                    isLoadedCompleted = true
                    fit()
                }
            } catch (e: Exception) {
                mainHandler.post { errorListener?.onError(e) }
            }
        }.start()
    }

    /** The crop frame: a centred square, 80% of the view's shorter side. */
    private fun frame(): RectF {
        val side = minOf(width, height) * 0.8f
        return RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
    }

    /** Scales the image to just cover the frame, centred on it (once both image and size are known). */
    private fun fit() {
        val image = bitmap ?: return
        if (width == 0 || height == 0) return
        val frame = frame()
        val scale = maxOf(frame.width() / image.width, frame.height() / image.height)
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(frame.centerX() - image.width * scale / 2, frame.centerY() - image.height * scale / 2)
        zoom = 1f
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = fit()

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        canvas.drawBitmap(image, imageMatrix, paint)
        val frame = frame()
        val outside = overlayConfig.cropShape.outline(frame).apply {
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            fillType = Path.FillType.EVEN_ODD
        }
        canvas.drawPath(outside, Paint().apply { color = 0x99000000.toInt() })
        if (overlayConfig.drawGrid) {
            val grid = Paint().apply { color = 0x88FFFFFF.toInt() }
            for (i in 1..2) {
                val x = frame.left + frame.width() * i / 3
                val y = frame.top + frame.height() * i / 3
                canvas.drawLine(x, frame.top, x, frame.bottom, grid)
                canvas.drawLine(frame.left, y, frame.right, y, grid)
            }
        }
        overlayConfig.cropShape.drawBorder(canvas, frame)
    }

    /** Drag moves the image (by the pointers' centre); pinch zooms it within the image config's limits. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        val lifted = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var x = 0f
        var y = 0f
        for (i in 0 until event.pointerCount) if (i != lifted) {
            x += event.getX(i)
            y += event.getY(i)
        }
        val count = event.pointerCount - if (lifted >= 0) 1 else 0
        x /= count
        y /= count
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            imageMatrix.postTranslate(x - lastX, y - lastY)
            invalidate()
        }
        lastX = x
        lastY = y
        return true
    }

    fun crop(config: CropIwaSaveConfig) {
        val image = bitmap ?: return
        val area = RectF(frame()).also { Matrix().apply { imageMatrix.invert(this) }.mapRect(it) }
        val shape = overlayConfig.cropShape
        Thread {
            try {
                val source = Rect().also { area.round(it) }
                if (!Rect(0, 0, image.width, image.height).contains(source)) {
                    throw IllegalStateException("the crop frame is not covered by the image")
                }
                val w = if (config.width > 0) config.width else source.width()
                val h = if (config.height > 0) config.height else source.height()
                val cut = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                Canvas(cut).drawBitmap(image, source, Rect(0, 0, w, h), paint)
                context.contentResolver.openOutputStream(config.dstUri)!!.use {
                    shape.applyMask(cut).compress(config.compressFormat, config.quality, it)
                }
                CropIwaResultReceiver.onCropCompleted(context, config.dstUri)
                mainHandler.post { saveListener?.onCroppedRegionSaved(config.dstUri) }
            } catch (e: Exception) {
                CropIwaResultReceiver.onCropFailed(context, e)
            }
        }.start()
    }
}
