/*
 * Clears the WebView's cache, history and form data, then all cookies and web storage, and logs
 * one line.
 */
package com.obrovan.mbrowser.browser.cleanup

import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.utils.WebUtils
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import javax.inject.Inject

/**
 * Leaves nothing of the session behind: cache, history, form data, cookies and web storage.
 */
class EnhancedIncognitoExitCleanup @Inject constructor(private val logger: Logger) : ExitCleanup {

    /**
     * With a null webView the three view calls are skipped, but cookies and web storage are still
     * cleared and the log line is still written.
     */
    override fun cleanUp(webView: WebView?, context: BrowserActivity) {
        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.clearFormData()
        CookieManager.getInstance().removeAllCookie()
        WebUtils.clearWebStorage()
        logger.log(TAG, "Session data cleared")
    }

    companion object {
        private const val TAG = "EnhancedIncognitoExitCleanup"
    }
}
