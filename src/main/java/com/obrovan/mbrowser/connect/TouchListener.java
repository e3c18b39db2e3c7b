package com.obrovan.mbrowser.connect;

public interface TouchListener {
    void onTouchDown(int x, int y, long time);
    void onTouchUp(int x, int y);
    void onTouchMove(int dx, int dy);
    void onClick();
    void onZoomBegin(int scale);
    /**
     * scale is a span change in pixels, not a zoom factor.
     */
    void onZoom( float scale);
    void onZoomEnd();
    void onScrollPage( int dx, int dy);
}
