/*
 * Shows a vertically paged slide viewer in which each work becomes one section of a sectioned
 * RecyclerView, with a thumbnail catalog that follows the slide in view. Works arrive one at a
 * time from the server. On start the last shown work is restored from preferences if one is
 * stored, otherwise a fetch runs, and selecting the last item or pressing next past the final
 * section appends another. Page changes from the layout manager go through onPageSelected, which
 * updates currentWorkEntity, currentPosition and the catalog, then reports the view. A single tap
 * moves the same RecyclerView between a fullscreen host and a normal host, and on destroy the
 * current work and slide index are saved for the next launch.
 */
package com.obrovan.mbrowser.ppt

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.controller.ActivityManager
import com.obrovan.mbrowser.databinding.ActivityPptMainBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.extensions.removeFromParent
import com.obrovan.mbrowser.network.CustomUpdateParser
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.ppt.custom.PowerPointLayoutManager
import com.obrovan.mbrowser.ppt.custom.PowerPointSection
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.obrovan.mbrowser.ppt.model.FindWorksImage
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.LoginActivity
import com.obrovan.mbrowser.utils.UIUtils
import com.obrovan.mbrowser.utils.Utils
import com.obrovan.mbrowser.view.UpdateDialogFragment
import com.rxjava.rxlife.RxLife
import com.umeng.analytics.MobclickAgent
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.UUID

import javax.inject.Inject

import kotlin.math.max

import rxhttp.wrapper.param.RxHttp

class PowerPointMainActivity : AppCompatActivity() {
    lateinit var binding: ActivityPptMainBinding
    private lateinit var gestureDetector: GestureDetector
    private lateinit var recyclerView: RecyclerView

    lateinit var layoutManager: PowerPointLayoutManager

    /**
     * Index of the slide within the current work's section, not the global adapter position. The
     * catalog highlights the thumbnail at this index, viewItem reports it, and onDestroy saves it.
     */
    var currentPosition = 0
    /**
     * The work whose title, author and collected state are on screen. It stays null until a cached
     * or fetched work is set, and collect and viewItem read its id from here.
     */
    private var currentWorkEntity: FindWorksEntity? = null

    @Inject
    lateinit var mUserPreferences: UserPreferences

