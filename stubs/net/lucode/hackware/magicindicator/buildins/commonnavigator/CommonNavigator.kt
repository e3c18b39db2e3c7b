// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views with the
// adapter's indicator drawn over it, scrolling sideways when the titles are wider than the strip;
// the selected title and the indicator follow the pager, and the selected title is scrolled into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Unlike MagicIndicator's CommonNavigator, which is a FrameLayout holding its own
 * HorizontalScrollView, this stub is itself the HorizontalScrollView, so the scrolling in
 * onPageScrolled and any scrollX belong to the navigator directly.
 */
class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    private val content = FrameLayout(context)
    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var position = 0
    private var positionOffset = 0f

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            content.removeAllViews()
            titleContainer.removeAllViews()
            if (value == null) return
            content.addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            for (i in 0 until value.getCount()) {
                titleContainer.addView(value.getTitleView(context, i) as View,
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            }
            indicator = value.getIndicator(context).also {
                content.addView(it as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                it.onPositionDataProvide((0 until titleContainer.childCount).map(titleContainer::getChildAt))
            }
            onPageScrolled(position, positionOffset)
        }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        this.positionOffset = positionOffset
        for (i in 0 until titleContainer.childCount) {
            val fraction = when (i) {
                position -> 1 - positionOffset
                position + 1 -> positionOffset
                else -> 0f
            }
            (titleContainer.getChildAt(i) as IPagerTitleView).onSelectFraction(fraction)
        }
        indicator?.onPageScrolled(position, positionOffset)
        titleContainer.getChildAt(position)?.let { smoothScrollTo((it.left + it.right - width) / 2, 0) }
    }
}
