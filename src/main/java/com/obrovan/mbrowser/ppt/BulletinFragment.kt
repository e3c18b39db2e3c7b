/*
 * Shows a vertically paged feed of works fetched over HTTP, one adapter section per fetched work,
 * and posts a view event for each page the user lands on. onActivityCreated injects preferences,
 * builds the list, wires the page listener and requests the first work. Each page selection
 * updates the current work and image index, fetches another work when the last item is reached,
 * then calls viewItem. currentWorkEntity and currentPosition are shared by find, onPageSelected
 * and viewItem, so they must be set before viewItem reads them.
 */
package com.obrovan.mbrowser.ppt

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.databinding.FragmentBulletinBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.ppt.custom.PowerPointLayoutManager
import com.obrovan.mbrowser.ppt.custom.PowerPointSection
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.obrovan.mbrowser.preference.UserPreferences
import com.rxjava.rxlife.RxLife

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.UUID

import javax.inject.Inject

import rxhttp.wrapper.param.RxHttp

class BulletinFragment : Fragment() {
    private lateinit var binding: FragmentBulletinBinding
    /**
     * Clearing the Glide request for a recycled image holder cancels its load and releases the
     * image before the holder is reused.
     */
    private val adapter = object : SectionedRecyclerViewAdapter() {
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            if (holder is PowerPointSection.PowerPointOriginVH) {
                Glide.with(holder.itemView.context).clear(holder.image)
            }
        }
    }

    @Inject
    lateinit var mUserPreferences: UserPreferences

    private lateinit var layoutManager: PowerPointLayoutManager

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is reapplied each time this fragment
        // returns to the foreground.
        ImmersionBar
            .with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBulletinBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come first because initView reads mUserPreferences, and initListener
        // needs the layoutManager that initView creates, so these calls must run in this order.
        Injector.getInjector(this).inject(this)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        layoutManager = PowerPointLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The flag is saved before the user taps, so the guide appears once even if the screen is
        // left mid-guide; tapping guide1 swaps it for guide2, and tapping guide2 hides it.
        if (!mUserPreferences.showedGuide) {
            mUserPreferences.showedGuide = true
            binding.guide1.visibility = View.VISIBLE
            binding.guide1.setOnClickListener {
                binding.guide1.visibility = View.GONE
                binding.guide2.visibility = View.VISIBLE
            }

            binding.guide2.setOnClickListener {
                binding.guide2.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        layoutManager.setOnViewPagerListener(object : PowerPointLayoutManager.OnViewPagerListener {
            override fun onPageRelease(itemView: View) {

            }

            override fun onPageSelected(itemView: View) {
                // The itemView argument is ignored; the page is read as the first visible adapter
                // position, which is -1 when nothing is laid out.
                onPageSelected(layoutManager.findFirstVisibleItemPosition())
            }
        })
    }

    private fun initData() {
        find(true)
    }

    /**
     * With isClickBtn true, find shows the loading dialog, makes the new work current and scrolls
     * to it; with false, used for paging, it only appends the work silently.
     */
    private fun find(isClickBtn: Boolean) {
        val loading = ProgressLoading(requireContext())
        RxHttp.get("http://api.example/v1/works/find")
                .asResponse(FindWorksEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isClickBtn) {
                        loading.showLoading()
                    }
                }
                .doFinally {
                    if (isClickBtn) {
                        loading.hideLoading()
                    }
                }
                .`as`(RxLife.asOnMain(this))
                .subscribe({
                    // Each fetched work gets a fresh random uuid, so the same work fetched twice
                    // sends its view events under different ids.
                    it.uuid = UUID.randomUUID().toString()
                    val section = PowerPointSection(it)
                    adapter.addSection(section)
                    adapter.notifyDataSetChanged()
                    if (isClickBtn) {
                        setCurrentWorks(it)
                    }
                    //点击按钮及第一次加载,那么使视图滚动到最新的图片
                    if (isClickBtn) {
                        // Scrolls to the new section's position within the whole adapter, so the
                        // new work's first item is shown.
                        val sectionAdapter = adapter.getAdapterForSection(section)
                        if (sectionAdapter != null) {
                            layoutManager.scrollToPosition(sectionAdapter.sectionPosition)
                        }
                    }
                }) {
                    Toast.makeText(context, "请求失败:" + it.message, Toast.LENGTH_SHORT).show()
                }
    }

    /**
     * Stays null until a button-driven fetch succeeds or a page inside a PowerPointSection is
     * selected; viewItem then sends null uuid and worksId.
     */
    private var currentWorkEntity: FindWorksEntity? = null
    private var currentPosition: Int = 0
    private fun setCurrentWorks(entity: FindWorksEntity) {
        currentWorkEntity = entity
        currentPosition = 0
    }

    private fun onPageSelected(position: Int) {
        Log.d("LONGLONG", "onPageSelected:position:" + position)
        // A position of -1 skips the section lookup, but the end-of-list check and viewItem still
        // run with the previous state.
        if (position > -1) {
            val section = adapter.getSectionForPosition(position)
            // A different entity resets the index to 0, and the next line then overwrites it with
            // the index inside the section.
            if (section is PowerPointSection && section.entity != currentWorkEntity) {
                setCurrentWorks(section.entity)
            }
            currentPosition = adapter.getPositionInSection(position)
        }
        // Landing on the last item prefetches another work; for example, with 5 items, selecting
        // position 4 calls find(false).
        if (position + 1 == layoutManager.itemCount) {
            find(false)
        }
        viewItem()
    }

    /**
     * 浏览图片
     *
     */
    private fun viewItem() {
        // Fire-and-forget: both results are ignored, and an index outside imageList sends an empty
        // imageUrl.
        RxHttp.postJson("http://api.example/v1/works/viewItem")
                .add("uuid", currentWorkEntity?.uuid)
                .add("worksId", currentWorkEntity?.id)
                .add("imageIndex", currentPosition)
                .add("imageUrl", currentWorkEntity?.imageList?.getOrNull(currentPosition)?.originUrl
                    ?: "")
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.asOnMain(this))
                .subscribe({

                }) {

                }
    }
}
