// Stand-in for CropIwa's overlay and image configuration (CropIwaView.configureOverlay() and
// configureImage()): the frame's shape, border and grid, and how far the image may be zoomed out.
package com.steelkiwi.cropiwa.config

import android.view.View
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape

class CropIwaOverlayConfig(private val view: View) {
    var cropShape = CropIwaOvalShape(this)
    internal var borderWidth = 3
    internal var drawGrid = true
    /** Kept for the caller; the stand-in's frame is always fixed in size (what false asks for). */
    private var dynamicCrop = false

    fun setDynamicCrop(enabled: Boolean) = apply { dynamicCrop = enabled }
    fun setShouldDrawGrid(draw: Boolean) = apply { drawGrid = draw }
    fun setBorderStrokeWidth(width: Int) = apply { borderWidth = width }

    /** Redraws the view with the settings made so far. */
    fun apply() = view.invalidate()
}

class CropIwaImageViewConfig {
    /** Zoom limits, as multiples of the scale at which the image just fills the frame. */
    internal var minZoom = 0.7f
    internal val maxZoom = 3f

    fun setMinScale(scale: Float) = apply { minZoom = scale }
}
