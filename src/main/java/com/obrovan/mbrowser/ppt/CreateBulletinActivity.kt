/*
 * Lets the user pick a gallery image, upload it to Qiniu storage and publish it with a title and
 * description as a new or edited work. onCreate wires the buttons and, when launched with an
 * "image" extra, pre-fills the form. Tapping the image leads through the permission request and
 * gallery pick to onActivityResult, which reads the bytes and passes them to uploadImage; the
 * resulting URL goes through showImage into the shared image field. submit reads that field and
 * both text fields and posts them, stopping early while image is still empty.
 */
package com.obrovan.mbrowser.ppt

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.anthonycr.grant.PermissionsManager
import com.anthonycr.grant.PermissionsResultAction
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.databinding.ActivityCreateBulletinBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.dialog.BrowserDialog
import com.obrovan.mbrowser.dialog.DialogItem
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.UserActivity
import com.obrovan.mbrowser.user.model.QiniuEntity
import com.obrovan.mbrowser.view.GlideRoundTransform
import com.qiniu.android.storage.UploadManager
import com.rxjava.rxlife.RxLife

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import rxhttp.wrapper.param.RxHttp

class CreateBulletinActivity : AppCompatActivity() {
    private lateinit var binding : ActivityCreateBulletinBinding

    @Inject
    lateinit var mUserPreferences: UserPreferences

    /**
     * Created on the first upload and reused for every later one.
     */
    var uploadManager:UploadManager? = null

    /**
     * Lazy, so one ProgressLoading is created on the first upload and shared by the show and hide
     * calls in uploadImage.
     */
    private val loading by lazy {
        ProgressLoading(this)
    }

    /**
     * URL of the image currently shown; it stays empty until showImage runs with a non-empty
     * value, and submit refuses to post while it is empty.
     */
    private var image = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of mUserPreferences, which uploadImage reads to build
        // the storage key.
        Injector.getInjector(this).inject(this)
        binding = ActivityCreateBulletinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBarMarginTop(R.id.title)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        binding.backBtn.setOnClickListener {
            exit()
        }
        binding.push.setOnClickListener {
            submit()
        }
        binding.image.setOnClickListener {
            uploadImage()
        }
        // The image extra marks an edit; the title and desc extras are then copied into the
        // fields, and submit later picks up the id extra.
        if (intent.hasExtra("image")) {
            // A missing image extra becomes an empty string, so image stays empty and submit still
            // asks for a picture.
            showImage(intent.getStringExtra("image")?:"")
            binding.titleEt.setText(intent.getStringExtra("title"))
            binding.descEt.setText(intent.getStringExtra("desc"))
        }
    }

    override fun onBackPressed() {
        exit()
    }

    private fun exit() {
        // Only the yes choice closes the screen; the no choice and the dismiss callback leave it
        // open.
        BrowserDialog.showPositiveNegativeDialog(this, R.string.tip, R.string.sure_to_exit_without_change,
            null,
            DialogItem(title = R.string.action_yes) {
                finish()
            }, DialogItem(title = R.string.action_no) {
            }) {

            }
    }

    private fun uploadImage() {
        // If the permission is already held this goes straight to openGallery; otherwise the
        // answer comes back through onRequestPermissionsResult, which forwards it here.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, arrayOf(WRITE_EXTERNAL_STORAGE), object : PermissionsResultAction() {
            override fun onGranted() {
                openGallery()
            }

            override fun onDenied(permission: String?) {

            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the PermissionsResultAction in uploadImage would never receive
        // the user's answer.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Skips the launch when no app can handle the pick intent, because startActivityForResult
        // would throw in that case.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, UserActivity.CODE_GALLERY_REQUEST)
        } else {
            Toast.makeText(this, "无法打开系统相册", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Image picked from the gallery opened in openGallery()
            UserActivity.CODE_GALLERY_REQUEST -> {
                val resolver = applicationContext.contentResolver
                data?.data?.apply {
                    // resultCode is not checked; when data or its URI is null, nothing is read or
                    // uploaded.
                    resolver.openInputStream(this)?.use { uploadImage(it.readBytes()) }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun uploadImage(bytes: ByteArray) {
        loading.showLoading()
        // Fetch an upload token first, then push the bytes to Qiniu with it
        Observable.create(ObservableOnSubscribe<String> {emitter ->
            RxHttp.get("https://app.bulletin-host.example/v1/qiniu/getToken")
                    .asResponse(QiniuEntity::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(RxLife.asOnMain(this))
                    .subscribe({value ->
                        emitter.onNext(value.token)
                    }, { error -> emitter.onError(error) })
        })
        .flatMap { token ->
            Observable.create(ObservableOnSubscribe<String> {emitter ->
                val key = "ppt_${mUserPreferences.userId}_${System.currentTimeMillis()}.png"
                if (uploadManager == null) uploadManager = UploadManager()
                // The key has the form ppt_<userId>_<millis>.png, so user 42 at millis 1000 gives
                // ppt_42_1000.png. On success the callback returns the stored key, and the
                // subscriber turns it into the public image URL.
                uploadManager?.put(bytes, key, token, { uploadedKey, info, _ ->
                    if (info.isOK) {
                        emitter.onNext(uploadedKey)
                    } else {
                        emitter.onError(Throwable(info.error))
                    }
                }, null)
            })
        }.`as`(RxLife.asOnMain(this)).subscribe({ key ->
            showImage("http://image.bulletin-host.example/$key")
            // Both branches hide the shared loading view, so a failed token fetch or upload does
            // not leave it showing.
            loading.hideLoading()
        }) { error ->
            loading.hideLoading()
            Toast.makeText(this, "请求失败:" + error.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showImage(url: String) {
        // The URL is recorded before Glide loads it, so submit sees it even if the image fails to
        // display.
        image = url
        Glide.with(this)
            .load(url)
            .transform(GlideRoundTransform(2))
            .into(binding.image)
    }

    private fun submit() {
        // Null for a new work; any value switches the request to the update endpoint and adds an
        // id field.
        val id = intent.getStringExtra("id")
        val title = binding.titleEt.text.toString().trim()
        val desc = binding.descEt.text.toString().trim()
        if (image.isEmpty()) {
            Toast.makeText(this, "请选择图片上传", Toast.LENGTH_SHORT).show()
            return
        }
        // An existing id means the work is edited rather than created
        val url = if (id != null) "https://app.bulletin-host.example/v2/works/update" else "https://app.bulletin-host.example/v2/works/add"
        val uploadItem = UploadItem(image, desc, title)
        // The body carries the single item wrapped in a one-element list.
        val http = RxHttp.postJson(url).add("item", listOf(uploadItem))
        if (id != null) http.add("id", id)
        // A fresh loading view is made for each submit. It is shown on subscribe and hidden in
        // doFinally after both success and failure.
        val submitLoading = ProgressLoading(this)
        http.asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { submitLoading.showLoading() }
            .doFinally { submitLoading.hideLoading() }
            .`as`(RxLife.asOnMain(this))
            .subscribe(
                {
                    Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show()
                    // The screen closes only after a successful post; on failure the user stays on
                    // it and can retry.
                    finish()
                }
            ) {
                Toast.makeText(this, "发布失败", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Serialized as the item entry of the submit body; title and desc arrive already trimmed.
     */
    data class UploadItem(val imageUrl: String, val describe: String = "", val title: String = "")
}
