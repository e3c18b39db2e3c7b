package com.obrovan.mbrowser.ppt

import android.view.View

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.databinding.ItemWorksListBinding
import com.obrovan.mbrowser.ppt.model.WorksSimpleInfo
import com.obrovan.mbrowser.utils.UIUtils
import com.obrovan.mbrowser.view.GlidePlaceholderDrawable
import com.obrovan.mbrowser.view.GlideRoundTransform

/**
 * Grid rows of WorksListFragment: the cover of each work and, while it is under review (state 10)
 * or after it was returned (state 20), that state. The load-more module pages the list; a tap
 * opens the work through WorksItemClickListener, which starts it from [fragment] with the
 * adapter's context.
 */
class WorksListAdapter(val fragment: Fragment, layoutResId: Int) :
    BaseQuickAdapter<WorksSimpleInfo, BaseViewHolder>(layoutResId), LoadMoreModule {

    init {
        setOnItemClickListener(WorksItemClickListener(this))
    }

    override fun convert(holder: BaseViewHolder, item: WorksSimpleInfo) {
        val binding = ItemWorksListBinding.bind(holder.itemView)
        Glide.with(fragment)
            .load(item.coverImage)
            .placeholder(GlidePlaceholderDrawable(context.resources, R.drawable.loading))
            .transform(GlideRoundTransform(UIUtils.dp2px(4f)))
            .into(binding.image)
        binding.status.visibility = if (item.state == 10 || item.state == 20) View.VISIBLE else View.GONE
        binding.status.text = if (item.state == 20) "未通过" else "审核中"
    }
}
