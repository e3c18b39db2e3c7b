package com.obrovan.mbrowser

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches a launcher activity as Android would, with the stand-in servers running,
 * prints what the screen shows and saves a PNG of it. Not part of the test run.
 * -Dlauncher=browser.activity.BrowserActivity (default) | ppt.PowerPointMainActivity | ppt.BulletinActivity
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        /** Before the Application starts, as in AppTest. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            TestEnv.standIns()
        }
    }

    @Test
    fun start() {
        val standIns = TestEnv.standIns()
        TestEnv.wifiOnLoopback()
        val name = System.getProperty("launcher", "browser.activity.BrowserActivity")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName("com.obrovan.mbrowser.$name") as Class<Activity>
        println("Stand-ins: backend and Qiniu through the proxy on 127.0.0.1:${standIns.proxy.port}, TV ${standIns.tv.deviceId}")
        Robolectric.buildActivity(launcher).setup()
        TestEnv.idleUntil(4000)

        println("== $name shows ==")
        TestEnv.texts().forEach { println("  $it") }
        // The activity's window (the largest) first, then its dialogs and popups over it, centred.
        val windows = TestEnv.windows().sortedByDescending { it.width * it.height }
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val png = File(System.getProperty("screenshot", "target/start-${name.substringAfterLast('.')}.png"))
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")
    }
}
