/*
 * Shows one slide deck, fetched by the "id" intent extra, in a main slide list and a thumbnail
 * catalog that are kept in step. Each resume runs find(), which passes the loaded work to
 * setCurrentWorks for the header and catalog and then rebuilds the sectioned adapter around a
 * single PowerPointSection. Paging the main list fires onPageSelected, which turns the adapter
 * position back into a section and slide index in currentPosition and re-highlights the catalog.
 * Tapping a thumbnail moves the main list the other way. A single tap on the main list moves the
 * one RecyclerView between a centered fixed-height frame and the normal container. Collect,
 * delete, edit and reject-reason actions all act on currentWorkEntity.
 */
package com.obrovan.mbrowser.ppt

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.databinding.ActivityPptDetailBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.dialog.BrowserDialog
import com.obrovan.mbrowser.dialog.DialogItem
import com.obrovan.mbrowser.extensions.removeFromParent
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.ppt.custom.PowerPointLayoutManager
import com.obrovan.mbrowser.ppt.custom.PowerPointSection
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.obrovan.mbrowser.ppt.model.FindWorksImage
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.LoginActivity
import com.obrovan.mbrowser.utils.UIUtils
import com.rxjava.rxlife.RxLife
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject
import rxhttp.wrapper.param.RxHttp

class PowerPointDetailActivity : AppCompatActivity() {

    @Inject
    lateinit var mUserPreferences: UserPreferences

    lateinit var layoutManager: PowerPointLayoutManager

    lateinit var binding: ActivityPptDetailBinding

    /**
     * Index of the selected slide within its section, shared by both lists. Both listeners write
     * it, and the catalog's convert reads it to decide which thumbnail shows selected_view.
     */
    var currentPosition = 0

    private val adapter = object : SectionedRecyclerViewAdapter() {
        // Clears the Glide request on recycled slide holders, so a reused holder doesn't keep
        // loading or showing the slide it held before.
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)

