/*
 * Snapshots one LightningView's tab data into an immutable value for the tab list.
 */
package com.obrovan.mbrowser.browser.tabs

import android.graphics.Bitmap

import com.obrovan.mbrowser.view.LightningView
import com.tencent.smtt.sdk.WebView

data class TabViewState(
    val id: Int,
    val title: String,
    val favicon: Bitmap?,
    val capture: Bitmap?,
    val isForegroundTab: Boolean,
    val webView: WebView?
)

fun LightningView.asTabViewState() = TabViewState(
    id = id,
    title = title,
    favicon = favicon,
    capture = loadBitmapFromView(),
    isForegroundTab = isForegroundTab(),
    webView = webView
)
