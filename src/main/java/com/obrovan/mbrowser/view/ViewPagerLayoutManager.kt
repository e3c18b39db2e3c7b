/*
 * Makes a vertical RecyclerView move one page at a time by attaching a PagerSnapHelper, and turns
 * scroll and child attach/detach events into callbacks on an optional OnViewPagerListener.
 * onAttachedToWindow wires up the snap helper and a child-attach listener, and
 * onDetachedFromWindow removes that listener. scrollVerticallyBy records the last delta in drift,
 * which the detach callback reads to report direction. canScroll can block vertical scrolling
 * entirely.
 */
package com.obrovan.mbrowser.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ViewPagerLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val pagerSnapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    var onViewPagerListener: OnViewPagerListener? = null
    var canScroll = true
    // Last vertical scroll delta; its sign tells whether a released page was the next or the previous one
    private var drift: Int = 0
    /**
     * Set only in onAttachedToWindow, so calling onDetachedFromWindow before any attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        pagerSnapHelper.attachToRecyclerView(view)
        recyclerView = view
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        onViewPagerListener?.onPageScrollStateChanged(state)
        when(state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val view = pagerSnapHelper.findSnapView(this)
                if(view != null) {
                    val position = getPosition(view)
                    // A page is reported as selected only when scrolling has stopped and exactly
                    // one child is laid out, so no neighbouring page is partly visible.
                    if (childCount == 1) {
                        onViewPagerListener?.onPageSelected(position)
                    }
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val view = pagerSnapHelper.findSnapView(this)
                if(view != null) {
                    val position = getPosition(view)
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val view = pagerSnapHelper.findSnapView(this)
                if(view != null) {
                    val position = getPosition(view)
                }
            }

        }
    }
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Positive dy means scrolling toward later positions, and negative means scrolling back.
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView.removeOnChildAttachStateChangeListener(childAttachStateChangeListener)
    }

    private val childAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener by lazy {
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // This fires whenever an attach leaves exactly one child, as on the first layout
                // of the first page.
                if (childCount == 1) {
                    onViewPagerListener?.onInitComplete()
                }
            }
            override fun onChildViewDetachedFromWindow(view: View) {
                // Zero counts as forward, so a detach with no prior scroll reports isNext as true.
                if (drift >= 0) {
                    onViewPagerListener?.onPageRelease(true, getPosition(view))
                } else {
                    onViewPagerListener?.onPageRelease(false, getPosition(view))
                }
            }
        }
    }
    override fun canScrollVertically(): Boolean {
        // Returning false stops vertical scrolling, both from user drags and from programmatic
        // scrolls through this manager.
        return canScroll
    }

    interface OnViewPagerListener {
        fun onInitComplete()
        fun onPageRelease(isNext: Boolean, position: Int)
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }
}
