/*
 * Checks small helpers the screens call. It covers ActivityManager's tracking of started
 * activities and RxBus delivery tied to an owner. It also covers FileUtils and Utils rules for
 * stored bundles, file names, display domains, MD5, mail intents and colour mixing.
 */
package com.obrovan.mbrowser.utils

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.bus.registerInBus
import com.obrovan.mbrowser.controller.ActivityManager
import com.obrovan.mbrowser.settings.activity.SettingsActivity
import com.obrovan.mbrowser.user.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The helpers the screens call. */
class HelpersTest : AppTest() {

    @Test
    fun activityManagerKnowsTheScreensAndClosesThemAll() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val manager = ActivityManager.getInstance()
        // The manager hands back the live instances, with the one started last on top.
        assertSame(about, manager.getActivity(AboutActivity::class.java))
        assertSame(settings, manager.topActivity)
        assertTrue(manager.isActivityOnTheTop(SettingsActivity::class.java))
        // exit finishes every activity the manager tracks.
        manager.exit()
        assertTrue(about.isFinishing && settings.isFinishing)
    }

    @Test
    fun busDeliversUntilItsOwnerUnregisters() {
        val seen = mutableListOf<Any>()
        val owner = Any()
        // The subscription is registered under owner. After unRegister(owner) the second event is
        // not delivered, so exactly one is seen.
        RxBus.rxBus.subscribe { seen += it }.registerInBus(owner)
        RxBus.send(BrowserControllerEvent("refresh"))
        RxBus.unRegister(owner)
        RxBus.send(BrowserControllerEvent("refresh"))
        assertEquals(1, seen.size)
    }

    @Test
    fun fileAndTextRules() {
        val app = RuntimeEnvironment.getApplication()
        FileUtils.writeBundleToStorage(app, Bundle().apply { putString("url", "http://a.example/") }, "tabs").blockingAwait()
        assertEquals("http://a.example/", FileUtils.readBundleFromStorage(app, "tabs")!!.getString("url"))
        // A stored bundle is read back once.
        assertNull(FileUtils.readBundleFromStorage(app, "tabs"))

        // Only the text after the last dot counts, and a dot in a directory name gives no
        // extension.
        assertEquals("gz", FileUtils.getFileExtension("dir/f.tar.gz"))
        assertEquals("", FileUtils.getFileExtension("a.b/c"))
        assertEquals("/abc/", FileUtils.addNecessarySlashes("abc"))
        assertEquals("example.com", Utils.getDisplayDomainName("http://www.example.com/a/b"))
        assertEquals("https://www.example.com", Utils.getDisplayDomainName("https://www.example.com/a"))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.genMD5("abc"))
        assertEquals(listOf("cc@example.com"), Utils.newEmailIntent("to@example.com", "s", "m", "cc@example.com")
            .getStringArrayExtra(Intent.EXTRA_CC)!!.toList())
        // The fraction weighs the first colour: red 255 × 0.25 = 63.75 gives 63, and blue 255 ×
        // 0.75 = 191.25 gives 191.
        assertEquals(Color.argb(255, 63, 0, 191), Utils.mixTwoColors(Color.RED, Color.BLUE, 0.25f))
    }
}
