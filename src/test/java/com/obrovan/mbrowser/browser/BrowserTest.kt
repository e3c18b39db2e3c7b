/*
 * Drives BrowserActivity under Robolectric through typing in the search bar, the tab switcher, the
 * menu, bus events, SSL errors, back presses and a rotation. It then checks the tabs manager, the
 * view in contentFrame and what each tab's WebView loaded. Every test but the WebActivity one
 * calls start() first, which sets act; tabs, sys, shown, type and menu all read act. Titles,
 * finished loads and history are faked through the Robolectric shadow of a tab's platform WebView.
 */
package com.obrovan.mbrowser.browser

import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.net.http.SslCertificate
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.obrovan.mbrowser.browser.tabs.TabsActivity
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.connect.model.UrlSyncBean
import com.obrovan.mbrowser.ssl.SslState
import com.obrovan.mbrowser.user.LoginActivity
import com.obrovan.mbrowser.view.LightningView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import java.util.Date

class BrowserTest : AppTest() {

    private lateinit var act: BrowserActivity
    /**
     * Read through act each time, so it follows act after a rotation rebinds it.
     */
    private val tabs get() = act.tabsManager
    private fun page(path: String, scheme: String = "http") = "$scheme://app.vendor.example/$path"

    /**
     * Returns the controller for tests that later pause, destroy or rotate the activity.
     */
    private fun start() = Robolectric.buildActivity(BrowserActivity::class.java).setup().also { act = it.get() }
    /**
     * Runs only what is already due on the main looper; waits on background work use
     * TestEnv.idleUntil instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Throws unless the tab's view is a platform WebView; defaults to the current tab.
     */
    private fun sys(tab: LightningView = tabs.currentTab!!) = tab.webView.view as android.webkit.WebView
    /**
     * The page being shown, compared by identity with a tab's webView.
     */
    private fun shown() = act.contentBinding.contentFrame.getChildAt(0)
    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Same path as pressing Go on the keyboard.
     */
    private fun type(text: String) = act.searchBinding.search.run { setText(text); onEditorAction(EditorInfo.IME_ACTION_GO) }

    private fun title(tab: LightningView, title: String) = shadowOf(sys(tab)).webChromeClient.onReceivedTitle(sys(tab), title)

    /**
     * Idles after each click so the dialog exists and the item's work has run.
     */
    private fun menu(item: Int) {
        act.binding.menuBtn.performClick()
        idle()
        dialog().findViewById<View>(item).performClick()
        idle()
    }

