/*
 * Turns a MotionEvent stream into scale-begin, scale and scale-end calls on the listener, tracking
 * the focus and span of the pointers still down. A gesture starts only once the span reaches
 * minSpan and has moved more than spanSlop from where the pointer set last changed. Adding or
 * lifting a pointer ends the gesture, and it restarts at once if the span stays large enough.
 * While it runs, previousSpan advances only when onScale returns true.
 */
package com.obrovan.mbrowser.view

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Two-finger scale detection as the platform's ScaleGestureDetector does it (API 27 behaviour),
 * with span slop and minimum span settable. The span is twice the mean distance of the pointers
 * from their focus (their centre).
 */
class ScaleGestureDetectorApi27(context: Context, private val listener: OnScaleGestureListener) {

    interface OnScaleGestureListener {
        fun onScaleBegin(detector: ScaleGestureDetectorApi27): Boolean
        fun onScale(detector: ScaleGestureDetectorApi27): Boolean
        fun onScaleEnd(detector: ScaleGestureDetectorApi27)
    }

    /**
     * Both default to twice the platform touch slop and may be changed between events.
     */
    var spanSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
    var minSpan = ViewConfiguration.get(context).scaledTouchSlop * 2

    var isInProgress = false
        private set
    var focusX = 0f
        private set
    var focusY = 0f
        private set
    var currentSpan = 0f
        private set
    var previousSpan = 0f
        private set
    private var initialSpan = 0f

    fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val streamComplete = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
        // A new stream or its end closes any running gesture. UP and CANCEL stop there without
        // recomputing the focus.
        if (action == MotionEvent.ACTION_DOWN || streamComplete) {
            if (isInProgress) {
                listener.onScaleEnd(this)
                isInProgress = false
                initialSpan = 0f
            }
            if (streamComplete) return true
        }
        val configChanged = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_POINTER_DOWN
        // a lifting pointer no longer counts
        val skip = if (action == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        // For example, pointers at (0,0) and (100,0) give focus (50,0) and devX 100, so span =
        // hypot(100/2*2, 0) = 100, which is their distance.
        val count = event.pointerCount - if (skip >= 0) 1 else 0
        var sumX = 0f
        var sumY = 0f
        for (i in 0 until event.pointerCount) if (i != skip) { sumX += event.getX(i); sumY += event.getY(i) }
        val fx = sumX / count
        val fy = sumY / count
        var devX = 0f
        var devY = 0f
        for (i in 0 until event.pointerCount) if (i != skip) { devX += abs(event.getX(i) - fx); devY += abs(event.getY(i) - fy) }
        val span = hypot(devX / count * 2, devY / count * 2)

        val wasInProgress = isInProgress
        focusX = fx
        focusY = fy
        if (isInProgress && (span < minSpan || configChanged)) {
            listener.onScaleEnd(this)
            isInProgress = false
            initialSpan = span
        }
        if (configChanged) {
            initialSpan = span
            previousSpan = span
            currentSpan = span
        }
        // wasInProgress lets a gesture ended by a pointer change restart without crossing spanSlop
        // again.
        if (!isInProgress && span >= minSpan && (wasInProgress || abs(span - initialSpan) > spanSlop)) {
            previousSpan = span
            currentSpan = span
            isInProgress = listener.onScaleBegin(this)
        }
        if (action == MotionEvent.ACTION_MOVE) {
            currentSpan = span
            // When onScale returns false, previousSpan stays put, so the next call measures the
            // change from the last accepted span.
            if (isInProgress && listener.onScale(this)) previousSpan = currentSpan
        }
        return true
    }
}
