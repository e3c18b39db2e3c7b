// Stand-in for MagicIndicator's CommonNavigatorAdapter, IPagerTitleView and IPagerIndicator: what a
// CommonNavigator asks of the app (titles and indicator) and tells its views (pager position).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator
}

interface IPagerTitleView {
    /** 1 when this title is the selected page, 0 when not, in between while the pager scrolls. */
    fun onSelectFraction(fraction: Float)
}

interface IPagerIndicator {
    fun onPositionDataProvide(titles: List<View>)

    /** position is the page on the left, positionOffset how far the pager is towards the next one. */
    fun onPageScrolled(position: Int, positionOffset: Float)
}
