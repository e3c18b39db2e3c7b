/*
 * On exit, asks the cookie manager to persist its cookies and logs that it did; the web view and
 * activity passed in are left untouched and nothing is cleared.
 */
package com.obrovan.mbrowser.browser.cleanup

import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.obrovan.mbrowser.database.history.HistoryDatabase
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.preference.UserPreferences
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import io.reactivex.Scheduler
import javax.inject.Inject

/**
 * A normal session keeps what the user browsed; its cookies are written to disk so logins last.
 */
class NormalExitCleanup @Inject constructor(
    userPreferences: UserPreferences,
    private val logger: Logger,
    historyDatabase: HistoryDatabase,
    databaseScheduler: Scheduler
) : ExitCleanup {

    override fun cleanUp(webView: WebView?, context: BrowserActivity) {
        // Flushing here pushes cookies still held in memory to storage before the process can end.
        CookieManager.getInstance().flush()
        logger.log(TAG, "Cookies saved")
    }

    companion object {
        private const val TAG = "NormalExitCleanup"
    }
}
