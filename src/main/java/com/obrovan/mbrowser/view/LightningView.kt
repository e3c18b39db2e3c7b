package com.obrovan.mbrowser.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.http.SslCertificate
import android.view.View

import com.obrovan.mbrowser.controller.UIController
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.dialog.LightningDialogBuilder
import com.obrovan.mbrowser.network.NetworkConnectivityModel
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.ssl.SslState
import com.obrovan.mbrowser.utils.ProxyUtils
import com.tencent.smtt.sdk.WebView

import io.reactivex.Scheduler

import javax.inject.Inject

/**
 * One browser tab: an X5 web view with its clients, and what the page reported of itself.
 */
class LightningView(
    private val activity: Activity,
    tabInitializer: TabInitializer,
    private val homePageInitializer: TabInitializer
) {

    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var dialogBuilder: LightningDialogBuilder
    @Inject lateinit var proxyUtils: ProxyUtils
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var mainScheduler: Scheduler
    @Inject lateinit var networkConnectivityModel: NetworkConnectivityModel

    val id = View.generateViewId()
    val webView: WebView

    /** The title the page reported; [title] falls back to the address until then. */
    var pageTitle = ""
    var favicon: Bitmap? = null
    var sslState: SslState = SslState.None
    private var isForeground = false

    val title: String get() = pageTitle.ifEmpty { url }
    val url: String get() = webView.url.orEmpty()
    val progress: Int get() = webView.progress

    /** The certificate of the page: the failing one after an SSL error, else the web view's. */
    val sslCertificate: SslCertificate?
        get() = (sslState as? SslState.Invalid)?.sslError?.certificate ?: webView.certificate

    init {
        Injector.getInjector(activity).inject(this)
        webView = WebView(activity).apply {
            id = this@LightningView.id
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = LightningChromeClient(activity, this@LightningView)
            webViewClient = LightningWebClient(activity, this@LightningView)
            setOnLongClickListener {
                val result = hitTestResult
                val link = result?.extra
                if (link != null && (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE
                            || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                    dialogBuilder.showLongPressLinkDialog(activity, activity as UIController, link)
                    true
                } else false
            }
        }
        tabInitializer.initialize(webView, emptyMap())
    }

    fun isForegroundTab() = isForeground

    /** Marks the tab shown or hidden and resumes or pauses its page. */
    fun setForeground(foreground: Boolean) {
        isForeground = foreground
        if (foreground) webView.onResume() else webView.onPause()
    }

    /** A picture of the page as laid out now, or null while it has no size. */
    fun loadBitmapFromView(): Bitmap? {
        if (webView.width <= 0 || webView.height <= 0) return null
        return Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.RGB_565)
            .also { webView.draw(Canvas(it)) }
    }

    fun loadUrl(url: String) = webView.loadUrl(url)

    fun loadHomePage() = homePageInitializer.initialize(webView, emptyMap())

    fun reload() = webView.reload()

    fun canGoBack() = webView.canGoBack()

    fun canGoForward() = webView.canGoForward()

    fun goBack() = webView.goBack()

    fun goForward() = webView.goForward()

    fun onDestroy() {
        webView.stopLoading()
        webView.destroy()
    }
}
