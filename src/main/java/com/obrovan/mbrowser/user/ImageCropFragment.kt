/*
 * Shows an image from a URI argument in a crop view with a fixed oval overlay and saves the crop
 * as a square PNG to a second URI argument. newInstance stores three strings in the arguments.
 * onActivityCreated registers the result receiver, configures the view and wires the buttons. OK
 * calls saveCroppedImage, and the view's save-complete listener passes the saved Uri and the
 * file-path argument to the host callback. The host must call setCropSaveCompleteListener to get
 * that result; the receiver stays registered until onDestroy.
 */
package com.obrovan.mbrowser.user

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.R
import com.steelkiwi.cropiwa.CropIwaView
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import com.steelkiwi.cropiwa.shape.CropIwaOvalShape
import kotlinx.android.synthetic.main.media_layout_fragment_image_crop.*

class ImageCropFragment : Fragment() {

    // Stays null until the host calls setCropSaveCompleteListener; while null, a finished save
    // reaches nobody.
    private var callbackCropCompleted: ((Uri, String?) -> Unit)? = null

    companion object {

        private val TAG = ImageCropFragment::class.java.simpleName

        private const val KEY_URL = "keyUrl"
        private const val KEY_SAVE_PATH = "keySavePath"
        private const val KEY_SAVE_PATH_FILE = "keySavePathFile"

        /**
         * A null savePath leaves the OK button without a listener, so nothing can be saved.
         * savePathFile is never used for saving; it is only handed back to the completion
         * callback.
         */
        fun newInstance(url: String, savePath: String?, savePathFile: String?): ImageCropFragment {
            val fragment = ImageCropFragment()
            val args = Bundle()
            args.putString(KEY_URL, url)
            args.putString(KEY_SAVE_PATH, savePath)
            args.putString(KEY_SAVE_PATH_FILE, savePathFile)
            fragment.arguments = args
            return fragment
        }
    }

    // Lazy, so it is first built when onActivityCreated registers it. A crop failure only shows a
    // short toast and leaves the screen open.
    private val resultReceiver by lazy {
        CropIwaResultReceiver().apply {
            setListener(object : CropIwaResultReceiver.Listener {
                override fun onCropFailed(e: Throwable) {
                    Toast.makeText(requireContext(), "请放大图片以充满裁剪框", Toast.LENGTH_SHORT).show()
                }

                override fun onCropSuccess(uri: Uri?) {
                }

            })
        }
    }

    // Read once, on the first save completion.
    private val destFilePath by lazy {
        arguments?.getString(KEY_SAVE_PATH_FILE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.media_layout_fragment_image_crop, container, false)
    }

    override fun onDestroy() {
        // Pairs with the register call in onActivityCreated.
        resultReceiver.unregister(context)
        super.onDestroy()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered before any crop can start, so failures from the first crop still reach the
        // listener.
        resultReceiver.register(context)
        initCropConfig()
        initActions()
    }

    private fun initCropConfig() {
        arguments?.getString(KEY_URL)?.let {
            cropView.setImageUri(Uri.parse(it))
        }
        cropView.configureImage().apply {
            // Lets the user shrink the image down to a tenth of its size.
            setMinScale(0.1F)
        }
        cropView.configureOverlay().run {
            setDynamicCrop(false)
            cropShape = CropIwaOvalShape(cropView.configureOverlay())
            setShouldDrawGrid(false)
            setBorderStrokeWidth(
                resources.getDimension(R.dimen.media_dimen_crop_frame_border_stroke_width)
                    .toInt()
            )
            // Pushes the overlay changes above to the view; without it they would not take effect.
            apply()
        }
        cropView.setCropSaveCompleteListener { uri ->
            callbackCropCompleted?.invoke(uri, destFilePath)
        }

        // The error may arrive off the main thread, so report it there
        cropView.setErrorListener {
            // After the toast the host activity is finished, closing the crop screen.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(requireContext(), "该图片加载错误，请换一张图或重试.", Toast.LENGTH_SHORT)
                    .show()
                activity?.finish()
            }

        }

    }

    private fun initActions() {
        arguments?.let {
            val savePath = it.getString(KEY_SAVE_PATH)
            if (savePath != null) {
                btnOk.setOnClickListener {
                    // Cropping before the image has loaded would have nothing to save, so the
                    // click is rejected.
                    if (!cropView.isLoadedCompleted) {
                        Toast.makeText(
                            requireContext(),
                            "请等待图片加载完成再点击确定",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }
                    saveCroppedImage(Uri.parse(savePath))
                }
            }
        }

        btnCancel.setOnClickListener {
            activity?.finish()
        }
    }

    private fun saveCroppedImage(uri: Uri) {
        // The same dimension is used for width and height, so a value of 300 px gives a 300×300
        // output. Quality 100 is ignored for PNG, which is lossless.
        val dimen =
            resources.getDimension(R.dimen.media_dimen_crop_frame_size).toInt()
        cropView
            .crop(
                CropIwaSaveConfig
                    .Builder(uri)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setSize(dimen, dimen)
                    .setQuality(100)
                    .build()
            )
    }


    fun setCropSaveCompleteListener(callback: ((Uri, String?) -> Unit)) {
        callbackCropCompleted = callback
    }

    // Replaces the listener set in initCropConfig, so the default toast and finish no longer run.
    // It needs the view to exist, so it must be called after onCreateView.
    fun setErrorListener(callback: ((Throwable) -> Unit)) {
        cropView?.setErrorListener {
            callback.invoke(it)
        }
    }

    fun cropView(): CropIwaView {
        return cropView
    }
}
