/*
 * Passes the chrome events of one tab's web view, from the Tencent X5 WebChromeClient, to the
 * hosting activity as a UIController. It records the favicon and title on the LightningView, then
 * tells the controller the tab changed. Progress and toolbar updates are made only for the
 * foreground tab. Window, full-screen view and file chooser requests are handed to the controller.
 * Its injected fields are filled from the activity's injector during construction.
 */
package com.obrovan.mbrowser.view

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View

import com.obrovan.mbrowser.controller.UIController
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.favicon.FaviconModel
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.view.webrtc.WebRtcPermissionsModel
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import io.reactivex.Scheduler

import javax.inject.Inject

/**
 * Reports a tab's progress, title, favicon and window requests to the UIController.
 */
class LightningChromeClient(
    activity: Activity,
    private val lightningView: LightningView
) : WebChromeClient() {

    /**
     * Filled by the inject(this) call in init, so these fields can only be read once construction
     * has finished.
     */
    @Inject lateinit var faviconModel: FaviconModel
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var webRtcPermissionsModel: WebRtcPermissionsModel
    @Inject lateinit var diskScheduler: Scheduler

    /**
     * The activity must implement UIController. Otherwise this cast throws ClassCastException
     * while the client is constructed.
     */
    private val uiController = activity as UIController

    /**
     * Runs after the property initialisers above it, so uiController is already set when injection
     * happens.
     */
    init {
        Injector.getInjector(activity).inject(this)
    }

    /**
     * Background tabs still load, but their progress never reaches the controller.
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (lightningView.isForegroundTab()) uiController.updateProgress(newProgress)
    }

    /**
     * The favicon is stored and reported for every tab. Only the foreground tab also recolours the
     * toolbar; null is passed as its second argument.
     */
    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        lightningView.favicon = icon
        uiController.tabChanged(lightningView)
        if (lightningView.isForegroundTab()) uiController.changeToolbarBackground(icon, null)
    }

    /** A page title also records the visit in the history. */
    override fun onReceivedTitle(view: WebView, title: String?) {
        // A null or empty title leaves the old title in place and records no history entry.
        if (title.isNullOrEmpty()) return
        lightningView.pageTitle = title
        uiController.tabChanged(lightningView)
        // With no URL yet, the title is still shown but no history entry is written.
        view.url?.let { uiController.updateHistory(title, it) }
    }

    /**
     * Returning true tells the web view the app takes the new-window request. It is then up to the
     * controller to act on resultMsg.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        uiController.onCreateWindow(resultMsg)
        return true
    }

    /**
     * Closing is reported for this client's tab, not for the window argument passed in.
     */
    override fun onCloseWindow(window: WebView) = uiController.onCloseWindow(lightningView)

    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) =
        uiController.onShowCustomView(view, callback)

    /**
     * Forwards the requested orientation as the controller's third argument, so the controller can
     * apply it while the view is full-screen.
     */
    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: IX5WebChromeClient.CustomViewCallback) =
        uiController.onShowCustomView(view, callback, requestedOrientation)

    override fun onHideCustomView() = uiController.onHideCustomView()

    /**
     * Path for a single file: only the callback is passed on, and the accept type and capture
     * hints are dropped.
     */
    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) =
        uiController.openFileChooser(uploadMsg)

    /**
     * Returning true claims the request. The controller must later give filePathCallback a value,
     * or the page's file input waits. The chooser parameters are not passed on.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        uiController.showFileChooser(filePathCallback)
        return true
    }
}
