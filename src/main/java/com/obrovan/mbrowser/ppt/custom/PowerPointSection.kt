/*
 * Builds one section of a sectioned RecyclerView from a FindWorksEntity, with one row per image in
 * its imageList. Each bound row shows the title, description, author and an optional link. When
 * the current user wrote the entity and the host is a BulletinDetailActivity, the row also shows
 * edit, delete and return-reason controls chosen by entity.state. Delete asks for confirmation,
 * then del() posts the entity id, and the two consumer classes report the result on the main
 * thread.
 */
package com.obrovan.mbrowser.ppt.custom

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrovan.mbrowser.GlobalProp
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.dialog.BrowserDialog
import com.obrovan.mbrowser.dialog.DialogItem
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.ppt.BulletinDetailActivity
import com.obrovan.mbrowser.ppt.CreateBulletinActivity
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.obrovan.mbrowser.ppt.model.FindWorksImage
import com.obrovan.mbrowser.view.GlidePlaceholderDrawable
import com.rxjava.rxlife.RxLife
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * activity defaults to null, and without it the delete tap does nothing and the owner controls
 * never appear. Rows use item_ppt_origin unless other SectionParameters are passed.
 */
class PowerPointSection(
    val entity: FindWorksEntity,
    private val activity: AppCompatActivity? = null,
    param: SectionParameters = SectionParameters.builder()
        .itemResourceId(R.layout.item_ppt_origin)
        .build()
) : Section(param) {

    /**
     * The row count equals the image count, so an entity with an empty imageList adds no rows.
     */
    override fun getContentItemsTotal(): Int {
        return entity.imageList.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return PowerPointOriginVH(view)
    }

    /**
     * The cast holds because getItemViewHolder always builds PowerPointOriginVH. position indexes
     * imageList directly, so position 2 binds the third image.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as PowerPointOriginVH
        vh.setData(entity, entity.imageList[position])
    }

    /**
     * This class is inner so its click handlers can reach the section's activity and del(). Each
     * view is looked up once per holder and reused on every bind.
     */
    inner class PowerPointOriginVH(val view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.image)
        val title = view.findViewById<TextView>(R.id.title)
        val desc = view.findViewById<TextView>(R.id.desc)
        val authorLayout = view.findViewById<View>(R.id.author_layout)
        val authorName = view.findViewById<TextView>(R.id.author_name)
        val aboutUrl = view.findViewById<TextView>(R.id.about_h5)
        val returnReasonBtn = view.findViewById<View>(R.id.returnReasonBtn)
        val editLayout = view.findViewById<View>(R.id.edit_layout)

        val editBtn = view.findViewById<View>(R.id.edit_btn)
        val delBtn = view.findViewById<View>(R.id.del_btn)

        /**
         * Holders are recycled, so visibilities are set again on every bind. Otherwise a row that
         * earlier showed owner controls would keep them.
         */
        fun setData(entity: FindWorksEntity, model: FindWorksImage) {
            authorLayout.visibility = View.VISIBLE
            // A null or empty title hides the view instead of leaving a blank line, and the
            // description below follows the same rule.
            if (model.title.isNullOrEmpty()) {
                title.visibility = View.GONE
            } else {
                title.visibility = View.VISIBLE
                title.text = model.title
            }
            if (model.describe.isNullOrEmpty()) {
                desc.visibility = View.GONE
            } else {
                desc.visibility = View.VISIBLE
                desc.text = model.describe
            }
            authorName.text = entity.authorName
            when {
                entity.aboutLink.isNullOrEmpty() -> aboutUrl.visibility = View.GONE
                else -> {
                    aboutUrl.visibility = View.VISIBLE
                    // The listener reads entity.aboutLink when tapped and opens it in WebActivity
                    // with a fixed title.
                    aboutUrl.setOnClickListener {
                        it.context.startActivity(WebActivity.invoke(view.context, entity.aboutLink, "相关链接"))
                    }
                }
            }
            // These two controls start hidden and are shown again only in the owner branch below.
            returnReasonBtn.visibility = View.GONE
            editLayout.visibility = View.GONE
            // This reads the logged-in user's id from the injected preferences on each bind and
            // compares it with the entity's authorId.
            val userId = Injector.getInjector(GlobalProp.context).provideUserPreferences().userId
            // Edit controls are only shown to the author on the detail page
            if (entity.authorId == userId && activity is BulletinDetailActivity) {
                editLayout.visibility = View.VISIBLE
                editBtn.visibility = View.VISIBLE
                delBtn.visibility = View.VISIBLE
                // With state 20 a button opens a dialog showing entity.returnReason. State 10
                // keeps the layout but hides both edit and delete. Any other state shows edit and
                // delete only.
                when {
                    entity.state == 20 -> {
                        returnReasonBtn.visibility = View.VISIBLE
                        returnReasonBtn.setOnClickListener {
                            val builder = AlertDialog.Builder(view.context, R.style.BDAlertDialog)
                            builder.setTitle("驳回原因")
                            builder.setMessage(entity.returnReason)
                            builder.setPositiveButton("确认") { _, _ ->
                            }
                            // The size is applied to the dialog that show() returns, so it is set
                            // after the dialog is displayed.
                            BrowserDialog.setDialogSize(builder.context, builder.show())
                        }
                    }
                    entity.state == 10 -> {
                        editBtn.visibility = View.GONE
                        delBtn.visibility = View.GONE
                    }
                }
                // The edit screen gets the entity id and title, plus the description and image URL
                // of the row that was tapped.
                editBtn.setOnClickListener {
                    view.context.startActivity(Intent(view.context, CreateBulletinActivity::class.java).apply {
                        putExtra("id", entity.id)
                        putExtra("title", entity.title)
                        putExtra("desc", model.describe)
                        putExtra("image", model.originUrl)
                    })
                }
                delBtn.setOnClickListener {
                    // The confirmation dialog needs the activity. Only the yes item calls del(),
                    // while the no item and dismissal do nothing.
                    if (activity != null) {
                        BrowserDialog.showPositiveNegativeDialog(
                            activity, R.string.tip, R.string.sure_to_del_work, null,
                            DialogItem(
                                title = R.string.action_yes,
                                onClick = { del() }),
                            DialogItem(
                                title = R.string.action_no,
                                onClick = { }),
                            { }
                        )
                    }
                }
            }

            // The image is drawn with fitCenter, and the loading drawable shows until originUrl
            // finishes loading.
            Glide.with(image.context)
                .load(model.originUrl)
                .placeholder(GlidePlaceholderDrawable(image.context.resources, R.drawable.loading))
                .fitCenter()
                .into(image)
        }

    }

    /**
     * Only entity.id is sent, so the request is the same whichever row's delete was tapped.
     */
    private fun del() {
        if (activity != null) {
            val loading = ProgressLoading(activity)
            // Results come back on the main thread so the toasts and finish() can touch the UI.
            // The loading indicator shows on subscribe and hides in doFinally after success, error
            // or disposal. RxLife disposes the request when the activity goes away.
            RxHttp.postJson("http://app.example/v1/works/delete/mine")
                .add("id", entity.id)
                .asResponse(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.showLoading() }
                .doFinally { loading.hideLoading() }
                .`as`(RxLife.asOnMain(activity))
                .subscribe(
                    DeleteSuccessConsumer(activity)
                    , DeleteErrorConsumer(activity)
                )
        }

    }

}
