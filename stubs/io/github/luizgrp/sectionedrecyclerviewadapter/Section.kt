// Stand-in for SectionedRecyclerViewAdapter's Section: a run of item rows in a sectioned list; it
// says how many, makes their ViewHolders from its item layout and binds them by position in itself.
package io.github.luizgrp.sectionedrecyclerviewadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class Section(val sectionParameters: SectionParameters) {
    abstract fun getContentItemsTotal(): Int
    abstract fun getItemViewHolder(view: View): RecyclerView.ViewHolder
    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
