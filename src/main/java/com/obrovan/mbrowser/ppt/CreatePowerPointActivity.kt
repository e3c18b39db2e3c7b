/*
 * Builds a titled work from a list of image URLs and posts it to a server, either as a new work or
 * as an update when the launching intent carries an "id" extra. The adapter's callbacks drive the
 * image flow. Adding an image requests storage permission, opens the system gallery, reads the
 * picked image's bytes, fetches an upload token, uploads the bytes and appends the resulting URL
 * to the adapter. The adapter's mData list of URL strings is the shared state: deletion and
 * submission read it, and normalView previews its last entry or a placeholder when it is empty.
 */
package com.obrovan.mbrowser.ppt

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.anthonycr.grant.PermissionsManager
import com.anthonycr.grant.PermissionsResultAction
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.databinding.ActivityCreatePptBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.dialog.BrowserDialog
import com.obrovan.mbrowser.dialog.DialogItem
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.ppt.custom.CreatePowerPointAdapter
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.model.QiniuEntity
import com.obrovan.mbrowser.user.UserActivity
import com.obrovan.mbrowser.utils.UIUtils
import com.obrovan.mbrowser.view.GlideRoundTransform
import com.obrovan.mbrowser.view.itemdecoration.SpacesItemDecoration
import com.qiniu.android.storage.UploadManager
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpJsonParam
import javax.inject.Inject

class CreatePowerPointActivity : AppCompatActivity() {

    @Inject
    lateinit var mUserPreferences: UserPreferences
    private lateinit var binding: ActivityCreatePptBinding
    /**
     * The three callbacks map to the adapter's add action (the gallery and upload flow), delete by
     * row position, and tapping an item to preview it.
     */
    private val adapter = CreatePowerPointAdapter({ uploadImage() }, { delImage(it) }, { showImage(it) })
    private val loading by lazy {
        ProgressLoading(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePptBinding.inflate(layoutInflater).apply {
            ImmersionBar.with(this@CreatePowerPointActivity).apply {
                navigationBarEnable(false)
                statusBarDarkFont(true)
                init()
            }
        }
        // Injection must happen before any upload, because the upload key reads
        // mUserPreferences.userId.
        Injector.getInjector(this).inject(this)
        setContentView(binding.root)
        binding.statusBar.layoutParams.run {
            width = ImmersionBar.getStatusBarHeight(this@CreatePowerPointActivity)
        }
        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@CreatePowerPointActivity)
            adapter = this@CreatePowerPointActivity.adapter
        }
        binding.recycler.addItemDecoration(SpacesItemDecoration(0, UIUtils.dp2px(7f)))
        binding.cancelBtn.setOnClickListener { exit() }
        binding.submitBtn.setOnClickListener { submit() }
        Glide.with(this)
            .load(R.drawable.bg_no_image)
            .transform(GlideRoundTransform(UIUtils.dp2px(4f)))
            .into(binding.normalView)

