// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a tab title whose colour moves from
// normalColor to selectedColor as its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.animation.ArgbEvaluator
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ColorTransitionPagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    var normalColor = 0
    var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        setSingleLine()
    }

    override fun onSelectFraction(fraction: Float) {
        setTextColor(ArgbEvaluator().evaluate(fraction, normalColor, selectedColor) as Int)
    }
}
