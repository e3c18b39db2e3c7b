/*
 * Tracks one tab's page loads for its LightningView and pushes them to the hosting activity, which
 * must be a UIController. A page start clears the title, takes the favicon and sets the SSL state
 * from the scheme. Both start and finish refresh the address bar and history buttons when the tab
 * is in front, and every callback marks the tab changed. An SSL error switches the tab to Invalid
 * and settles the handler from a remembered per-host choice or a dialog.
 */
package com.obrovan.mbrowser.view

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.URLUtil

import androidx.appcompat.app.AlertDialog

import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.adblock.allowlist.SessionAllowListModel
import com.obrovan.mbrowser.controller.UIController
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.ssl.SslState
import com.obrovan.mbrowser.ssl.SslWarningPreferences
import com.obrovan.mbrowser.utils.ProxyUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import javax.inject.Inject

/**
 * Reports a tab's address, SSL state and back/forward history to the UIController.
 */
class LightningWebClient(
    private val activity: Activity,
    private val lightningView: LightningView
) : WebViewClient() {

    @Inject lateinit var proxyUtils: ProxyUtils
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var sslWarningPreferences: SslWarningPreferences
    @Inject lateinit var whitelistModel: SessionAllowListModel
    @Inject lateinit var logger: Logger
    @Inject lateinit var textReflowJs: String
    @Inject lateinit var invertPageJs: String

    /**
     * The cast happens at construction, so an activity that is not a UIController throws
     * ClassCastException before any callback.
     */
    private val uiController = activity as UIController

    init {
        // This runs before the web view can call back, so sslWarningPreferences is already set
        // when the first SSL error arrives.
        Injector.getInjector(activity).inject(this)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        lightningView.pageTitle = ""
        lightningView.favicon = favicon
        lightningView.sslState = if (URLUtil.isHttpsUrl(url)) SslState.Valid else SslState.None
        report(view, url, true)
    }

    override fun onPageFinished(view: WebView, url: String) {
        report(view, url, false)
    }

    private fun report(view: WebView, url: String, isLoading: Boolean) {
        // Background tabs still call tabChanged but leave the address bar and buttons alone.
        if (lightningView.isForegroundTab()) {
            uiController.updateUrl(url, isLoading)
            uiController.setBackButtonEnabled(view.canGoBack())
            uiController.setForwardButtonEnabled(view.canGoForward())
        }
        uiController.tabChanged(lightningView)
    }

    /**
     * Marks the page insecure, then proceeds or cancels as remembered for its host, or as the
     * user answers (the answer is remembered).
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The state is set before deciding, so the tab reads as insecure even when the remembered
        // choice is to proceed.
        lightningView.sslState = SslState.Invalid(error)
        uiController.tabChanged(lightningView)
        when (sslWarningPreferences.recallBehaviorForDomain(view.url)) {
            SslWarningPreferences.Behavior.PROCEED -> handler.proceed()
            SslWarningPreferences.Behavior.CANCEL -> handler.cancel()
            // With no remembered choice, the dialog cannot be dismissed without pressing a button.
            // Either button stores the answer before settling the handler.
            null -> AlertDialog.Builder(activity, R.style.BDAlertDialog)
                .setTitle(R.string.title_warning)
                .setMessage(R.string.message_untrusted_certificate)
                .setCancelable(false)
                .setPositiveButton(R.string.action_yes) { _, _ ->
                    sslWarningPreferences.rememberBehaviorForDomain(error.url, SslWarningPreferences.Behavior.PROCEED)
                    handler.proceed()
                }
                .setNegativeButton(R.string.action_no) { _, _ ->
                    sslWarningPreferences.rememberBehaviorForDomain(error.url, SslWarningPreferences.Behavior.CANCEL)
                    handler.cancel()
                }
                .show()
        }
    }
}