        // An "images" extra prefills the list and the title field.
        if (intent.hasExtra("images")) {
            addImages(intent.getStringArrayListExtra("images"))
            binding.titleEt.setText(intent.getStringExtra("title"))
        }
    }

    private fun addImages(list: ArrayList<String>?) {
        list?.let {
            adapter.mData.addAll(list)
            adapter.notifyDataSetChanged()
            binding.recycler.scrollToPosition(adapter.mData.size)
            // The preview shows the newest entry, which is the last one appended.
            showImage(adapter.mData.last())
        }

    }

    /**
     * Asks for confirmation before finishing; choosing no leaves the activity as it is.
     */
    private fun exit() {
        BrowserDialog.showPositiveNegativeDialog(
            this,
            R.string.tip,
            R.string.sure_to_exit_without_change,
            null,
            DialogItem(title = R.string.action_yes) {
                finish()
            },
            DialogItem(title = R.string.action_no) {},
            {})
    }

    private fun delImage(position: Int) {
        BrowserDialog.showPositiveNegativeDialog(
            this,
            R.string.tip,
            R.string.sure_to_del,
            null,
            DialogItem(title = R.string.action_yes) {
                // The position is the one captured when the dialog was shown, so the removal is
                // applied to the list as it stands when the user confirms.
                adapter.mData.removeAt(position)
                adapter.notifyDataSetChanged()
                // When the list becomes empty, the preview falls back to the placeholder drawable;
                // showImage accepts either a URL string or a resource id.
                showImage(adapter.mData.lastOrNull() ?: R.drawable.bg_no_image)
            },
            DialogItem(title = R.string.action_no) {},
            {})
    }

    /**
     * Created on the first upload and reused for later ones.
     */
    var uploadManager: UploadManager? = null

    // 获取系统相册
    private fun uploadImage() {
        // The user is prompted only if the permission is not already held; a grant opens the
        // gallery, and a denial does nothing.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
            this,  // Context
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),  // Permissions
            object : PermissionsResultAction() {
                override fun onGranted() {
                    openGallery()
                }

                override fun onDenied(permission: String) {

                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets PermissionsManager invoke the pending
        // PermissionsResultAction; without this, onGranted would never run after a prompt.
        PermissionsManager.getInstance()
            .notifyPermissionsChange(permissions, grantResults)
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )
        // Checking for a handler first avoids an ActivityNotFoundException when no gallery app
        // exists; the user gets a toast instead.
        if (intent.resolveActivity(packageManager) != null) {
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, UserActivity.CODE_GALLERY_REQUEST)
        } else {
            Toast.makeText(this@CreatePowerPointActivity, "无法打开系统相册", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; a cancelled pick arrives with null data, so the run block is
        // skipped.
        if (requestCode == UserActivity.CODE_GALLERY_REQUEST) {
            val resolver: ContentResolver = applicationContext.contentResolver
            data?.data?.run {
                // The whole image is read into memory as one byte array before uploading.
                resolver.openInputStream(this)?.use {
                    uploadImage(it.readBytes())
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // 获取七牛 Token
    // 上传图片数据到七牛服务器
    private fun uploadImage(bytes: ByteArray) {
        // Two chained steps each emit a single value. The first fetches the token, and flatMap
        // feeds it to the upload. A failure in either step reaches the error branch below, which
        // hides the loading view and shows the message.
        loading.showLoading()
        Observable.create<String> { emitter ->
            RxHttp.get("http://app.example/v1/qiniu/getToken")
                .asResponse(QiniuEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`<ObservableLife<QiniuEntity>>(RxLife.asOnMain(this))
                .subscribe({ entity ->
                    emitter.onNext(entity.token)
                }) { emitter.onError(it) }
        }.flatMap { token ->
            Observable.create<String> { emitter ->
                val date = System.currentTimeMillis()
                // The key is unique per user and millisecond; for example, user 42 at millis 1234
                // gives "ppt_42_1234.png". The suffix is always .png, whatever the picked format
                // is.
                val key = "ppt_${mUserPreferences.userId}_${date}.png"
                if (uploadManager == null) {
                    uploadManager = UploadManager()
                }
                uploadManager?.put(
                    bytes,
                    key,
                    token,
                    { uploadedKey, info, _ ->
                        if (info.isOK) {
                            // The storage service's returned key, not the locally built one,
                            // becomes the emitted value.
                            emitter.onNext(uploadedKey)
                        } else {
                            emitter.onError(Throwable(info.error))
                        }
                    },
                    null
                )
            }
        }.`as`<ObservableLife<String>>(RxLife.asOnMain(this)).subscribe({ key ->
            val url = "http://image.example/$key"
            // The public URL is the storage host followed by the uploaded key.
            adapter.addImage(url)
            binding.recycler.scrollToPosition(adapter.mData.size)
            showImage(adapter.mData.last())
            loading.hideLoading()
        }) {
            loading.hideLoading()
            Toast.makeText(this, "请求失败:${it.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Images in the preview are drawn with 4dp rounded corners.
     */
    private fun showImage(image: Any) {
        Glide.with(this)
            .load(image)
            .transform(GlideRoundTransform(UIUtils.dp2px(4f)))
            .into(binding.normalView)
    }

    private fun submit() {
        // A non-null id selects the update endpoint and is sent along with the title and images;
        // without it, a new work is added.
        val id = intent.getStringExtra("id")
        val title = binding.titleEt.text.toString().trim()
        val data = adapter.mData
        // The title is trimmed first, so a whitespace-only title is rejected.
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (data.isEmpty()) {
            Toast.makeText(this, "请选择图片上传", Toast.LENGTH_SHORT).show()
            return
        }
        // imageList carries the full list of uploaded URLs in display order.
        val param: RxHttpJsonParam = RxHttp.postJson(
            if (id != null) "http://app.example/v2/works/update" else "http://app.example/v2/works/add"
        ).add("title", title) // 标题
            .add("imageList", data)
        if (id != null) {
            param.add("id", id)
        }
        // A fresh loading view is used per submit. It is shown on subscribe and hidden in
        // doFinally, on success and failure alike.
        val progressLoading = ProgressLoading(this)
        param.asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressLoading.showLoading() }
            .doFinally { progressLoading.hideLoading() }
            .`as`<ObservableLife<String>>(RxLife.asOnMain(this))
            .subscribe({
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show()
                // The activity closes only after the server reports success; on failure it stays
                // open so the user can retry.
                finish()
            }) {
                Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show()
            }
    }
}
