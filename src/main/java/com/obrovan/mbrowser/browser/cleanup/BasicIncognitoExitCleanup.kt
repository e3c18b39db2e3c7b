/*
 * Clears web storage when leaving incognito mode, ignoring the given web view and activity.
 */
package com.obrovan.mbrowser.browser.cleanup

import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.obrovan.mbrowser.utils.WebUtils
import com.tencent.smtt.sdk.WebView

import javax.inject.Inject

class BasicIncognitoExitCleanup @Inject constructor() : ExitCleanup {
    override fun cleanUp(webView: WebView?, context: BrowserActivity) {
        WebUtils.clearWebStorage()
    }
}
