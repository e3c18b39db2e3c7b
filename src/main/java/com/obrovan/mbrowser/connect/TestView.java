/*
 * Turns touches on a blank view into TouchListener events. A TouchGestureDetector feeds an
 * anonymous listener: one-finger scrolls become onTouchMove and a confirmed single tap becomes
 * onClick. Each two-finger gesture is classed at scale begin as either a two-finger touch that
 * scrolls the page or a zoom. setTouchListener must be called before the first gesture, because
 * every callback dereferences touchListener.
 */
package com.obrovan.mbrowser.connect;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obrovan.mbrowser.view.ScaleGestureDetectorApi27;
import com.obrovan.mbrowser.view.TouchGestureDetector;

public class TestView extends View {
    private String TAG = TestView.class.getName();
    private TouchListener touchListener;

    public TestView(Context context) {
        super(context);
        init();
    }

    public TestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

    }


    private TouchGestureDetector mTouchGestureDetector;

    private void init() {
        mTouchGestureDetector = new TouchGestureDetector(getContext(), new TouchGestureDetector.OnTouchGestureListener() {

            private boolean isScaleBegin, isScale;
            private long beginTime;
            private float beginSpan = 1;
            private Float mLastFocusX, mLastFocusY;

            // 触摸点中心坐标
            private float mTouchCentreX, mTouchCentreY;

            @Override
            public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
                // Clearing the last focus makes the first onScale of a gesture only record a
                // reference point, so no jump from the previous gesture is reported.
                this.mLastFocusX = null;
                this.mLastFocusY = null;

                // Filled in once, on the first two-finger gesture, e.g. width 1080 gives
                // (int)(1080 / 2.8) = 385 pixels; onSizeChanged does nothing, so a resize keeps
                // that value.
                if (minScale <= 0) {
                    minScale = (int) (getWidth() / 2.8);
                }

                // a narrow two-finger span is treated as a touch, a wide one as a zoom
                if (detector.getCurrentSpan() < minScale) {
                    isScale = false;
                    touchListener.onTouchDown((int) detector.getFocusX(), (int) detector.getFocusY(),
                            System.currentTimeMillis());
                } else {
                    beginSpan = detector.getCurrentSpan();
                    isScale = true;
                    touchListener.onZoomBegin((int) detector.getCurrentSpan());
                }

                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
                // isScale was fixed at scale begin, so the end matches the begin that was sent:
                // onTouchUp after onTouchDown, onZoomEnd after onZoomBegin.
                if (!isScale) {
                    touchListener.onTouchUp((int) detector.getFocusX(), (int) detector.getFocusY());
                } else {
                    touchListener.onZoomEnd();
                }
            }

            @Override
            public boolean onScale(ScaleGestureDetectorApi27 detector) {
                mTouchCentreX = detector.getFocusX();
                mTouchCentreY = detector.getFocusY();

                if (mLastFocusX != null && mLastFocusY != null) {
                    if (!isScale) {
                        // Moves of 1 pixel or less on both axes are dropped, and the last focus is
                        // still updated, so the dropped moves do not add up.
                        float dx = mTouchCentreX - mLastFocusX;
                        float dy = mTouchCentreY - mLastFocusY;
                        if (Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                            touchListener.onScrollPage((int) dx, (int) dy);
                        }
                    }
                }

                if (isScale) {
                    // Sends the span change for this event only, e.g. fingers going from 400 to
                    // 412 pixels apart send 12; the running total is left to the receiver.
                    touchListener.onZoom((detector.getCurrentSpan() - detector.getPreviousSpan()));
                }

                mLastFocusX = mTouchCentreX;
                mLastFocusY = mTouchCentreY;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Distances are negated and then truncated to int, so movements under one pixel
                // are sent as 0.
                touchListener.onTouchMove((int) (-distanceX), (int) (-distanceY));
                return true;
            }

            @Override
            public void onScrollBegin(MotionEvent e) {

            }

            @Override
            public void onScrollEnd(MotionEvent e) {

            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onUpOrCancel(MotionEvent e) {
            }


            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //SinglePress
                touchListener.onClick();
                return true;
            }

        });


        mTouchGestureDetector.setIsLongpressEnabled(false);
        mTouchGestureDetector.setScaleSpanSlop(1);
        mTouchGestureDetector.setScaleMinSpan(1);
        mTouchGestureDetector.setIsScrollAfterScaled(false);

    }

    private int minScale;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view gets the later events of a gesture only if this returns true for the down
        // event, so the detector's result decides whether any gesture is seen.
        return mTouchGestureDetector.onTouchEvent(event);
    }


    @Override
    protected void onDraw(Canvas canvas) {
    }

}
