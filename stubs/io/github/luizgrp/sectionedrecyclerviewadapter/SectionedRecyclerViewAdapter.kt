// Stand-in for SectionedRecyclerViewAdapter: one RecyclerView adapter over a list of sections, laid
// end to end; each section has its own view type, so holders are never shared between sections.
package io.github.luizgrp.sectionedrecyclerviewadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SectionedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sections = ArrayList<Section>()

    val sectionCount: Int
        get() = sections.size

    fun addSection(section: Section) {
        sections.add(section)
    }

    fun removeAllSections() {
        sections.clear()
    }

    fun getSection(index: Int): Section = sections[index]

    fun getSectionIndex(section: Section): Int = sections.indexOf(section)

    fun getSectionForPosition(position: Int): Section = sections[locate(position).first]

    fun getPositionInSection(position: Int): Int = locate(position).second

    fun getAdapterForSection(section: Section) = SectionAdapter(section)

    /** A section's place in the whole list. */
    inner class SectionAdapter(private val section: Section) {
        /** Adapter position of the section's first row. */
        val sectionPosition: Int
            get() = sections.subList(0, getSectionIndex(section)).sumOf { it.getContentItemsTotal() }
    }

    /** Index of the section holding an adapter position, and the position within that section. */
    private fun locate(position: Int): Pair<Int, Int> {
        var rest = position
        sections.forEachIndexed { index, section ->
            if (rest in 0 until section.getContentItemsTotal()) return index to rest
            rest -= section.getContentItemsTotal()
        }
        throw IndexOutOfBoundsException("Invalid position $position")
    }

    override fun getItemCount() = sections.sumOf { it.getContentItemsTotal() }

    override fun getItemViewType(position: Int) = locate(position).first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val section = sections[viewType]
        return section.getItemViewHolder(
            LayoutInflater.from(parent.context).inflate(section.sectionParameters.itemResourceId, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, inSection) = locate(position)
        sections[index].onBindItemViewHolder(holder, inSection)
    }
}
