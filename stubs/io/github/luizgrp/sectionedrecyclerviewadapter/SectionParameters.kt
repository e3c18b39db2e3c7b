// Stand-in for SectionedRecyclerViewAdapter's SectionParameters: the layout a section's item rows use.
package io.github.luizgrp.sectionedrecyclerviewadapter

class SectionParameters private constructor(val itemResourceId: Int) {
    class Builder {
        private var itemResourceId = 0
        fun itemResourceId(id: Int) = apply { itemResourceId = id }
        fun build() = SectionParameters(itemResourceId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
