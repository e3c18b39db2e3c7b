// Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the selected title,
// as wide as the title (MODE_NORMAL) or lineWidth centred under it (MODE_EXACTLY), sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    companion object {
        const val MODE_NORMAL = 0
        const val MODE_EXACTLY = 1
    }

    var mode = MODE_NORMAL
    var lineHeight = 3 * context.resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var titles: List<View> = emptyList()
    private var position = 0
    private var positionOffset = 0f

    /**
     * Only the first colour is used here, while MagicIndicator's LinePagerIndicator takes the
     * whole list and blends between its colours as the pager scrolls.
     */
    fun setColors(vararg colors: Int) {
        paint.color = colors[0]
        invalidate()
    }

    override fun onPositionDataProvide(titles: List<View>) {
        this.titles = titles
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        this.positionOffset = positionOffset
        invalidate()
    }

    private fun left(title: View) = if (mode == MODE_EXACTLY) (title.left + title.right - lineWidth) / 2 else title.left.toFloat()

    private fun right(title: View) = if (mode == MODE_EXACTLY) (title.left + title.right + lineWidth) / 2 else title.right.toFloat()

    override fun onDraw(canvas: Canvas) {
        val current = titles.getOrNull(position) ?: return
        val next = titles.getOrNull(position + 1) ?: current
        val l = left(current) + (left(next) - left(current)) * positionOffset
        val r = right(current) + (right(next) - right(current)) * positionOffset
        canvas.drawRoundRect(RectF(l, height - lineHeight, r, height.toFloat()), roundRadius, roundRadius, paint)
    }
}
