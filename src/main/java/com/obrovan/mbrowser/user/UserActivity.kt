/*
 * Lets a signed-in user view their account screen, log out, open name editing and replace their
 * avatar. The avatar flow starts from a popup that offers the camera or the gallery, each behind a
 * runtime permission. onActivityResult sends the picked image to cropRawPhoto. ImageCropActivity
 * then writes head.png, and its result triggers uploadAvatar. uploadAvatar chains three steps:
 * fetch an upload token, put the file to Qiniu storage under a generated key, then post that key
 * to the server and store the returned image in UserPreferences. updateView redraws the avatar and
 * name from UserPreferences on each onResume, so edits made on other screens show on return.
 */
package com.obrovan.mbrowser.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.anthonycr.grant.PermissionsManager
import com.anthonycr.grant.PermissionsResultAction
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.dialog.BrowserDialog
import com.obrovan.mbrowser.dialog.DialogItem
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.extensions.openCameraAndGetPhoto
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.model.QiniuEntity
import com.obrovan.mbrowser.user.model.UpdateUserEntity
import com.obrovan.mbrowser.utils.FileUtils
import com.lxj.xpopup.XPopup
import com.qiniu.android.storage.UploadManager
import com.rxjava.rxlife.RxLife

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user.*

import rxhttp.wrapper.param.RxHttp