    /**
     * Holds one section per work, in the order the works were added. A recycled slide holder has
     * its Glide request cleared, so a reused view cannot later receive the image of a slide it no
     * longer shows.
     */
    val adapter = object : SectionedRecyclerViewAdapter() {
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            if (holder is PowerPointSection.PowerPointOriginVH) {
                Glide.with(holder.itemView.context).clear(holder.image)
            }
        }
    }

    private val catalogAdapter: BaseQuickAdapter<FindWorksImage, BaseViewHolder> =
        object : BaseQuickAdapter<FindWorksImage, BaseViewHolder>(R.layout.item_ppt_thumb) {
            init {
                // The clicked position is an index within the current work. It becomes a global
                // position by adding the start of the section that holds the first visible item.
                // For example, a section starting at 12 and thumbnail 3 scroll to 15. Nothing
                // happens when no item is visible, because the layout manager then reports -1.
                setOnItemClickListener { _, _, position ->
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition > -1) {
                        val section = adapter.getSectionForPosition(firstVisibleItemPosition)
                        layoutManager.scrollToPosition(
                            adapter.getAdapterForSection(section).sectionPosition + position
                        )
                        currentPosition = position
                        // Rebinds every thumbnail so the selected_view highlight moves to the
                        // clicked one.
                        notifyDataSetChanged()
                        binding.pptCatalog.scrollToPosition(currentPosition)
                    }
                }
            }

            override fun convert(holder: BaseViewHolder, item: FindWorksImage) {
                Glide.with(this@PowerPointMainActivity).load(item.thumbnailUrl)
                    .transform(RoundedCorners(UIUtils.dp2px(4f)))
                    .into(holder.getView<ImageView>(R.id.thumb_image))
                holder.setVisible(
                    R.id.selected_view, currentPosition == holder.adapterPosition
                )
                // Label is one-based over the whole catalog, so the third of ten thumbnails reads
                // 3/10.
                holder.setText(R.id.all_size, "${holder.adapterPosition + 1}/${itemCount}")
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPptMainBinding.inflate(layoutInflater)
        ImmersionBar.with(this)
            .navigationBarEnable(false)
            .statusBarDarkFont(true)
            .init()

        // Injection must happen before initData, because loadLastShowEntity and showServicesDialog
        // read mUserPreferences. initView must run before initListener and initData, since both
        // use recyclerView, layoutManager and the fullscreen height computed there.
        Injector.getInjector(this).inject(this)
        setContentView(binding.root)
        initView()
        initListener()
        initData()
        showServicesDialog()
        update()
    }

    /**
     * Runs an XUpdate check with CustomUpdateParser. The default prompt is replaced with the app's
     * UpdateDialogFragment, which receives the update proxy wrapped in DefaultPrompterProxyImpl.
     */
    private fun update() {
        XUpdate.newBuild(this)
            .updateUrl("http://server.example/v1/version_control/get_new_version?app_type=1&current_version=2.0.2")
            .updateParser(CustomUpdateParser())
            .updatePrompter(object : IUpdatePrompter {
                override fun showPrompt(
                    updateEntity: UpdateEntity,
                    updateProxy: IUpdateProxy,
                    promptEntity: PromptEntity
                ) {
                    UpdateDialogFragment.show(
                        supportFragmentManager,
                        updateEntity,
                        DefaultPrompterProxyImpl(updateProxy),
                        promptEntity
                    )
                }

            }).update()
    }

    /**
     * Runs only until the user has agreed once. The dialog cannot be cancelled, so the user must
     * choose: agreeing stores the flag, and declining exits through ActivityManager.
     */
    private fun showServicesDialog() {
        if (mUserPreferences.agreedServices) return
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.BDAlertDialog)
        builder.setCancelable(false)
        builder.setTitle("温馨提示")
        val messageText = TextView(this)
        // LinkMovementMethod makes any links in the privacy text clickable inside the dialog.
        messageText.setMovementMethod(LinkMovementMethod.getInstance())
        messageText.setText(Utils.privacyStr(this, false))
        messageText.textSize = 16f
        messageText.setTextColor(Color.BLACK)
        messageText.setLineSpacing(5f, 1.0f)
        builder.setView(
            messageText,
            Utils.dpToPx(25f),
            Utils.dpToPx(10f),
            Utils.dpToPx(25f),
            Utils.dpToPx(10f)
        )
        builder.setPositiveButton("同意并继续") { _, _ ->
            mUserPreferences.agreedServices = true
        }
        builder.setNegativeButton("不同意") { _, _ ->
            ActivityManager.getInstance().exit()
        }
        builder.show()
    }

    /**
     * The avatar is reloaded on every resume, so a login or logout done in another activity shows
     * here. The default avatar is used when loading fails.
     */
    override fun onResume() {
        super.onResume()
        Glide.with(this)
            .load(mUserPreferences.userAvatar)
            .circleCrop()
            .error(R.drawable.icon_default_avatar)
            .into(binding.mineAvatar)
    }

    private fun initView() {
        // The RecyclerView is built in code so that fullscreen() can move it between the
        // fullscreen and normal containers.
        recyclerView = RecyclerView(this)
        layoutManager = PowerPointLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        gestureDetector = GestureDetector(this, onGestureListener)

        binding.fullscreenView.addView(recyclerView)
        binding.pptCatalog.layoutManager = LinearLayoutManager(this)
        binding.pptCatalog.adapter = catalogAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.pptCatalog.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.statusBar.layoutParams.width = ImmersionBar.getStatusBarHeight(this)

        // 1920x1080 slide scaled to the longer screen side
        val maxHeight = max(
            UIUtils.getPhoneScreenWidth(window).toFloat(),
            UIUtils.getPhoneScreenHeight(window).toFloat()
        ) / 1920.0f * 1080.0f
        // The height is the longer screen side scaled to a 16:9 slide. For example, a 1080x2340
        // screen gives 2340 / 1920 * 1080 = 1316.25, truncated to 1316 pixels. fullscreen(true)
        // uses this as the recycler's height.
        fullscreenRecyclerHeight = maxHeight.toInt()
    }

    private fun initListener() {
        // The callback's itemView is ignored. The first visible adapter position is passed on
        // instead, and released pages need no handling.
        layoutManager.setOnViewPagerListener(object : PowerPointLayoutManager.OnViewPagerListener {
            override fun onPageSelected(itemView: View?) {
                this@PowerPointMainActivity.onPageSelected(layoutManager.findFirstVisibleItemPosition())
            }

            override fun onPageRelease(itemView: View?) {

            }
        })

        // Because onDown returns false, the down event is not consumed and RecyclerView still
        // scrolls normally. A tap is consumed on release through onSingleTapUp.
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })

        binding.collectionView.setOnClickListener {
            if (mUserPreferences.token.isNotEmpty()) {
                // Sends status 0 when the work is already collected (collected == 1) and 1
                // otherwise. With no current work, an empty id is sent. Logged-out users are sent
                // to login instead.
                val isCollection = currentWorkEntity?.collected != 1
                MobclickAgent.onEvent(this, "MyHomePage-Collection")
                collect(currentWorkEntity?.id ?: "", if (isCollection) 1 else 0)
            } else {
                login()
            }
        }

        binding.mineAvatar.setOnClickListener {
            if (mUserPreferences.token.isNotEmpty()) {
                userCenter()
            } else {
                login()
            }
        }

        binding.nextView.setOnClickListener {
            next()
        }

        binding.fullscreenNextView.setOnClickListener {
            next()
        }

        binding.fullscreenPrevView.setOnClickListener {
            prev()
        }

        binding.prevView.setOnClickListener {
            prev()
        }

        // Opens the author's page with id, avatar and name extras. Does nothing while no work is
        // set.
        binding.pptAuthorView.setOnClickListener {
            currentWorkEntity?.let {
                val intent = Intent(this, UserCenterActivity::class.java)
                intent.putExtra("userId", it.authorId)
                intent.putExtra("userAvatar", it.authorImage)
                intent.putExtra("userName", it.authorName)
                startActivity(intent)
            }
        }
    }

    /**
     * Takes a global adapter position. The work is replaced only when the section's entity is not
     * equal to the current one. setCurrentWorks resets currentPosition to 0, so the in-section
     * index must be assigned after it, as here.
     */
    private fun onPageSelected(position: Int) {
        Log.d("LONGLONG", "onPageSelected:position:$position")
        if (position > -1) {
            adapter.getSectionForPosition(position)?.let { section ->
                if (section is PowerPointSection) {
                    if (section.entity != currentWorkEntity) {
                        setCurrentWorks(section.entity)
                    }
                }
            }
            currentPosition = adapter.getPositionInSection(position)
        }
        catalogAdapter.notifyDataSetChanged()

        // Scrolls the catalog only when the index is inside the list, because it may briefly run
        // past it while catalog and adapter change together.
        if (currentPosition >= 0 && catalogAdapter.itemCount > currentPosition) {
            binding.pptCatalog.scrollToPosition(currentPosition)
        }

        // Selecting the very last item starts a background fetch without a loading dialog. For
        // example, with 18 items in total, position 17 triggers it.
        if (position + 1 == layoutManager.itemCount) {
            find(false)
        }
        // Every selected page is reported, including repeats of the same slide.
        viewItem()
    }

    /**
     * Stays -1 until initView computes it. isFullscreen starts true to match the fullscreen(true)
     * call in initData, and onSingleTapUp flips it.
     */
    private var fullscreenRecyclerHeight = -1
    private var isFullscreen = true

    private fun fullscreen(isFullscreen: Boolean) {
        // The recycler is detached and both hosts are emptied, so it has exactly one parent after
        // the add below.
        recyclerView.removeFromParent()

        binding.fullscreenRecycler.removeAllViews()
        binding.normalView.removeAllViews()

        if (isFullscreen) {
            ImmersionBar.hideStatusBar(window)
            // Fullscreen uses the scaled slide height, centred vertically, and hides the status
            // bar. Normal mode fills normalView and shows the status bar again.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, fullscreenRecyclerHeight
            )
            binding.fullscreenRecycler.addView(
                recyclerView, layoutParams.apply {
                    gravity = Gravity.CENTER
                })
            binding.fullscreenView.visibility = View.VISIBLE
        } else {
            ImmersionBar.showStatusBar(window)
            binding.normalView.addView(
                recyclerView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            binding.fullscreenView.visibility = View.GONE
        }
        this.isFullscreen = isFullscreen
    }


    private fun initData() {
        loadLastShowEntity()
        fullscreen(true)
    }

    /**
     * A stored work is parsed and shown as the only section. When the stored index is inside its
     * image list, the view scrolls there and onPageSelected is called directly, so the catalog and
     * view report follow. With an empty cache, or if any step throws (for example bad JSON), it
     * fetches a fresh work with the loading dialog.
     */
    private fun loadLastShowEntity() {
        try {
            val cacheEntity = mUserPreferences.lastShowWorkEntity
            val cachePosition = mUserPreferences.lastShowWorkPosition
            if (cacheEntity.isNotEmpty()) {
                val findWorksEntity: FindWorksEntity =
                    Gson().fromJson(cacheEntity, FindWorksEntity::class.java)
                setCurrentWorks(findWorksEntity)
                val section = PowerPointSection(findWorksEntity)
                adapter.addSection(section)
                adapter.notifyDataSetChanged()
                if (findWorksEntity.imageList.size > cachePosition) {
                    layoutManager.scrollToPosition(cachePosition)
                    onPageSelected(cachePosition)
                }
            } else {
                find(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            find(true)
        }
    }

    /**
     * Also called from onPageSelected, prev, next and find. It replaces the catalog with a copy of
     * the work's image list, resets currentPosition to 0, and refreshes the author, title and
     * collected icon.
     */
    private fun setCurrentWorks(entity: FindWorksEntity) {
        currentWorkEntity = entity
        currentPosition = 0
        catalogAdapter.setNewInstance(entity.imageList.toMutableList())

        Glide.with(this)
            .load(entity.authorImage)
            .circleCrop()
            .error(R.drawable.icon_default_avatar)
            .into(binding.pptAuthorAvatar)

        binding.pptAuthorText.text = entity.authorName
        binding.pptTitle.text = entity.title
        showCollected(entity.collected == 1)
    }

    private fun showCollected(isCollected: Boolean) {
        if (isCollected) {
            binding.collectionImage.setImageResource(R.drawable.ic_collection_selected)
        } else {
            binding.collectionImage.setImageResource(R.drawable.ic_collection)
        }
    }

    /**
     * isClickBtn separates a user request from a background prefetch. Only a user request shows
     * the loading dialog and jumps to the new work's first slide. A prefetch just appends a
     * section. The subscription is bound to this activity's lifecycle through RxLife.
     */
    private fun find(isClickBtn: Boolean) {
        val progressLoading = ProgressLoading(this)
        RxHttp.get("http://server.example/v1/works/find")
            .asResponse(FindWorksEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isClickBtn) {
                    progressLoading.showLoading()
                }
            }
            .doFinally {
                if (isClickBtn) {
                    progressLoading.hideLoading()
                }
            }
            .`as`(RxLife.asOnMain(this))
            .subscribe({ workEntity ->
                workEntity.uuid = UUID.randomUUID().toString()
                val section = PowerPointSection(workEntity)
                adapter.addSection(section)
                adapter.notifyDataSetChanged()
                if (isClickBtn) {
                    setCurrentWorks(workEntity)
                    adapter.getAdapterForSection(section)?.let {
                        layoutManager.scrollToPosition(it.sectionPosition)
                    }
                }
            }, { t ->
                Toast.makeText(this, "请求失败:${t.message}", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Finds the section that holds the first visible item and jumps to the start of the section
     * before it. At the first section nothing happens, and any exception is printed and ignored.
     */
    private fun prev() {
        try {
            val currentSection =
                adapter.getSectionForPosition(layoutManager.findFirstVisibleItemPosition())
            val sectionIndex = adapter.getSectionIndex(currentSection)
            if (sectionIndex > 0) {
                val previousSection = adapter.getSection(sectionIndex - 1)
                if (previousSection is PowerPointSection) {
                    setCurrentWorks(previousSection.entity)
                    adapter.getAdapterForSection(previousSection)?.let {
                        layoutManager.scrollToPosition(it.sectionPosition)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Jumps to the start of the following section. At the last section it fetches a new work
     * instead, with the loading dialog and a jump.
     */
    private fun next() {
        try {
            val currentSection =
                adapter.getSectionForPosition(layoutManager.findFirstVisibleItemPosition())
            val sectionIndex = adapter.getSectionIndex(currentSection)
            if (adapter.sectionCount > sectionIndex + 1) {
                val nextSection = adapter.getSection(sectionIndex + 1)
                if (nextSection is PowerPointSection) {
                    setCurrentWorks(nextSection.entity)
                    adapter.getAdapterForSection(nextSection)?.let {
                        layoutManager.scrollToPosition(it.sectionPosition)
                    }
                }
            } else {
                find(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only a single tap is acted on, by toggling fullscreen. Every other gesture returns false or
     * does nothing.
     */
    private val onGestureListener: GestureDetector.OnGestureListener =
        object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent?): Boolean {
                return false
            }

            override fun onShowPress(e: MotionEvent?) {

            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                fullscreen(!isFullscreen)
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent?,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent?) {

            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }
        }

    private fun login() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun userCenter() {
        MobclickAgent.onEvent(this, "OpusDetails-MyAvatar")
        startActivity(Intent(this, UserCenterActivity::class.java))
    }

    /**
     * Sends the work id and the requested status. Only on success are the local entity's collected
     * value and the icon updated, so a failed request leaves both unchanged and shows a toast.
     */
    private fun collect(worksId: String, status: Int) {
        val progressLoading = ProgressLoading(this)
        RxHttp.postJson("http://server.example/v1/works/collect")
            .add("worksId", worksId)
            .add("status", status)
            .asResponse(FindWorksEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progressLoading.showLoading()
            }
            .doFinally {
                progressLoading.hideLoading()
            }
            .`as`(RxLife.asOnMain(this))
            .subscribe({
                currentWorkEntity?.collected = status
                showCollected(status == 1)
            }, { t: Throwable ->
                Toast.makeText(this, "请求失败:${t.message}", Toast.LENGTH_SHORT).show()
            })
    }

    private var mExitTime: Long = 0

    /**
     * The first back press shows a toast and records the time, and a second press within 2000 ms
     * exits all activities. Because mExitTime starts at 0, the first press always shows the toast.
     * A press 1500 ms after it exits, while one 2500 ms after it shows the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                ActivityManager.getInstance().exit()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The slide's origin URL is sent only when currentPosition is inside the current work's image
     * list, otherwise an empty string. The response and any error are ignored.
     */
    private fun viewItem() {
        val imageUrl = if (currentPosition >= 0
            && (currentWorkEntity?.imageList?.size ?: 0) > currentPosition
        ) {
            currentWorkEntity?.imageList?.get(currentPosition)?.originUrl ?: ""
        } else {
            ""
        }

        RxHttp.postJson("http://server.example/v1/works/viewItem")
            .add("uuid", currentWorkEntity?.uuid)
            .add("worksId", currentWorkEntity?.id)
            .add("imageIndex", currentPosition)
            .add("imageUrl", imageUrl)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.asOnMain(this))
            .subscribe({
            }, { })
    }

    /**
     * Saves the current work as JSON and its in-section index before super.onDestroy.
     * loadLastShowEntity later uses that index as an adapter position, which lines up because the
     * restored work is the only section.
     */
    override fun onDestroy() {
        currentWorkEntity?.let {
            val json = Gson().toJson(it)
            mUserPreferences.lastShowWorkEntity = json
            mUserPreferences.lastShowWorkPosition = currentPosition
        }

        super.onDestroy()
    }
}
