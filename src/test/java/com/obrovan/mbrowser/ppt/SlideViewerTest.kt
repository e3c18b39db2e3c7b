/*
 * Robolectric tests of the slide viewer screen. They cover the service agreement prompt, the
 * update dialog, paging between works, the fullscreen toggle, collecting and reopening on the last
 * work. viewer() starts the screen and waits for a title, because a work loads asynchronously.
 * Each test marks the services as agreed unless it clears that flag itself.
 */
package com.obrovan.mbrowser.ppt

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.user.LoginActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SlideViewerTest : AppTest() {
    @Before
    fun agreed() { prefs.agreedServices = true }

    private fun viewer() = start<PowerPointMainActivity>().also { a -> until("a work") { a.title().isNotEmpty() } }

    private fun PowerPointMainActivity.title() = binding.pptTitle.text.toString()

    /**
     * The resource the collect icon was created from, so tests can tell the plain icon from the
     * selected one.
     */
    private fun PowerPointMainActivity.collectIcon() = shadowOf(binding.collectionImage.drawable).createdFromResId

    @Test
    fun privacyDialogAgreeIsRememberedDeclineClosesApp() {
        // Counts every AlertDialog shown so far, so an unchanged count means no new prompt
        // appeared.
        val alerts = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size }
        prefs.agreedServices = false
        val first = viewer()
        // Agreeing on the prompt must be stored in prefs and not prompt again.
        confirm()
        assertTrue(prefs.agreedServices)
        val before = alerts()
        viewer()
        assertEquals(before, alerts())
        prefs.agreedServices = false
        val third = viewer()
        // Declining is expected to finish every viewer started with the prompt, the first one
        // included.
        click(alert().getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(first.isFinishing && third.isFinishing)
    }

    @Test
    fun updateCheckOffersOnlyANewerVersion() {
        try {
            // The finally block restores 2.0.2 so later tests meet no update dialog.
            backend.offerVersion("9.1.0", 0, false)
            val screens = listOf(viewer(), start<BulletinActivity>())
            // Both the viewer and the bulletin screen must add the update_dialog fragment.
            until("update dialogs") { screens.all { it.supportFragmentManager.findFragmentByTag("update_dialog") != null } }
            assertTrue(TestEnv.texts().contains("发现新版本 9.1.0"))
        } finally {
            backend.offerVersion("2.0.2", 0, false)
        }
        val current = viewer()
        // With 2.0.2 offered again, a new viewer must show no dialog within two seconds.
        assertFalse(TestEnv.idleUntil(2000) { current.supportFragmentManager.findFragmentByTag("update_dialog") != null })
    }

    @Test
    fun loadsWorkWithCatalogueAndPagesNextAndBack() {
        val a = viewer()
        val first = a.title()
        // A loaded work must fill its catalogue.
        assertTrue(a.binding.pptCatalog.adapter!!.itemCount > 0)
        click(a.binding.nextView)
        until("next work") { a.title() != first }
        click(a.binding.prevView)
        until("work before") { a.title() == first }
    }

    @Test
    fun tapTogglesFullscreen() {
        val a = viewer()
        // The work's pager starts inside the fullscreen list; a tap moves it to the normal view
        // and back.
        val pager = a.binding.fullscreenRecycler.getChildAt(0)
        tap(pager)
        assertEquals(View.GONE, a.binding.fullscreenView.visibility)
        assertSame(pager, a.binding.normalView.getChildAt(0))
        tap(pager)
        assertEquals(View.VISIBLE, a.binding.fullscreenView.visibility)
        assertSame(pager, a.binding.fullscreenRecycler.getChildAt(0))
    }

    /**
     * A down and an up at one point 40 ms apart, then 100 ms of idling so the screen can react.
     */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 20f, 20f, 0))
        TestEnv.idleUntil(100)
    }

    @Test
    fun collectSendsLoggedOutUserToLoginAndCollectsWhenLoggedIn() {
        val a = viewer()
        click(a.binding.collectionView)
        // Without a login the collect button opens the login screen.
        assertEquals(LoginActivity::class.java.name, next(a).component?.className)
        // Logging in through prefs, with no restart, is enough for the next click to collect.
        newUser()
        click(a.binding.collectionView)
        until("collected") { a.collectIcon() == R.drawable.ic_collection_selected }
        // The user's collection must hold exactly the work shown.
        assertEquals(listOf(a.title()), mine("collection").map { it.title })
    }

    @Test
    fun collectRefusedByServerKeepsIconAndSaysWhy() {
        // The server rejects this token, so collecting fails with its message and the icon stays
        // plain.
        prefs.token = "unknown-token"
        val a = viewer()
        click(a.binding.collectionView)
        until("refusal") { toast() == "请求失败:请先登录" }
        assertEquals(R.drawable.ic_collection, a.collectIcon())
    }

    @Test
    fun reopensOnLastWorkShown() {
        val c = launch<PowerPointMainActivity>()
        val a = c.get()
        until("a work") { a.title().isNotEmpty() }
        // Destroying the screen must leave the last work remembered.
        c.pause().stop().destroy()
        val again = start<PowerPointMainActivity>()
        // A new viewer must open on the same work with the same catalogue size.
        assertEquals(a.title(), again.title())
        assertEquals(a.binding.pptCatalog.adapter!!.itemCount, again.binding.pptCatalog.adapter!!.itemCount)
    }
}
