/*
 * A popup attached to a view that lists menu entries. Callers chain setStringData and
 * setOnSelectListener before the popup is created. When the popup is created, onCreate inflates
 * one row per title into the content view. Each row's click handler reports that row's index and
 * title, then closes the popup.
 */
package com.obrovan.mbrowser.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.core.AttachPopupView
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.databinding.ItemConnectMenuBinding

/**
 * The TV list's menu, attached to the toolbar: one item_connect_menu row (icon and title) per
 * entry. Picking a row reports its position and title and closes the menu.
 */
class ConnectMenuPopup(context: Context) : AttachPopupView(context) {

    /**
     * Parallel to icons: index i of each array describes the same row.
     */
    private var titles: Array<String> = arrayOf()
    private var icons: IntArray = intArrayOf()
    private var selectListener: ((Int, String) -> Unit)? = null

    /**
     * Rows are built from these arrays in onCreate, so a later call does not change rows already
     * built.
     */
    fun setStringData(titles: Array<String>, icons: IntArray): ConnectMenuPopup {
        this.titles = titles
        this.icons = icons
        return this
    }

    /**
     * With no listener set, a row click only dismisses the popup.
     */
    fun setOnSelectListener(listener: (position: Int, text: String) -> Unit): ConnectMenuPopup {
        selectListener = listener
        return this
    }

    override fun getImplLayoutId() = R.layout.popup_connect_menu

    override fun onCreate() {
        super.onCreate()
        // Assumes the content view of popup_connect_menu is a ViewGroup; any other view type
        // throws ClassCastException here.
        val list = popupContentView as ViewGroup
        // An empty titles array builds no rows. If icons has fewer entries than titles, the row at
        // index icons.size throws. Extra icons are ignored.
        titles.forEachIndexed { position, title ->
            val row = ItemConnectMenuBinding.inflate(LayoutInflater.from(context), list, true)
            row.ivImage.setImageResource(icons[position])
            row.tvText.text = title
            row.root.setOnClickListener {
                // The listener runs before dismiss(), while the popup is still showing.
                selectListener?.invoke(position, title)
                dismiss()
            }
        }
    }
}
