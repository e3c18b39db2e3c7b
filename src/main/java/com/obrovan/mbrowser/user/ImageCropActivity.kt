/*
 * Hosts ImageCropFragment to crop one image: startForResult packs the source and optional
 * destination URIs into an intent, onCreate reads them back and adds the fragment, and when the
 * fragment reports a saved crop the activity returns RESULT_OK and closes.
 */
package com.obrovan.mbrowser.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.extensions.ActivityExtensions

class ImageCropActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE_DEFAULT = 100

        // 定义传入参数key
        const val KEY_PARAM_SRC_IMAGE = "key_src_image"
        const val KEY_PARAM_DEST_IMAGE = "key_dest_image"

        /**
         *  启动裁切图片页面
         *  @param context
         *  @param intent
         *  @param srcUri 源图
         *  @param destUri 输出
         *  @param requestCode 请求码
         */
        fun startForResult(
            context: FragmentActivity,
            intent: Intent? = null,
            srcUri: Uri,
            destUri: Uri? = null,
            requestCode: Int = REQUEST_CODE_DEFAULT
        ) {
            val data = ActivityExtensions.ensureIntent(context, intent, ImageCropActivity::class.java)
            data.putExtra(KEY_PARAM_SRC_IMAGE, srcUri)
            // The destination is put only when given, so onCreate reads null for it otherwise.
            if (destUri != null) {
                data.putExtra(KEY_PARAM_DEST_IMAGE, destUri)
            }
            // The caller gets the outcome in onActivityResult under requestCode, which is 100
            // unless another is passed.
            context.startActivityForResult(data, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_crop)

        val srcUri = intent.getParcelableExtra<Uri>(KEY_PARAM_SRC_IMAGE)

        // Without a source URI no fragment is added and the container stays empty.
        if (srcUri != null) {
            val destUri = intent.getParcelableExtra<Uri?>(KEY_PARAM_DEST_IMAGE)
            jumpToImageCropPage(srcUri, destUri)
        }

    }

    private fun jumpToImageCropPage(srcUri: Uri, destUri: Uri?) {
        val transaction = supportFragmentManager.beginTransaction()
        // The destination string goes in as both the second and third arguments; both are null
        // when no destination was given.
        val fragment = ImageCropFragment.newInstance(srcUri.toString(), destUri?.toString(), destUri?.toString())
        fragment.setCropSaveCompleteListener { uri, file ->
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("data", uri)
                putExtra("dataFile", file)
            })
            finish()
        }
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved.
        transaction.replace(R.id.container, fragment).commitAllowingStateLoss()
    }
}
