package com.obrovan.mbrowser.view

import com.tencent.smtt.sdk.WebView

/**
 * Puts the first page into a tab's web view.
 */
interface TabInitializer {
    fun initialize(webView: WebView, headers: Map<String, String>)
}

/**
 * Loads the given address.
 */
class UrlInitializer(private val url: String) : TabInitializer {
    override fun initialize(webView: WebView, headers: Map<String, String>) {
        webView.loadUrl(url, headers)
    }
}
