/*
 * Opens BulletinDetailActivity for a tapped work, passing the item's id as the "id" extra. It is
 * started through the fragment exposed by WorksListAdapter.
 */
package com.obrovan.mbrowser.ppt

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class WorksItemClickListener(private val worksAdapter: WorksListAdapter) :
    OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context: Context = worksAdapter.context
        val fragment: Fragment = worksAdapter.fragment

        // Opens the detail page of the clicked work
        val intent = Intent(context, BulletinDetailActivity::class.java)
        // The item is read from the stored worksAdapter, not from the adapter argument.
        intent.putExtra("id", worksAdapter.getItem(position).id)
        fragment.startActivity(intent)
    }
}
