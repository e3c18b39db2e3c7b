/*
 * Shows tab snapshots as a stack of cards, each raised further than the one before. ListAdapter
 * diffs submitted TabViewState lists by id, then by equality, and onBindViewHolder passes each
 * item and the current click callback to the holder. Card taps go to that callback, while the
 * close button posts an event on RxBus.
 */
package com.obrovan.mbrowser.browser.tabs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.browser.TabsManager
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.utils.Utils

class StackTabsAdapter(
    val act: Activity,
    val tabsManager: TabsManager
) : ListAdapter<TabViewState, StackTabsAdapter.StackTabViewHolder>(diffUtil) {
    /**
     * Read at each bind, so a listener set later reaches a card only once it is rebound.
     */
    var onItemClickListener: ((TabViewState, position: Int) -> Unit)? = null

    companion object {
        val diffUtil: DiffUtil.ItemCallback<TabViewState> = object : DiffUtil.ItemCallback<TabViewState>() {
            // Matching ids mean the same tab, so a tab whose title or capture changes is updated
            // in place rather than removed and re-added.
            override fun areItemsTheSame(
                oldItem: TabViewState,
                newItem: TabViewState
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TabViewState,
                newItem: TabViewState
            ): Boolean = oldItem == newItem
        }
    }


    inner class StackTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Elevation grows with position: position 0 lies flat, position 3 gets 15dp converted to
         * pixels, so later cards sit above earlier ones.
         */
        fun bind(cardViewModel: TabViewState, onItemClickListener: ((TabViewState, position: Int) -> Unit)?) {

            (itemView as CardView).cardElevation = Utils.dpToPx(5f * layoutPosition).toFloat()

            //网页icon
            val favicon = cardViewModel.favicon
            // The fallback drawable stops a recycled card from keeping the previous tab's icon.
            if (favicon != null) {
                itemView.findViewById<ImageView>(R.id.logoImg).setImageBitmap(favicon)
            } else {
                itemView.findViewById<ImageView>(R.id.logoImg).setImageResource(R.drawable.ic_webpage)
            }
           //大图
           itemView.findViewById<ImageView>(R.id.webPic).setImageBitmap(cardViewModel.capture)
            //title
            itemView.findViewById<TextView>(R.id.title).apply {
                text=cardViewModel.title

            }

            //关闭小图标
            itemView.findViewById<ImageView>(R.id.closeBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The count is read before the close event is sent, so it still includes the
                    // closing tab; a count of 1 means the last tab is going, and the activity
                    // finishes.
                    val size = tabsManager.size()//获取标签数
                    RxBus.send(BrowserControllerEvent("tabCloseClicked", layoutPosition))
                    if (size == 1) {
                        act.finish()
                    }
                }
            })

            //整个卡片视图
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // layoutPosition is read at click time, so it reflects moves made since the
                    // card was bound.
                    onItemClickListener?.invoke(cardViewModel, layoutPosition)
                }
            })

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StackTabViewHolder {
        return act.let {
            val inflater = LayoutInflater.from(it)
            val view = inflater.inflate(R.layout.item_stack_tab, parent, false)
            StackTabViewHolder(view)
        }
    }


    override fun onBindViewHolder(holder: StackTabViewHolder, position: Int) {
        val cardViewModel: TabViewState = getItem(position)
        holder.bind(cardViewModel, onItemClickListener)
    }
}
