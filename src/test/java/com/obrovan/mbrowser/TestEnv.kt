package com.obrovan.mbrowser

import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.controller.ActivityManager
import io.reactivex.disposables.CompositeDisposable
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import standin.StandIns
import java.time.Duration

/** What the tests and the start command share: the stand-ins, Wi-Fi on loopback, and waiting for the app. */
object TestEnv {

    /** Starts the stand-in servers (once per test JVM) and points this JVM at them. */
    fun standIns(): StandIns = StandIns.startAll()

    /** Wi-Fi connected at 127.0.0.1/24, so the TV scan covers 127.0.0.x and nothing else. */
    fun wifiOnLoopback() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007f; netmask = 0x00ffffff })
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, while background work (HTTP, sockets) comes
     * back, until [done] or the time is up.
     */
    fun idleUntil(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Every shown window's root view, the activity's first, then dialogs and popups. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** The texts of the shown text views of every window. */
    fun texts(): List<String> = windows().flatMap { collect(it) }.filter { it.isNotBlank() }

    private fun collect(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/**
 * Base of the app's tests. Robolectric makes a new Application for each test while the app's singletons live on
 * in the sandbox; each test starts as a fresh process would: ActivityManager tracks this test's Application and no
 * screen of an earlier test still listens on the bus. The stand-ins run and Wi-Fi is on loopback.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun freshProcess() {
        ActivityManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ActivityManager.init(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        val subscriptions = RxBus::class.java.getDeclaredField("subscriptions").apply { isAccessible = true }
            .get(RxBus) as HashMap<Any, CompositeDisposable>
        synchronized(subscriptions) { subscriptions.values.forEach { it.dispose() }; subscriptions.clear() }
        TestEnv.wifiOnLoopback()
    }

    companion object {
        /** Before the Application starts: it builds its HTTP client, which must trust the stand-ins' certificate. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            TestEnv.standIns()
        }
    }
}
