/*
 * Draws a white knob, a third of the view's half-size, that follows the finger, held inside the
 * inscribed circle, and returns to the centre on release. onTouchEvent updates the knob position
 * and the last direction, then redraws; onDraw only reads the knob fields. Listeners get onStart
 * at touch-down, direction reports during the gesture, and onFinish when the gesture ends or is
 * cancelled.
 */
package com.obrovan.mbrowser.connect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * The joystick: a knob that follows the finger within the view's circle. The direction of the knob
 * from the centre goes to the OnShakeListener, on every move or only when it changes.
 */
class RockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class CallBackMode { CALL_BACK_MODE_MOVE, CALL_BACK_MODE_STATE_CHANGE }

    enum class DirectionMode { DIRECTION_8 }

    enum class Direction {
        DIRECTION_CENTER, DIRECTION_RIGHT, DIRECTION_UP_RIGHT, DIRECTION_UP, DIRECTION_UP_LEFT,
        DIRECTION_LEFT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN, DIRECTION_DOWN_RIGHT
    }

    interface OnShakeListener {
        fun onStart()
        fun direction(direction: Direction)
        fun onFinish()
    }

    private var callBackMode = CallBackMode.CALL_BACK_MODE_MOVE
    private var listener: OnShakeListener? = null
    /**
     * Cleared to null after each gesture, so the first direction of a new gesture is reported even
     * in state-change mode.
     */
    private var lastDirection: Direction? = null
    /**
     * A negative value means no touch is in progress, and onDraw then centres the knob; only knobX
     * is checked for this.
     */
    private var knobX = -1f
    private var knobY = -1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setCallBackMode(mode: CallBackMode) {
        callBackMode = mode
    }

    fun setOnShakeListener(@Suppress("UNUSED_PARAMETER") mode: DirectionMode, listener: OnShakeListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) listener?.onStart()
                val dx = event.x - cx
                val dy = event.y - cy
                val distance = hypot(dx, dy)
                // the knob stays on the circle when the finger leaves it
                val k = if (distance > radius) radius / distance else 1f
                // In a 200x200 view, a finger at (300, 100) gives dx 200, distance 200 and k 0.5,
                // so the knob sits at (200, 100) on the edge.
                knobX = cx + dx * k
                knobY = cy + dy * k
                // Within a fifth of the radius, 20 px in that view, the stick reads as centred.
                val direction = if (distance < radius / 5) Direction.DIRECTION_CENTER else toDirection(dx, dy)
                // Move mode reports every event; state-change mode reports only when the sector
                // differs from the last one.
                if (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || direction != lastDirection) {
                    lastDirection = direction
                    listener?.direction(direction)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                knobX = -1f
                lastDirection = null
                listener?.onFinish()
            }
        }
        invalidate()
        return true
    }

    /**
     * For dx 10 and dy -10 (up and right on screen) the angle is 45 degrees; (45 + 22.5) / 45 =
     * 1.5 truncates to 1, and adding one skips CENTER, giving DIRECTION_UP_RIGHT. At 350 degrees
     * the index wraps through % 8 to RIGHT.
     */
    private fun toDirection(dx: Float, dy: Float): Direction {
        // 0 degrees points right, counting anticlockwise on screen
        val angle = (Math.toDegrees(atan2(-dy, dx).toDouble()) + 360) % 360
        // DIRECTION_8: eight 45-degree sectors, RIGHT centred on 0
        return Direction.values()[1 + ((angle + 22.5) / 45).toInt() % 8]
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        val x = if (knobX < 0) width / 2f else knobX
        val y = if (knobX < 0) height / 2f else knobY
        canvas.drawCircle(x, y, radius / 3, paint)
    }
}
