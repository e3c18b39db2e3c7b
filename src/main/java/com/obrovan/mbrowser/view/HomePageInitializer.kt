package com.obrovan.mbrowser.view

import com.obrovan.mbrowser.preference.UserPreferences
import com.tencent.smtt.sdk.WebView
import javax.inject.Inject

/**
 * Opens a tab on the home page, which is the local start page.
 */
class HomePageInitializer @Inject constructor(
    userPreferences: UserPreferences,
    private val startPageInitializer: StartPageInitializer,
    bookmarkPageInitializer: BookmarkPageInitializer
) : TabInitializer {

    override fun initialize(webView: WebView, headers: Map<String, String>) =
        startPageInitializer.initialize(webView, headers)
}
