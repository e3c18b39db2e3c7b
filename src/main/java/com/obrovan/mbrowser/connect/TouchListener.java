package com.obrovan.mbrowser.connect;

public interface TouchListener {
    void onTouchDown(int x, int y, long time);
    void onTouchUp(int x, int y);
    void onTouchMove(int dx, int dy);
    void onClick();
    void onZoomBegin(int distance);
    /**
     * spanDelta is a span change in pixels, not a zoom factor.
     */
    void onZoom( float spanDelta);
    void onZoomEnd();
    void onScrollPage( int dx, int dy);
}
