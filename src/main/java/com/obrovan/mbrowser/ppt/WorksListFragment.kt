/*
 * Shows works in a two-column grid with paging. The type and optional userId from the arguments
 * pick the endpoint. The list reloads from page 1 on every resume and whenever the host
 * BulletinActivity selects pager position 0. The adapter's load-more calls fetch the following
 * page. The page listener is added to the activity in onActivityCreated and removed in
 * onDestroyView.
 */
package com.obrovan.mbrowser.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.databinding.FragmentWorksListBinding
import com.obrovan.mbrowser.ppt.model.WorksListEntity
import com.obrovan.mbrowser.ppt.model.WorksSimpleInfo
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class WorksListFragment : Fragment() {

    private lateinit var binding: FragmentWorksListBinding
    private var userId: String? = null
    /**
     * Created once per fragment instance and attached to the RecyclerView each time the view is
     * set up.
     */
    private val adapter: BaseQuickAdapter<WorksSimpleInfo, BaseViewHolder> =
        WorksListAdapter(this, R.layout.item_works_list)
    /**
     * Reloads when the host pager selects position 0; other positions and the scroll callbacks are
     * ignored.
     */
    private val homePageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                loadData()
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    /**
     * 1-based number of the next page to request. loadData resets it, and each successful response
     * advances it.
     */
    private var page = 1
    /**
     * Holds PARAM_COLLECT until onActivityCreated reads the arguments.
     */
    var type = PARAM_COLLECT

    companion object {
        const val PARAM_MINE_WORKS = 2
        const val PARAM_COLLECT = 1
        /**
         * A null userId is stored as null, so getString returns null later and the caller's own
         * list is requested.
         */
        fun newInstance(param: Int,userId: String? =  null) =
            WorksListFragment().apply {
                arguments = Bundle().apply {
                    putInt("PARAM", param)
                    putString("userId", userId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWorksListBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter
        // Load-more calls initData without resetting page, so it requests whatever page the last
        // success left.
        adapter.loadMoreModule.setOnLoadMoreListener { initData() }
        arguments?.let {
            // A missing PARAM falls back to the collection list.
            type = it.getInt("PARAM", PARAM_COLLECT)
            userId = it.getString("userId")
        }

        val activity = requireActivity()
        if (activity is BulletinActivity) {
            activity.addOnPageChangeListener(homePageListener)
        }
    }

    /**
     * Resetting page to 1 makes the response replace the list instead of appending to it.
     */
    private fun loadData() {
        page = 1
        initData()
    }

    override fun onDestroyView() {
        val activity = requireActivity()
        if (activity is BulletinActivity) {
            activity.removeOnPageChangeListener(homePageListener)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun initData() {
        // PARAM_COLLECT always uses the collection URL and ignores userId. Otherwise a userId selects
        // that user's created works, and no userId selects the caller's own.
        val url = if (type == PARAM_COLLECT) "http://app.example/v1/works/mine/collection" else (
                if(this.userId != null) "http://app.example/v1/works/user/created" else "http://app.example/v1/works/mine/created"
                )
        // Query: pageNo, then userId only when one was given, then pageSize 15. The response is
        // parsed as WorksListEntity and handled on the main thread, bound to this fragment's
        // lifecycle.
        RxHttp.get(url)
            .add("pageNo", page)
            .apply {
                if(this@WorksListFragment.userId != null)
                    add("userId", this@WorksListFragment.userId!!)
            }
            .add("pageSize", 15)
            .asResponse(WorksListEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.asOnMain(this))
            .subscribe({
                // page 1 replaces the adapter data; later pages are appended.
                if (page == 1) {
                    adapter.setNewInstance(it.worksSimpleInfo.toMutableList())
                } else {
                    adapter.addData(it.worksSimpleInfo)
                }
                // Example with totalPage 3: after page 1, page becomes 2 and loading continues;
                // after page 3, page becomes 4, which is past 3, so loading ends. An empty result
                // with totalPage 0 ends right away.
                page += 1
                if (page <= it.pageInfo.totalPage) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }, {
                // page is not advanced on failure, so a retry requests the same page again.
                adapter.loadMoreModule.loadMoreFail()
            })
    }

}
