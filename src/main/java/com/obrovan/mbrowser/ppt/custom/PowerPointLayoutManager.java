/*
 * Turns a RecyclerView into a one-item-at-a-time pager: a PagerSnapHelper attached in
 * onAttachedToWindow snaps scrolling to a single child, onScrollStateChanged reports the snapped
 * child to the listener when scrolling comes to rest, and onChildViewDetachedFromWindow reports
 * each child that leaves the window. Callbacks go to the single OnViewPagerListener set through
 * setOnViewPagerListener; while it is null, none are made.
 */
package com.obrovan.mbrowser.ppt.custom;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PowerPointLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private PagerSnapHelper pagerSnapHelper;
    private View snapView;
    private int mDrift;
    private OnViewPagerListener onViewPagerListener;

    public PowerPointLayoutManager(Context context) {
        super(context);
        pagerSnapHelper = new PagerSnapHelper();
    }


    public PowerPointLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        pagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Removing first keeps a repeated attach from registering this listener twice, which would
        // deliver each detach callback twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
        pagerSnapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {

    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {

        // Only the idle state is acted on, so a fling reports one page when it settles rather than
        // one per frame; findSnapView gives null when there are no children, and that case is
        // skipped.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = pagerSnapHelper.findSnapView(this);
            if (view != null && onViewPagerListener != null) {
                onViewPagerListener.onPageSelected(view);
            }
        }

        super.onScrollStateChanged(state);

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (onViewPagerListener != null) {
            onViewPagerListener.onPageRelease(view);
        }

    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    public interface OnViewPagerListener {
        void onPageSelected(View view);

        void onPageRelease(View view);

    }
}
