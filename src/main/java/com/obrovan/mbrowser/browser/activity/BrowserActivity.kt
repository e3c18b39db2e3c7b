/*
 * Runs the browser screen on top of TabsManager, turning address-box input, bottom-bar buttons and
 * RxBus events into tab actions. TabsManager owns the tab list and knows which tab is current,
 * while this activity keeps the views in step with it: every tab switch goes through showTab, and
 * closing a single tab goes through tabCloseClicked. Fields are injected before any view is
 * inflated. The bus subscription made in onCreate is dropped in onDestroy, where a finishing
 * activity also runs exit cleanup and closes every tab.
 */
package com.obrovan.mbrowser.browser.activity

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.lxj.xpopup.XPopup
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.browser.SearchBoxModel
import com.obrovan.mbrowser.browser.TabsManager
import com.obrovan.mbrowser.browser.cleanup.ExitCleanup
import com.obrovan.mbrowser.browser.tabs.TabsActivity
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.bus.registerInBus
import com.obrovan.mbrowser.connect.ConnectActivity
import com.obrovan.mbrowser.connect.model.UrlSyncBean
import com.obrovan.mbrowser.controller.UIController
import com.obrovan.mbrowser.database.Bookmark
import com.obrovan.mbrowser.database.HistoryEntry
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase
import com.obrovan.mbrowser.database.history.HistoryDatabase
import com.obrovan.mbrowser.databinding.ActivityMainBinding
import com.obrovan.mbrowser.databinding.BrowserContentBinding
import com.obrovan.mbrowser.databinding.DialogAddHomeBinding
import com.obrovan.mbrowser.databinding.SearchBinding
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.dialog.BrowserDialog
import com.obrovan.mbrowser.dialog.DialogItem
import com.obrovan.mbrowser.dialog.LightningDialogBuilder
import com.obrovan.mbrowser.html.bookmark.BookmarkPageFactory
import com.obrovan.mbrowser.html.history.HistoryPageFactory
import com.obrovan.mbrowser.html.homepage.HomePageFactory
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.search.SearchEngineProvider
import com.obrovan.mbrowser.ssl.SslState
import com.obrovan.mbrowser.ssl.createSslDrawableForState
import com.obrovan.mbrowser.ssl.showSslDialog
import com.obrovan.mbrowser.user.MenuPopup
import com.obrovan.mbrowser.utils.DrawableUtils
import com.obrovan.mbrowser.utils.ProxyUtils
import com.obrovan.mbrowser.utils.Utils
import com.obrovan.mbrowser.view.DownloadPageInitializer
import com.obrovan.mbrowser.view.HistoryPageInitializer
import com.obrovan.mbrowser.view.HomePageInitializer
import com.obrovan.mbrowser.view.LightningView
import com.obrovan.mbrowser.view.TabInitializer
import com.obrovan.mbrowser.view.UrlInitializer
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView

import io.reactivex.Scheduler

import java.net.URLEncoder

import javax.inject.Inject

/**
 * The browser: the current tab's page under the address box, and the bottom bar.
 */
class BrowserActivity : ThemableBrowserActivity(), UIController {

    @Inject lateinit var bookmarkManager: BookmarkDatabase
    @Inject lateinit var historyModel: HistoryDatabase
    @Inject lateinit var searchBoxModel: SearchBoxModel
    @Inject lateinit var searchEngineProvider: SearchEngineProvider
    @Inject lateinit var inputMethodManager: InputMethodManager
    @Inject lateinit var clipboardManager: ClipboardManager
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var diskScheduler: Scheduler
    @Inject lateinit var databaseScheduler: Scheduler
    @Inject lateinit var mainScheduler: Scheduler
    @Inject lateinit var tabsManager: TabsManager
    @Inject lateinit var homePageFactory: HomePageFactory
    @Inject lateinit var bookmarkPageFactory: BookmarkPageFactory
    @Inject lateinit var historyPageFactory: HistoryPageFactory
    @Inject lateinit var historyPageInitializer: HistoryPageInitializer
    @Inject lateinit var downloadPageInitializer: DownloadPageInitializer
    @Inject lateinit var homePageInitializer: HomePageInitializer
    @Inject lateinit var mainHandler: Handler
    @Inject lateinit var proxyUtils: ProxyUtils
    @Inject lateinit var logger: Logger
    @Inject lateinit var bookmarksDialogBuilder: LightningDialogBuilder
    @Inject lateinit var exitCleanup: ExitCleanup

