/*
 * Loads a tab with the home page URL from HomePageFactory, passing the caller's headers along.
 */
package com.obrovan.mbrowser.view

import com.obrovan.mbrowser.html.homepage.HomePageFactory
import com.tencent.smtt.sdk.WebView
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * Builds the local home page on [diskScheduler], then loads it on [foregroundScheduler].
 */
class StartPageInitializer @Inject constructor(
    private val homePageFactory: HomePageFactory,
    private val diskScheduler: Scheduler,
    private val foregroundScheduler: Scheduler
) : TabInitializer {

    override fun initialize(webView: WebView, headers: Map<String, String>) {
        // An error from buildPage reaches the empty handler, so the web view simply gets no load.
        homePageFactory.buildPage()
            .subscribeOn(diskScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({ webView.loadUrl(it, headers) }, {})
    }
}