class UserActivity : AppCompatActivity() {
    /**
     * Filled by Injector in onCreate, and read by logout, updateView and uploadAvatar.
     */
    @Inject
    lateinit var mUserPreferences: UserPreferences
    /**
     * The file the camera writes its photo into. It is assigned at the end of onCreate, before any
     * click listener can run.
     */
    private lateinit var mCacheFile: File
    /**
     * Lazy, so the progress dialog is only built on the first upload, once the activity exists.
     */
    private val loading: ProgressLoading by lazy {
        ProgressLoading(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).run {
            statusBarColor(R.color.primary_color)
            navigationBarColor(R.color.primary_color)
            statusBarDarkFont(true)
            init()
        }
        // Must run before onResume, which reads mUserPreferences through updateView.
        Injector.getInjector(this).inject(this)
        setContentView(R.layout.activity_user)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "账号与安全"
        supportActionBar?.setDisplayUseLogoEnabled(false)
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationIcon(R.drawable.icon_connect_back)
        // Logout runs only after the user picks yes in the confirm dialog; picking no does
        // nothing.
        logout.setOnClickListener {
            BrowserDialog.showPositiveNegativeDialog(
                this,
                R.string.tip,
                R.string.sure_to_logout,
                null,
                DialogItem(
                    title = R.string.action_yes,
                    onClick = {
                        userLogout()
                    }
                ),
                DialogItem(
                    title = R.string.action_no,
                    onClick = {}
                ), {}
            )
        }
        nameView.setOnClickListener {
            startActivity(Intent(this, ChangeNameActivity::class.java))
        }
        // The popup's first callback is the camera path and the second is the gallery path. Each
        // one asks for its permission and does nothing if it is denied.
        avatarView.setOnClickListener {
            XPopup.Builder(this).enableDrag(false).isDestroyOnDismiss(true)
                .asCustom(
                    ChoosePhotoPopup(this, {
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            object : PermissionsResultAction() {
                                override fun onGranted() {
                                    // The camera writes into mCacheFile and answers with
                                    // CODE_CAMERA_REQUEST, which onActivityResult handles.
                                    openCameraAndGetPhoto(this@UserActivity, mCacheFile, CODE_CAMERA_REQUEST)
                                }

                                override fun onDenied(permission: String) {

                                }
                            }
                        )
                    }, {
                        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                            this,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            object : PermissionsResultAction() {
                                override fun onGranted() {
                                    openGallery()
                                }

                                override fun onDenied(permission: String) {

                                }
                            }
                        )

                    })
                )
                .show()
        }

        // Both files sit in the app's external cache: tempsrc holds the raw camera shot, and
        // head.png holds the cropped result that gets uploaded.
        mCacheFile =
            File(getExternalCacheDir(), "tempsrc")
        outFile =
            File(getExternalCacheDir(), "head.png")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the results to PermissionsManager so the pending PermissionsResultAction
        // callbacks above can fire.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults)
    }


    /**
     * 从相册获取照片
     */
    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null) // 打开系统相册
        intent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "image/*"
        )
        // Checks that some app can handle ACTION_PICK; without this check, startActivityForResult
        // would throw on devices that have none.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, CODE_GALLERY_REQUEST)
        } else {
            Toast.makeText(this, "无法打开系统相册", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * 裁剪原始的图片
     */
    private fun cropRawPhoto(uri: Uri?) {
        // Removes the old crop output first, so a leftover head.png is not uploaded if the next
        // crop writes nothing; onActivityResult uploads only when the file exists.
        if (outFile.exists()) {
            outFile.delete()
        }
        // A null uri, for example a gallery result without data, ends here with no message.
        uri?.run {
            // The extension of the real path is compared in lower case, so "GIF" also counts. If
            // no extension is found, the comparison is false and the image goes on to cropping.
            val gifPic = "gif" == FileUtils.getFileExtension(
                FileUtils.getRealFilePath(
                    this@UserActivity,
                    uri
                )
            )?.lowercase(Locale.ROOT)
            if (gifPic) {
                Toast.makeText(
                    this@UserActivity,
                    "暂不支持动图,请重新选择图片",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            cropRawImage(this)
        }
    }

    /**
     * Camera path: turns the cached file into a Uri before the same gif check and crop.
     */
    private fun cropRawPhoto(file: File) {
        cropRawPhoto(getUri(file, this))
    }

    private lateinit var outFile: File

    /**
     * The crop reads from uri and writes into outFile through its Uri; the result comes back as
     * CODE_CROP_RESULT_REQUEST.
     */
    private fun cropRawImage(uri: Uri) {
        ImageCropActivity.startForResult(
            this, null, uri,
            getUri(outFile, this), CODE_CROP_RESULT_REQUEST
        )
    }

    /**
     * FileProvider获取Uri
     * @param file
     * @param context
     * @return
     */
    private fun getUri(file: File, context: Context): Uri {
        val uri: Uri
        // From Android N (API 24) on, file Uris handed to other apps are refused, so a content Uri
        // from the FileProvider registered as package name plus ".fileprovider" is used. Older
        // versions take a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                context,
                packageName + ".fileprovider", file
            )
        } else {
            uri = Uri.fromFile(file)
        }
        return uri
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow closes the screen, and super still receives the item.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun userLogout() {
        // Clears the stored session, then closes this screen.
        mUserPreferences.logout()
        finish()
    }

    override fun onResume() {
        super.onResume()
        updateView()
    }

    fun updateView() {
        // Shows the default avatar drawable if the stored avatar fails to load.
        Glide.with(this).load(mUserPreferences.userAvatar)
            .circleCrop()
            .error(R.drawable.icon_default_avatar)
            .into(avatar)
        name.text = mUserPreferences.userName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each request code is one stage of the avatar flow: gallery or camera leads to crop, and
        // crop leads to upload.
        when (requestCode) {
            CODE_CROP_RESULT_REQUEST -> {
                // Uploads only when the crop left a regular file at head.png.
                if (outFile.isFile && outFile.exists())
                    uploadAvatar(outFile)
            }

            CODE_GALLERY_REQUEST -> {
                cropRawPhoto(data?.data)
            }
            CODE_CAMERA_REQUEST -> {
                if (mCacheFile.exists() && mCacheFile.isFile) {
                    cropRawPhoto(mCacheFile)
                } else {
                    Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * These codes only need to differ from each other inside this activity.
         */
        const val CODE_CAMERA_REQUEST = 0x55
        const val CODE_GALLERY_REQUEST = 0x66
        const val CODE_CROP_RESULT_REQUEST = 0x44
    }

    /**
     * Created on the first upload and reused for later ones.
     */
    private var uploadManager: UploadManager? = null

    private fun uploadAvatar(outFile: File) {
        loading.showLoading()
        // Step one wraps the token request so its token feeds the chain; RxLife ties the request
        // to this activity's lifecycle.
        Observable.create<String> { emitter ->
            RxHttp.get("https://app.example/v1/qiniu/getToken")
                .asResponse(QiniuEntity::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(RxLife.asOnMain(this))
                .subscribe({
                    emitter.onNext(it.token)
                }, {
                    emitter.onError(it)
                })

        }.flatMap {
            // The key is built from the user id and the current time in milliseconds, so user 42
            // at 123456 ms gives avatar_42_123456.png.
            Observable.create<String> { emitter ->
                val uploadKey =
                    "avatar_" + mUserPreferences.userId + "_" + System.currentTimeMillis() + ".png"
                if (uploadManager == null) {
                    uploadManager = UploadManager()
                }
                uploadManager?.run {
                    // Uploads outFile with the token from step one. The completion handler passes
                    // on the stored key, or fails the chain with the upload error.
                    put(
                        outFile,
                        uploadKey,
                        it,
                        { key, info, _ ->
                            if (info.isOK) {
                                emitter.onNext(key)
                            } else {
                                emitter.onError(Throwable(info.error))
                            }
                        },
                        null
                    )


                }
            }
        }.flatMap {
            // Step three posts the key as headImage. On success, the returned headImage becomes
            // the stored avatar and the view is redrawn; each outcome shows a toast.
            Observable.create<String> { emitter ->
                RxHttp.postJson("https://app.example/v1/user/updateUserNameAndHeadImage")
                    .add("headImage", it)
                    .asResponse(UpdateUserEntity::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(RxLife.asOnMain(this))
                    .subscribe({
                        Injector.getInjector(this).provideUserPreferences()
                            .userAvatar = it.headImage
                        updateView()
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                        emitter.onNext(it.headImage)
                    }, {
                        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show()
                        emitter.onError(it)
                    })
            }
        }.subscribe({
            // Errors from any step travel down the chain, so the loading dialog is hidden on both
            // success and failure.
            loading.hideLoading()
        }, {
            loading.hideLoading()
        })
    }


}
