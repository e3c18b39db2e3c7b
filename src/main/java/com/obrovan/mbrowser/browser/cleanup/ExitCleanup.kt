/*
 * Cleanup step run with an optional web view and the browser activity.
 */
package com.obrovan.mbrowser.browser.cleanup

import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.tencent.smtt.sdk.WebView

interface ExitCleanup {
    fun cleanUp(webView: WebView?, context: BrowserActivity)
}