            if (holder is PowerPointSection.PowerPointOriginVH) {
                Glide.with(holder.itemView.context).clear(holder.image)
            }
        }
    }

    private val catalogAdapter =
        object : BaseQuickAdapter<FindWorksImage, BaseViewHolder>(R.layout.item_ppt_thumb) {
            init {
                setOnItemClickListener { _, _, position ->
                    layoutManager.scrollToPosition(position)
                    currentPosition = position

                    // A full refresh is needed because convert compares each row with
                    // currentPosition, so both the old and new selection must redraw.
                    notifyDataSetChanged()
                    binding.pptCatalog.scrollToPosition(currentPosition)
                }
            }

            override fun convert(holder: BaseViewHolder, item: FindWorksImage) {
                Glide.with(this@PowerPointDetailActivity).load(item.thumbnailUrl)
                    .transform(RoundedCorners(UIUtils.dp2px(4f))).into(holder.getView<ImageView>(R.id.thumb_image))
                holder.setVisible(R.id.selected_view, currentPosition == holder.adapterPosition)
                // Shows the slide's rank out of the total; the third of 12 thumbnails reads
                // "3/12".
                holder.setText(
                    R.id.all_size,
                    "${holder.adapterPosition + 1}/${itemCount}"
                )
            }
        }

    private lateinit var recyclerView: RecyclerView
    private lateinit var gestureDetector: GestureDetector
    /**
     * Stays -1 until initView computes it, so fullscreen(true) has to run after initView.
     */
    private var fullscreenRecyclerHeight = -1

    private var currentWorkEntity: FindWorksEntity? = null

    /**
     * Starts true to match the fullscreen(true) call at the end of onCreate; onSingleTapUp flips
     * it on each tap.
     */
    private var isFullscreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPptDetailBinding.inflate(layoutInflater)
        ImmersionBar.with(this).navigationBarEnable(false).statusBarDarkFont(true).init()
        Injector.getInjector(this).inject(this)
        setContentView(binding.root)
        // initView must come before initListener and fullscreen, because both use the lateinit
        // recyclerView and layoutManager set there.
        initView()
        initListener()

        fullscreen(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the edit or login screens reloads the work and
        // replaces the section.
        find()
    }

    private fun initView() {
        // The list is built in code rather than inflated, so fullscreen() can move this single
        // instance between containers; the addView below is undone by the first fullscreen call.
        recyclerView = RecyclerView(this)
        layoutManager = PowerPointLayoutManager(this, OrientationHelper.VERTICAL, false)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        gestureDetector = GestureDetector(this, onGestureListener)
        binding.fullscreenView.addView(recyclerView)

        binding.pptCatalog.layoutManager = LinearLayoutManager(this)
        binding.pptCatalog.adapter = catalogAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.pptCatalog.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        binding.statusBar.layoutParams.width = ImmersionBar.getStatusBarHeight(this)

        // Height of a 1920x1080 slide scaled to the longer screen side
        val maxHeight = Math.max(
            UIUtils.getPhoneScreenWidth(window).toFloat(),
            UIUtils.getPhoneScreenHeight(window).toFloat()
        ) / 1920f * 1080f

        // On a 1080x2340 screen the longer side is 2340, so the height is 2340 / 1920 * 1080 =
        // 1316.25, truncated to 1316.
        fullscreenRecyclerHeight = maxHeight.toInt()
    }

    private fun initListener() {
        layoutManager.setOnViewPagerListener(object : PowerPointLayoutManager.OnViewPagerListener {
            override fun onPageSelected(itemView: View) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // A negative position means no item was found, so section and index lookup is
                // skipped and only the catalog refresh below runs.
                if (firstVisibleItemPosition > -1) {
                    val section = adapter.getSectionForPosition(firstVisibleItemPosition)

                    if (section is PowerPointSection) {
                        // setCurrentWorks reloads the catalog and resets currentPosition to 0, so
                        // it runs only when paging reaches a different work; the next line then
                        // sets the real index.
                        if (section.entity != currentWorkEntity) {
                            setCurrentWorks(section.entity)
                        }
                    }
                    currentPosition = adapter.getPositionInSection(firstVisibleItemPosition)
                }

                catalogAdapter.notifyDataSetChanged()

                // Scrolls the catalog only when the index exists in it, for example while the
                // catalog is still empty before the first load.
                if (currentPosition >= 0 && catalogAdapter.itemCount > currentPosition) {
                    binding.pptCatalog.scrollToPosition(currentPosition)
                }
            }

            override fun onPageRelease(itemView: View) {
            }
        })

        recyclerView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        binding.collectionView.setOnClickListener {
            val token = mUserPreferences.token
            if (token.isNotEmpty()) {
                // A value of 1 means the work is already collected, so the request sends 0 to
                // remove it. Any other value, including a missing entity, sends 1.
                val collectType = if (currentWorkEntity?.collected == 1) {
                    0
                } else {
                    1
                }

                // Falls back to an empty id when no work has loaded yet.
                collect(currentWorkEntity?.id ?: "", collectType)
            } else {
                // No saved token means the user isn't signed in, so the login screen opens instead
                // of sending the request.
                login()
            }
        }

        binding.editView.setOnClickListener {
            val intent = Intent(this, CreatePowerPointActivity::class.java)

            val images = ArrayList<String>()
            // Origin URLs are passed in slide order, together with the work's id and title.
            currentWorkEntity?.imageList?.forEach {
                images.add(it.originUrl)
            }

            intent.putExtra("id", currentWorkEntity?.id)
            intent.putExtra("title", currentWorkEntity?.title)
            intent.putStringArrayListExtra("images", images)

            startActivity(intent)
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.deleteView.setOnClickListener {
            BrowserDialog.showPositiveNegativeDialog(
                this@PowerPointDetailActivity,
                R.string.tip,
                R.string.sure_to_del_work,
                positiveButton = DialogItem(title = R.string.action_yes, onClick = this::del),
                negativeButton = DialogItem(title = R.string.action_no) {
                },
                onCancel = {
                }
            )
        }

        binding.refuseView.setOnClickListener {
            refuseDialog()
        }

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

    private fun refuseDialog() {
        val builder = AlertDialog.Builder(
            this, R.style.BDAlertDialog
        )
        builder.setTitle("驳回原因")
        // Shows the rejection reason stored on the current work; the dialog is resized after
        // show() because it needs the shown dialog.
        builder.setMessage(currentWorkEntity?.returnReason)
        builder.setPositiveButton("确认") { _: DialogInterface?, _: Int -> }

        val dialog = builder.show()
        BrowserDialog.setDialogSize(builder.context, dialog)
    }

    private fun login() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun fullscreen(isFullscreen: Boolean) {
        // A view can have only one parent, so the list is detached first and both host containers
        // are emptied before it is re-added to one of them.
        recyclerView.removeFromParent()
        binding.fullscreenRecycler.removeAllViews()
        binding.normalView.removeAllViews()

        if (isFullscreen) {
            ImmersionBar.hideStatusBar(window)

            // In fullscreen the list is centered at fullscreenRecyclerHeight, which keeps the
            // 1920:1080 slide proportion measured against the longer screen side.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, fullscreenRecyclerHeight
            ).apply {
                gravity = Gravity.CENTER
            }

            binding.fullscreenRecycler.addView(recyclerView, layoutParams)
            binding.fullscreenView.visibility = View.VISIBLE
        } else {
            ImmersionBar.showStatusBar(window)

            // In normal mode the list fills normalView and the fullscreen overlay is hidden.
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

    }

    /**
     * Fills the catalog, header and action buttons for one work. This method only ever sets
     * buttons to visible; it never hides them again.
     */
    private fun setCurrentWorks(entity: FindWorksEntity) {
        currentWorkEntity = entity
        currentPosition = 0

        // imageList must be non-null here, since the !! throws on a null list.
        catalogAdapter.setNewInstance(entity.imageList!!.toMutableList())

        // Shows the author avatar with a circular crop and falls back to the default avatar if
        // loading fails.
        Glide.with(this@PowerPointDetailActivity).load(entity.authorImage).circleCrop()
            .error(R.drawable.icon_default_avatar).into(binding.pptAuthorAvatar)

        binding.pptAuthorText.text = entity.authorName
        binding.pptTitle.text = entity.title

        showCollected(entity.collected == 1)

        // State 30 can be collected; state 20 was rejected and has a return reason
        if (entity.state == 30) {
            binding.collectionView.visibility = View.VISIBLE

            // Delete and edit appear only when the signed-in user id matches the work's author id.
            if (entity.authorId == mUserPreferences.userId) {
                binding.deleteView.visibility = View.VISIBLE
                binding.editView.visibility = View.VISIBLE
            }
        } else if (entity.state == 20) {
            if (entity.authorId == mUserPreferences.userId) {
                binding.deleteView.visibility = View.VISIBLE
                binding.refuseView.visibility = View.VISIBLE
                binding.editView.visibility = View.VISIBLE
            }
        }
    }

    private val onGestureListener = object : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        // Any completed single tap on the main list toggles the fullscreen layout.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            fullscreen(!isFullscreen)
            return true
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

    }

    /**
     * Swaps the collect icon only; the collected value itself is stored by the caller.
     */
    private fun showCollected(isCollected: Boolean) {
        if (isCollected) {
            binding.collectionImage.setImageResource(R.drawable.ic_collection_selected)
        } else {
            binding.collectionImage.setImageResource(R.drawable.ic_collection)
        }
    }

    private fun find() {
        // The work id comes from the launching intent's "id" extra.
        val workId = intent.getStringExtra("id")

        val request = RxHttp.get("https://api.example/v1/works/detail").add("id", workId)
            .asResponse(FindWorksEntity::class.java).observeOn(AndroidSchedulers.mainThread())

        val progressLoading = ProgressLoading(this)

        // The loader shows on subscribe and hides in doFinally, so it closes on both success and
        // failure. RxLife ties the subscription to this activity's lifecycle.
        request.doOnSubscribe { progressLoading.showLoading() }
            .doFinally { progressLoading.hideLoading() }
            .`as`(RxLife.asOnMain(this)).subscribe(Consumer {
                // setCurrentWorks runs before the adapter swap, so the header and catalog are
                // ready before onPageSelected fires for the new section.
                setCurrentWorks(it)

                val powerPointSection = PowerPointSection(it)

                // Removes all previous sections, so every reload leaves exactly one section with
                // the fetched work.
                adapter.removeAllSections()
                adapter.addSection(powerPointSection)
                adapter.notifyDataSetChanged()
            }, Consumer {
                Toast.makeText(this, "请求失败:${it.message}", Toast.LENGTH_SHORT).show()
            })
    }

    private fun collect(worksId: String, collectType: Int) {
        val request =
            RxHttp.postJson("https://api.example/v1/works/collect").add("worksId", worksId)
                .add("status", collectType).asResponse(FindWorksEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())

        val progressLoading = ProgressLoading(this)

        request.doOnSubscribe { progressLoading.showLoading() }
            .doFinally { progressLoading.hideLoading() }
            .`as`(RxLife.asOnMain(this))
            .subscribe(Consumer {
                // Local state changes only after the server confirms the request, so the icon
                // never shows a state the server rejected.
                currentWorkEntity?.collected = collectType
                showCollected(collectType == 1)
            }, Consumer {
                Toast.makeText(this, "请求失败:${it.message}", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Deletes the current work by id. On success it shows a toast and closes the screen; on
     * failure it shows the error message and stays open.
     */
    fun del() {
        val request =
            RxHttp.postJson("https://api.example/v1/works/delete/mine").add("id", currentWorkEntity?.id)
                .asResponse(String::class.java).observeOn(AndroidSchedulers.mainThread())

        val progressLoading = ProgressLoading(this)

        request.doOnSubscribe { progressLoading.showLoading() }
            .doFinally { progressLoading.hideLoading() }
            .`as`(RxLife.asOnMain(this))
            .subscribe(Consumer {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show()
                finish()
            }, Consumer {
                Toast.makeText(this, "请求失败:${it.message}", Toast.LENGTH_SHORT).show()
            })
    }
}
