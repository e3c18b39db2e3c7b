package com.obrovan.mbrowser.browser.cleanup

import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.tencent.smtt.sdk.WebView
import javax.inject.Inject

/**
 * The browser has only normal sessions, so the normal cleanup runs; the incognito ones are held
 * beside it.
 */
class DelegatingExitCleanup @Inject constructor(
    basicIncognitoExitCleanup: BasicIncognitoExitCleanup,
    enhancedIncognitoExitCleanup: EnhancedIncognitoExitCleanup,
    private val normalExitCleanup: NormalExitCleanup
) : ExitCleanup {

    override fun cleanUp(webView: WebView?, context: BrowserActivity) =
        normalExitCleanup.cleanUp(webView, context)
}
