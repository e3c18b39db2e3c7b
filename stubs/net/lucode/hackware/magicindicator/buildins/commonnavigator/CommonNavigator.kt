// Stand-in for MagicIndicator's CommonNavigator: a row of the adapter's title views with the
// adapter's indicator drawn over it; the selected title and the indicator follow the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context) {
    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var position = 0
    private var positionOffset = 0f

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            titleContainer.removeAllViews()
            if (value == null) return
            addView(titleContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            for (i in 0 until value.getCount()) {
                titleContainer.addView(value.getTitleView(context, i) as View,
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            }
            indicator = value.getIndicator(context).also {
                addView(it as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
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
    }
}
