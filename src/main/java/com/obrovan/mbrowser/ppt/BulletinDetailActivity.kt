/*
 * Shows the detail of one works as a vertical list of slides. Each time the screen resumes, it
 * reads the "id" extra and requests the detail over HTTP while a loading dialog is shown. On
 * success, the adapter's only section is replaced with a PowerPointSection built from the
 * response, and that response becomes the current entity. On failure, a short toast shows the
 * error message.
 */
package com.obrovan.mbrowser.ppt

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.databinding.FragmentBulletinBinding
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.ppt.custom.PowerPointLayoutManager
import com.obrovan.mbrowser.ppt.custom.PowerPointSection
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.rxjava.rxlife.RxLife
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class BulletinDetailActivity : AppCompatActivity() {

    /**
     * Reset to 0 each time a new detail arrives.
     */
    private var currentPosition = 0
    private var currentWorkEntity: FindWorksEntity? = null
    private lateinit var binding: FragmentBulletinBinding

    /**
     * Created once with the activity and reused on every reload; find clears its sections instead
     * of replacing the adapter.
     */
    private val adapter: SectionedRecyclerViewAdapter =
        object : SectionedRecyclerViewAdapter() {
            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                super.onViewRecycled(holder)
                // Release the image held by recycled slide holders
                if (holder is PowerPointSection.PowerPointOriginVH) {
                    Glide.with(holder.itemView.context).clear(holder.image)
                }
            }
        }

    /**
     * Assigned in initView during onCreate, so it is set before onResume starts any request.
     */
    private lateinit var layoutManager: PowerPointLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBulletinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume() // Always call the superclass method first
        // This runs on every resume, not only on creation, so returning to this screen requests
        // the detail again and shows it in place of the one before.
        find()
    }

    private fun initView() {
        layoutManager = PowerPointLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }


    private fun find() {
        // Null if the extra is absent; it is still added to the query as is.
        val id = intent.getStringExtra("id")
        val loading = ProgressLoading(this@BulletinDetailActivity)
        // observeOn moves the success and error handlers onto the main thread, where the adapter
        // and Toast must be touched.
        RxHttp.get("http://app.service.example/v1/works/detail")
            .add("id", id)
            .asResponse(FindWorksEntity::class.java).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loading.showLoading()
            }.doFinally {
                // doFinally hides the dialog after success, error or disposal alike.
                loading.hideLoading()
            }.`as`(RxLife.asOnMain(this))
            .subscribe({
                val bulletin = it
                // Clearing first keeps exactly one section, so repeated resumes do not stack
                // copies.
                adapter.removeAllSections()
                adapter.addSection(PowerPointSection(bulletin, this))
                adapter.notifyDataSetChanged()
                setCurrentWorks(bulletin)
            }, {
                Toast.makeText(this, "请求失败:" + it.message, Toast.LENGTH_SHORT).show()
            })
    }

    private fun setCurrentWorks(entity: FindWorksEntity) {
        currentWorkEntity = entity
        currentPosition = 0
    }

    private fun initListener() {
    }

}