    lateinit var binding: ActivityMainBinding
    lateinit var searchBinding: SearchBinding
    lateinit var contentBinding: BrowserContentBinding

    override val uiColor: Int = Color.WHITE
    override val isColorMode: Boolean = false

    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var uploadMessage: ValueCallback<Uri>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the listeners and the start-up tab below read
        // injected fields, and reading a lateinit field before this throws.
        Injector.getInjector(this).inject(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The search bar and the content frame sit inside the main layout, so they are bound by id
        // from the inflated hierarchy rather than inflated again.
        searchBinding = SearchBinding.bind(ActivityCompat.requireViewById(this, R.id.search_container))
        contentBinding = BrowserContentBinding.bind(ActivityCompat.requireViewById(this, R.id.content_frame))

        // Returning true only for the Go action consumes it; other editor actions are left to the
        // default handling and never start a search.
        searchBinding.search.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) searchTheWeb(view.text.toString())
            actionId == EditorInfo.IME_ACTION_GO
        }
        searchBinding.searchRefresh.setOnClickListener { tabsManager.currentTab?.reload() }
        searchBinding.searchSslStatus.setOnClickListener {
            val tab = tabsManager.currentTab ?: return@setOnClickListener
            tab.sslCertificate?.let { showSslDialog(it, tab.sslState) }
        }
        binding.tabsBtn.setOnClickListener { startActivity(Intent(this, TabsActivity::class.java)) }
        binding.menuBtn.setOnClickListener {
            val tab = tabsManager.currentTab ?: return@setOnClickListener
            // The popup captures the tab that was current at click time, so its add-to-home action
            // works on that tab even if another one has become current by then.
            XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(MenuPopup(this, tab.url) { showAddHomeDialog(tab) }).show()
        }
        binding.screenBtn.setOnClickListener { startActivity(Intent(this, ConnectActivity::class.java)) }
        binding.homeBtn.setOnClickListener { onHomeButtonPressed() }
        // forwardBtn moves back in history and nextBtn moves forward; setBackButtonEnabled and
        // setForwardButtonEnabled style the same pair.
        binding.forwardBtn.setOnClickListener { onBackButtonPressed() }
        binding.nextBtn.setOnClickListener { onForwardButtonPressed() }

        // Events arrive as a name plus an untyped obj, and each branch casts obj to the type its
        // sender must supply, so a mismatched payload throws ClassCastException inside the
        // subscriber. Unknown names are ignored. The subscription is paired with
        // RxBus.unRegister(this) in onDestroy.
        RxBus.rxBus.ofType(BrowserControllerEvent::class.java)
            .subscribe { event ->
                when (event.event) {
                    "refresh" -> tabsManager.currentTab?.reload()
                    "openUrl" -> tabsManager.currentTab?.loadUrl(event.obj as String)
                    "tabClicked" -> tabClicked(event.obj as Int)
                    "tabCloseClicked" -> tabCloseClicked(event.obj as Int)
                    "newTabButtonClicked" -> newTabButtonClicked()
                    "syncTabs" -> syncTabs(event.obj as UrlSyncBean)
                }
            }
            .registerInBus(this)

        // If the injected TabsManager already holds tabs, the activity reattaches the current one
        // instead of opening another. When no tab is current, indexOfCurrentTab gives -1,
        // switchToTab returns null and showTab does nothing.
        if (tabsManager.size() == 0) newTab(homePageInitializer, true) else showTab(tabsManager.indexOfCurrentTab())
    }

    override fun onBackPressed() = onBackButtonPressed()

    override fun onDestroy() {
        RxBus.unRegister(this)
        // Cleanup and closing all tabs happen only when the activity is really finishing; a
        // destroy caused by a configuration change leaves the tabs in TabsManager. The current
        // WebView is handed to cleanup before shutdown destroys it.
        if (isFinishing) {
            exitCleanup.cleanUp(tabsManager.currentTab?.webView, this)
            tabsManager.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Loads the text as an address when it looks like one, else as a search.
     */
    private fun searchTheWeb(query: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        val url = when {
            text.contains("://") || text.startsWith("about:") -> text
            Patterns.WEB_URL.matcher(text).matches() -> "http://$text"
            else -> searchEngineProvider.provideSearchEngine().queryUrl + URLEncoder.encode(text, "UTF-8")
        }
        tabsManager.currentTab?.loadUrl(url)
        searchBinding.search.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(searchBinding.search.windowToken, 0)
    }

    /** Opens the synced pages as new tabs and shows the one the TV had current. */
    private fun syncTabs(bean: UrlSyncBean) {
        // Each synced url becomes a background tab. The exception is the first one when no tab is
        // current yet, because newTab shows a tab whenever currentTab is null.
        val tabs = bean.urls.map { newTab(UrlInitializer(it), false) }
        // An out-of-range current_index, such as -1 or the list size, skips the switch. The chosen
        // tab is looked up again in TabsManager because its position there depends on the tabs
        // already open.
        tabs.getOrNull(bean.current_index)?.let { showTab(tabsManager.indexOfTab(it)) }
    }

    /** The add-to-home dialog: a shortcut to the page, under the title typed in. */
    private fun showAddHomeDialog(tab: LightningView) {
        val dialogBinding = DialogAddHomeBinding.inflate(layoutInflater)
        dialogBinding.edit.setText(tab.title)
        val dialog = AlertDialog.Builder(this, R.style.BDAlertDialog).setView(dialogBinding.root).show()
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        // Both confirm buttons share one handler, and the title is read from the edit box at click
        // time, so edits made after the dialog opened are used.
        listOf(dialogBinding.ok, dialogBinding.btnSure).forEach {
            it.setOnClickListener {
                val icon = tab.favicon ?: DrawableUtils.createImageInsetInRoundedSquare(this, R.drawable.ic_webpage)
                Utils.createShortcut(this, HistoryEntry(tab.url, dialogBinding.edit.text.toString()), icon)
                dialog.dismiss()
            }
        }
    }

    /**
     * A new tab is shown when asked, and also whenever no tab is current, so the first tab opened
     * always becomes visible.
     */
    private fun newTab(tabInitializer: TabInitializer, show: Boolean): LightningView {
        val tab = tabsManager.newTab(this, tabInitializer)
        if (show || tabsManager.currentTab == null) showTab(tabsManager.indexOfTab(tab))
        return tab
    }

    /** Puts the tab at position into the content frame and the bars. */
    private fun showTab(position: Int) {
        // The old tab is captured before switchToTab changes currentTab, so it can still be sent
        // to the background and its WebView taken out of the frame.
        val old = tabsManager.currentTab
        val tab = tabsManager.switchToTab(position) ?: return
        // Showing the tab that is already current skips setForeground(false); its WebView is still
        // removed and added back below.
        if (old != tab) old?.setForeground(false)
        tab.setForeground(true)
        // The old WebView leaves the frame first. The new one is then detached from any parent it
        // has, since a View can have only one, and added full size.
        old?.let { contentBinding.contentFrame.removeView(it.webView) }
        (tab.webView.parent as? ViewGroup)?.removeView(tab.webView)
        contentBinding.contentFrame.addView(tab.webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        tabChanged(tab)
    }

    private fun reloadLocalPage() {
        // Only pages with file: urls are reloaded, so bookmark, history and download changes
        // refresh a page shown from a local file but never reload a web page.
        tabsManager.currentTab?.takeIf { it.url.startsWith("file:") }?.reload()
    }

    override fun tabChanged(tab: LightningView) {
        // Updates from background tabs are ignored, so only the current tab drives the bars.
        if (tab != tabsManager.currentTab) return
        updateUrl(tab.url, tab.progress in 1..99)
        updateProgress(tab.progress)
        setBackButtonEnabled(tab.canGoBack())
        setForwardButtonEnabled(tab.canGoForward())
    }

    override fun updateProgress(progress: Int) {
        // Progress from 1 to 99 shows the loading layout; 0 and 100 hide it.
        binding.loadingLayout.visibility = if (progress in 1..99) View.VISIBLE else View.GONE
    }

    override fun updateUrl(url: String?, isLoading: Boolean) {
        // While the user is typing in the box, url changes do not overwrite the text.
        if (!searchBinding.search.hasFocus()) searchBinding.search.setText(url.orEmpty())
        val sslState = tabsManager.currentTab?.sslState ?: SslState.None
        // The SSL icon follows the current tab's state rather than the url passed in, and falls
        // back to the webpage icon when that state has no drawable.
        searchBinding.searchSslStatus.setImageDrawable(createSslDrawableForState(sslState) ?: ContextCompat.getDrawable(this, R.drawable.ic_webpage))
    }

    override fun setBackButtonEnabled(enabled: Boolean) {
        binding.forwardBtn.isEnabled = enabled
        // A disabled button is dimmed to 40 percent opacity.
        binding.forwardBtn.alpha = if (enabled) 1f else 0.4f
    }

    override fun setForwardButtonEnabled(enabled: Boolean) {
        binding.nextBtn.isEnabled = enabled
        binding.nextBtn.alpha = if (enabled) 1f else 0.4f
    }

    /**
     * A page's request for a new window gets a fresh tab that loads nothing itself. Its WebView is
     * returned through the transport in the message, and sendToTarget lets the engine load the new
     * window into that WebView.
     */
    override fun onCreateWindow(resultMsg: Message) {
        val tab = newTab(object : TabInitializer {
            override fun initialize(webView: WebView, headers: Map<String, String>) = Unit
        }, true)
        (resultMsg.obj as WebView.WebViewTransport).webView = tab.webView
        resultMsg.sendToTarget()
    }

    override fun handleNewTab(newTabType: LightningDialogBuilder.NewTab, url: String) {
        // Only the BACKGROUND type leaves the current tab in place; every other type shows the new
        // tab.
        newTab(UrlInitializer(url), newTabType != LightningDialogBuilder.NewTab.BACKGROUND)
    }

    /**
     * indexOfTab gives -1 for a tab no longer in the list, and tabCloseClicked ignores that
     * position.
     */
    override fun onCloseWindow(tab: LightningView) = tabCloseClicked(tabsManager.indexOfTab(tab))

    override fun handleBookmarksChange() = reloadLocalPage()

    override fun handleBookmarkDeleted(bookmark: Bookmark) = reloadLocalPage()

    override fun handleDownloadDeleted() = reloadLocalPage()

    /** Back in the page's history; with none, closes the tab, and the last tab leaves the browser. */
    override fun onBackButtonPressed() {
        val tab = tabsManager.currentTab
        when {
            // The checks run in order: hide a custom view if one is showing, then go back in the
            // page's history, then close the tab while more than one is open, and finish when only
            // one tab remains.
            customView != null -> onHideCustomView()
            tab != null && tab.canGoBack() -> tab.goBack()
            tabsManager.size() > 1 -> tabCloseClicked(tabsManager.indexOfCurrentTab())
            else -> finish()
        }
    }

    override fun onForwardButtonPressed() {
        tabsManager.currentTab?.takeIf { it.canGoForward() }?.goForward()
    }

    override fun onHomeButtonPressed() {
        tabsManager.currentTab?.loadHomePage()
    }

    override fun newTabButtonLongClicked() = Unit

    override fun bookmarkItemClicked(entry: Bookmark.Entry) {
        tabsManager.currentTab?.loadUrl(entry.url)
    }

    override fun showCloseDialog(position: Int) {
        BrowserDialog.showPositiveNegativeDialog(this, R.string.dialog_title_close_browser, R.string.dialog_message_close_browser, null,
            DialogItem(R.string.close_tab) { tabCloseClicked(position) },
            DialogItem(R.string.exit) { finish() }) {}
    }

    override fun updateHistory(title: String, url: String) {
        // The visit is recorded on the database scheduler, and nothing waits for or observes the
        // result.
        historyModel.visitHistoryEntry(url, title).subscribeOn(databaseScheduler).subscribe()
    }

    override fun newTabButtonClicked() {
        newTab(homePageInitializer, true)
    }

    override fun bookmarkButtonClicked() {
        val tab = tabsManager.currentTab ?: return
        // The work runs on the database scheduler, and the result comes back on the main scheduler
        // before handleBookmarksChange runs, since that may reload the current tab's WebView.
        bookmarkManager.addBookmarkIfNotExists(Bookmark.Entry(tab.url, tab.title))
            .subscribeOn(databaseScheduler).observeOn(mainScheduler).subscribe { _ -> handleBookmarksChange() }
    }

    override fun handleHistoryChange() = reloadLocalPage()

    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback, requestedOrientation: Int) {
        // Only one custom view can show at a time. A second request is refused at once by telling
        // its callback the view is hidden, and the view already showing stays.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        this.requestedOrientation = requestedOrientation
        (window.decorView as FrameLayout).addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Does nothing when no custom view is showing. Otherwise it removes the view from the window,
     * clears the field, notifies the callback and drops it, so a later call cannot notify it
     * twice.
     */
    override fun onHideCustomView() {
        (window.decorView as FrameLayout).removeView(customView ?: return)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun getTabModel(): TabsManager = tabsManager

    override fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
        // A chooser that is still waiting gets null first, so its page is not left waiting when a
        // new request replaces it.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), FILE_CHOOSER)
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        uploadMessage?.onReceiveValue(null)
        uploadMessage = uploadMsg
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), FILE_CHOOSER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != FILE_CHOOSER) return
        // A cancelled pick or a result without data gives null. RESULT_OK with a uri gives the
        // newer callback a one-element array and the older callback the bare uri.
        val uri = data?.data.takeIf { resultCode == RESULT_OK }
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        uploadMessage?.onReceiveValue(uri)
        // Both callbacks are cleared after answering, so a later result never reaches them again.
        filePathCallback = null
        uploadMessage = null
    }

    /** Closes the tab and shows the one left current; closing the last opens the home page. */
    override fun tabCloseClicked(position: Int) {
        val tab = tabsManager.getTabAtPosition(position) ?: return
        // The WebView leaves the frame before deleteTab destroys the tab.
        contentBinding.contentFrame.removeView(tab.webView)
        val wasCurrent = tabsManager.deleteTab(position)
        // Closing the last tab opens a home page tab at once. When the closed tab was current, the
        // neighbour deleteTab picked is shown: closing position 2 of 3 shows the new last tab at
        // position 1.
        if (tabsManager.size() == 0) newTab(homePageInitializer, true)
        else if (wasCurrent) showTab(tabsManager.indexOfCurrentTab())
    }

    override fun tabClicked(position: Int) = showTab(position)

    override fun changeToolbarBackground(favicon: Bitmap, tabBackground: Drawable?) {
        if (isColorMode) searchBinding.searchContainer.background = tabBackground
    }

    companion object {
        /**
         * Both chooser paths use this request code, which is why onActivityResult answers both
         * callbacks.
         */
        private const val FILE_CHOOSER = 1111
    }
}