    /** The switcher as its button opens it, with its list laid out. */
    private fun switcher(): Pair<TabsActivity, RecyclerView> {
        // Builds the switcher from the intent the button started, as a real launch would.
        act.binding.tabsBtn.performClick()
        val screen = Robolectric.buildActivity(TabsActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        return screen to screen.findViewById<RecyclerView>(R.id.recycler).also { layout(it) }
    }

    /**
     * The list makes no view holders until it is measured and laid out, so card() needs this first
     * and again after the list changes.
     */
    private fun layout(list: RecyclerView) {
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
    }

    private fun card(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** What the SSL status icon was drawn from (Robolectric records it in the bitmap). */
    private fun iconOf(view: ImageView) = shadowOf((view.drawable as BitmapDrawable).bitmap).description

    /**
     * Its certificate names Test Org as the subject organization and Test CA as the issuer;
     * hasError answers true for every code.
     */
    private fun sslError(url: String) = object : SslError {
        val cert = SslCertificate("CN=app.vendor.example, O=Test Org", "CN=Test CA", Date(0), Date())
        override fun getCertificate() = cert
        override fun addError(error: Int) = true
        override fun hasError(error: Int) = true
        override fun getPrimaryError() = 3
        override fun getUrl() = url
    }

    private class Answer : SslErrorHandler {
        var answer: String? = null
        override fun proceed() { answer = "proceed" }
        override fun cancel() { answer = "cancel" }
    }

    /**
     * Delivers the error straight to the tab's WebViewClient and idles, so any dialog is up before
     * the test looks.
     */
    private fun sslErrorOn(tab: LightningView, url: String) = Answer().also {
        tab.webView.webViewClient.onReceivedSslError(tab.webView, it, sslError(url))
        idle()
    }

    @Test
    fun typedAddressLoadsInCurrentTab() {
        start()
        val tab = tabs.currentTab!!
        // The file: start page arrives after background work, hence idleUntil rather than idle().
        assertTrue(TestEnv.idleUntil { tab.url.startsWith("file:") })
        shadowOf(sys()).performSuccessfulPageLoadClientCallbacks()
        type("app.vendor.example/user_protocol.html")
        idle()
        // A typed address reuses the current tab.
        assertEquals(listOf(tab), tabs.allTabs)
        assertEquals(page("user_protocol.html"), shadowOf(sys()).lastLoadedUrl)
        assertEquals(page("user_protocol.html"), act.searchBinding.search.text.toString())
        // Words are a search.
        type("用户 协议")
        // The words are encoded into wd and loaded in the same tab.
        assertEquals("https://www.baidu.com/s?wd=" + URLEncoder.encode("用户 协议", "UTF-8"), tab.url)
    }

    @Test
    fun switcherAddButtonOpensSecondTab() {
        start()
        val first = tabs.currentTab!!
        val (screen, _) = switcher()
        // The add button finishes the switcher and makes a new second tab current and shown.
        screen.findViewById<View>(R.id.addBtn).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(2, tabs.size())
        val second = tabs.currentTab!!
        assertNotSame(first, second)
        assertSame(second.webView, shown())
        assertTrue(TestEnv.idleUntil { second.url.startsWith("file:") })
    }

    @Test
    fun switcherListsSwitchesAndCloses() {
        start()
        val first = tabs.currentTab!!
        title(first, "用户协议")
        // The bus event opens a new tab and makes it current.
        RxBus.send(BrowserControllerEvent("newTabButtonClicked"))
        val second = tabs.currentTab!!
        title(second, "隐私权政策")

        val (screen, list) = switcher()
        assertEquals(listOf("用户协议", "隐私权政策"), (0..1).map { card(list, it).findViewById<TextView>(R.id.title).text.toString() })
        // Cards list the tabs in order; clicking one switches to it and finishes the switcher.
        card(list, 0).performClick()
        assertTrue(screen.isFinishing)
        assertSame(first, tabs.currentTab)
        assertSame(first.webView, shown())

        val (again, list2) = switcher()
        // Closing the current tab shows the other one and leaves the switcher open.
        card(list2, 0).findViewById<View>(R.id.closeBtn).performClick()
        assertEquals(listOf(second), tabs.allTabs)
        assertSame(second.webView, shown())
        assertFalse(again.isFinishing)
        layout(list2)
        assertEquals(1, list2.adapter!!.itemCount)
        // Closing the last tab finishes the switcher, and a new tab takes its place.
        card(list2, 0).findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(again.isFinishing)
        assertEquals(1, tabs.size())
        assertNotSame(second, tabs.currentTab)
    }

    @Test
    fun menuRefreshAndOpenUrlActOnCurrentPage() {
        start()
        // A token counts as logged in; without one these entries open LoginActivity instead.
        act.userPreferences.token = "test-token"
        val tab = tabs.currentTab!!
        type(page("conceal.html"))
        val reloads = shadowOf(sys()).reloadInvocations
        menu(R.id.refresh)
        assertEquals(reloads + 1, shadowOf(sys()).reloadInvocations)
        menu(R.id.editHome)
        // The page opens in the current tab, not a new one.
        assertEquals("http://h5.vendor.example/#/edit?clientType=2", tab.url)
        assertEquals(listOf(tab), tabs.allTabs)
    }

    @Test
    fun syncTabsOpensItsPages() {
        start()
        val home = tabs.currentTab!!
        // Index 1 picks conceal.html: both pages open after the home tab, and that one becomes
        // current.
        RxBus.send(BrowserControllerEvent("syncTabs", UrlSyncBean(listOf(page("user_protocol.html"), page("conceal.html")), 1)))
        assertSame(home, tabs.allTabs[0])
        assertEquals(listOf(page("user_protocol.html"), page("conceal.html")), tabs.allTabs.drop(1).map { it.url })
        assertEquals(page("conceal.html"), tabs.currentTab!!.url)
        assertSame(tabs.currentTab!!.webView, shown())
    }

    @Test
    fun sslIconAndDialogShowCertificateState() {
        start()
        val tab = tabs.currentTab!!
        val icon = act.searchBinding.searchSslStatus
        shadowOf(sys()).performSuccessfulPageLoadClientCallbacks()
        type(page("user_protocol.html", "https"))
        idle()
        // An https load with no error is Valid and shows the secured icon.
        assertSame(SslState.Valid, tab.sslState)
        assertTrue(iconOf(icon).endsWith("drawable/ic_secured"))

        // The error makes the state Invalid and asks through a dialog.
        val handler = sslErrorOn(tab, page("user_protocol.html", "https"))
        assertTrue(tab.sslState is SslState.Invalid)
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("proceed", handler.answer)
        assertTrue(iconOf(icon).endsWith("drawable/ic_unsecured"))

        // The certificate dialog takes its title from the host and its fields from the fake
        // certificate's names.
        icon.performClick()
        idle()
        val info = dialog() as AlertDialog
        assertTrue(info.isShowing)
        assertEquals("app.vendor.example", info.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals("Test Org", info.findViewById<TextView>(R.id.ssl_layout_issue_to)!!.text)
        assertEquals("Test CA", info.findViewById<TextView>(R.id.ssl_layout_issue_by)!!.text)
    }

    @Test
    fun webActivityOpensWithItsTitle() {
        // Calling WebActivity with a context, url and title yields the Intent that launches it.
        val intent = WebActivity(RuntimeEnvironment.getApplication(), page("user_protocol.html"), "用户协议")
        val screen = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", screen.supportActionBar!!.title)
        assertEquals(page("user_protocol.html"), shadowOf(screen.binding.webView).lastLoadedUrl)
    }

    @Test
    fun addToHomePinsAShortcut() {
        start()
        act.userPreferences.token = "test-token"
        type(page("conceal.html"))
        title(tabs.currentTab!!, "隐私权政策")
        // When logged in on a page other than home, addHome offers the page title as the label.
        menu(R.id.addHome)
        val edit = dialog().findViewById<EditText>(R.id.edit)
        assertEquals("隐私权政策", edit.text.toString())
        edit.setText("我的主页")
        dialog().findViewById<View>(R.id.btn_sure).performClick()
        val shortcuts = act.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        assertTrue(shortcuts.any { it.shortLabel == "我的主页" && it.intent!!.dataString == page("conceal.html") })
    }

    @Test
    fun backClosesTabsThenLeavesAndCleansUp() {
        val controller = start()
        RxBus.send(BrowserControllerEvent("newTabButtonClicked"))
        val first = tabs.allTabs[0]
        val second = tabs.currentTab!!
        // With history, back goes back in the tab instead of closing it.
        shadowOf(sys(second)).setCanGoBack(true)
        act.onBackPressed()
        assertEquals(1, shadowOf(sys(second)).goBackInvocations)
        shadowOf(sys(second)).setCanGoBack(false)
        // Without history, back closes the tab and shows the previous one; on the last tab it
        // finishes the activity.
        act.onBackPressed()
        assertEquals(listOf(first), tabs.allTabs)
        assertSame(first.webView, shown())
        act.onBackPressed()
        assertTrue(act.isFinishing)
        // Destroying the activity empties the manager and destroys the remaining WebView.
        controller.pause().stop().destroy()
        assertEquals(0, tabs.size())
        assertTrue(shadowOf(sys(first)).wasDestroyCalled())
    }

    @Test
    fun loggedOutMenuSendsToLoginAndHomePageHidesHomeEntries() {
        start()
        val tab = tabs.currentTab!!
        assertTrue(TestEnv.idleUntil { tab.url.startsWith("file:") })
        act.binding.menuBtn.performClick()
        idle()
        // On the start page both home entries are hidden.
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.addHome).visibility)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.editHome).visibility)
        dialog().dismiss()
        type(page("conceal.html"))
        for (item in listOf(R.id.addHome, R.id.editHome)) {
            menu(item)
            // On any other page, when logged out, each entry starts LoginActivity and leaves the
            // tab's url alone.
            assertEquals(LoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        }
        assertEquals(page("conceal.html"), tab.url)
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    fun sslAnswerIsRememberedForTheHost() {
        start()
        val tab = tabs.currentTab!!
        type(page("user_protocol.html", "https"))
        sslErrorOn(tab, page("user_protocol.html", "https"))
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val shownDialog = dialog()
        type(page("conceal.html", "https"))
        // A second error on the same host is cancelled from the remembered answer, with no new
        // dialog; another host asks again.
        assertEquals("cancel", sslErrorOn(tab, page("conceal.html", "https")).answer)
        assertSame(shownDialog, dialog())
        type("https://docs.example/conceal.html")
        sslErrorOn(tab, "https://docs.example/conceal.html")
        assertNotSame(shownDialog, dialog())
    }

    @Test
    fun rotatedBrowserStillHearsItsTabs() {
        val controller = start()
        val tab = tabs.currentTab!!
        // The activity is recreated and act is rebound, while the tab and its WebView carry over.
        controller.configurationChange(Configuration(act.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE; screenWidthDp = 800; screenHeightDp = 400
        })
        act = controller.get()
        shadowOf(sys()).performSuccessfulPageLoadClientCallbacks()
        type("app.vendor.example/conceal.html")
        idle()
        // The new activity shows the old tab, and its search bar follows that tab's load.
        assertSame(tab.webView, shown())
        assertEquals(page("conceal.html"), act.searchBinding.search.text.toString())
    }
}
