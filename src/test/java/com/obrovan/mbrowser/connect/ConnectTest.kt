/*
 * Runs ConnectActivity against the test TV server from TestEnv over loopback Wi-Fi: scanning lists
 * the TV, connecting performs the handshake, and touchpad, gamepad and keyboard input reach the TV
 * as numbered commands with string payloads. connected() opens the screen on that TV and waits
 * until the TV has received a tab sync or a resume, so tests that call it start after the
 * handshake. sent() reads back what the TV got for one command, and touch() builds MotionEvents on
 * one rising clock.
 */
package com.obrovan.mbrowser.connect

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.TestEnv
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.connect.model.DefaultSendBean.*
import com.obrovan.mbrowser.connect.model.DeviceBean
import com.obrovan.mbrowser.connect.model.UrlSyncBean
import com.obrovan.mbrowser.connect.view.HandShankView
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.utils.Utils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class ConnectTest : AppTest() {
    /**
     * Read through TestEnv each time; TestEnv starts the servers once per JVM.
     */
    private val tv get() = TestEnv.standIns().tv
    /**
     * Can be overridden with the standin.tv.host property; the default matches wifiOnLoopback.
     */
    private val host = System.getProperty("standin.tv.host", "127.0.0.1")
    /**
     * Taken from this test's Application.
     */
    private val prefs get() = Injector.getInjector(RuntimeEnvironment.getApplication()).provideUserPreferences()

    /** The screen opened on this TV (as a caller passing its DeviceBean), handshake done. */
    private fun connected(): ActivityController<ConnectActivity> {
        // Clears the TV's record so sent() sees only this session.
        tv.clearReceived()
        val c = Robolectric.buildActivity(ConnectActivity::class.java,
            Intent().putExtra("deviceBean", DeviceBean(host, ScannerPort.PORT, host))).setup()
        // A tab sync starts a new session, and a resume continues one that broke off; either one
        // ends the handshake.
        assertTrue(TestEnv.idleUntil { tv.awaitCommand(CMD_TAB_SYNC, 0) != null || tv.awaitCommand(CMD_RESUME_TAB, 0) != null })
        // Lets the screen handle the TV's reply before the test acts.
        TestEnv.idleUntil(200)
        return c
    }

    private fun sent(cmd: Int) = tv.received().filter { it.cmd() == cmd }.map { it.data() }

    private var downTime = 0L
    private var time = 0L
    /**
     * xy holds one x,y pair per pointer; pointer ids run from 0 to n-1.
     */
    private fun touch(v: View, action: Int, vararg xy: Float) {
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        // Times rise by at least 10 ms per event and never lag uptime; downTime stays at the last
        // ACTION_DOWN for the whole gesture.
        time = maxOf(time + 10, SystemClock.uptimeMillis())
        if (action == ACTION_DOWN) downTime = time
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun scanListsTheTv() {
        val a = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        val adapter = a.findViewById<RecyclerView>(R.id.recycler).adapter as ConnectAdapter
        // The TV must appear at its host and the scanner port.
        assertTrue(TestEnv.idleUntil { adapter.data.any { it.ipAddress == host && it.port == ScannerPort.PORT } })
        assertTrue(TestEnv.idleUntil(2000) { a.findViewById<View>(R.id.webView).visibility == View.GONE })
    }

    @Test
    fun scanCompletesOnTheMainThreadAfterEveryDevice() {
        val found = mutableListOf<DeviceBean>()
        var doneOnMain: Boolean? = null
        var foundWhenDone = -1
        // Completion records its thread and the count found so far, and that count must equal the
        // final one, so no device arrives after completion.
        ScannerPort.Scanner {
            doneOnMain = Looper.myLooper() == Looper.getMainLooper()
            foundWhenDone = found.size
        }.subscribe { found.add(it) }
        assertTrue(TestEnv.idleUntil(10000) { doneOnMain != null })
        assertEquals(true, doneOnMain)
        assertTrue(found.any { it.ipAddress == host })
        assertEquals(found.size, foundWhenDone)
    }

    @Test
    fun withoutWifiTheListStaysEmptyAndTheInstallPageShows() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The test runs without an active network, so there is no Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(null)
        val a = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        TestEnv.idleUntil(1500)
        assertEquals(0, a.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        val web = a.findViewById<WebView>(R.id.webView)
        assertEquals(View.VISIBLE, web.visibility)
        // Nothing is listed, and the WebView shows install_description.html.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/install_description.html"))
    }

    @Test
    fun tappingConnectPerformsTheHandshake() {
        prefs.token = "test-token"
        prefs.userId = "test-user"
        tv.clearReceived()
        val a = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        val recycler = a.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as ConnectAdapter
        assertTrue(TestEnv.idleUntil { adapter.data.any { it.ipAddress == host } })
        TestEnv.idleUntil(300)
        recycler.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.ipAddress == host })!!
            .itemView.findViewById<View>(R.id.connectBtn).performClick()
        // A stored reconnection record marks the end of the handshake.
        assertTrue(TestEnv.idleUntil { prefs.offlineReconnection.isNotEmpty() })
        // The handshake JSON carries the device UUID, token and user id; the stored record keeps
        // the TV's ip and the uuid it reported.
        val hello = JSONObject(sent(CMD_HANDSHAKE).single())
        assertEquals(Utils.getUUID(), hello.getString("device_id"))
        assertEquals("test-token", hello.getString("token"))
        assertEquals("test-user", hello.getString("userId"))
        val stored = JSONObject(prefs.offlineReconnection)
        assertEquals(host, stored.getString("tvIp"))
        assertEquals(tv.deviceId, stored.getString("tvUuid"))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.connectLayout).visibility)
    }

    @Test
    fun touchpadGesturesSendMouseCommands() {
        // The pad must be laid out wider than the farthest x used below, 250 + 3 + 27 = 280.
        val pad = connected().get().findViewById<TestView>(R.id.trackPadView)
        assertTrue(pad.width > 300)
        touch(pad, ACTION_DOWN, 100f, 100f); touch(pad, ACTION_UP, 100f, 100f)
        TestEnv.idleUntil(500)
        // A drag from (100,100) to (150,160) sends the move 50,60.
        touch(pad, ACTION_DOWN, 100f, 100f); touch(pad, ACTION_MOVE, 150f, 160f); touch(pad, ACTION_UP, 150f, 160f)
        // two fingers close together: touch down, scroll the page, touch up
        twoFingers(pad, 100f, 140f, 0f, 30f)
        // two fingers far apart: zoom
        twoFingers(pad, 20f, 250f, 27f, 0f)
        // Waits until every command from CMD_MOUSE_DOWN through CMD_MOUSE_ZOOM_END has been sent
        // at least once.
        assertTrue(TestEnv.idleUntil { (CMD_MOUSE_DOWN..CMD_MOUSE_ZOOM_END).all { sent(it).isNotEmpty() } })
        assertEquals("50,60", sent(CMD_MOUSE_MOVE).first())
        // The close pair moved down 30 with no widening.
        assertEquals(listOf("0,30"), sent(CMD_MOUSE_SCROLL_PAGE))
        // Zoom begins with the finger gap after the first move: 253 − 20 = 233.
        assertEquals(listOf("233"), sent(CMD_MOUSE_ZOOM_BEGIN))
        // The last zoom value is the later widening from 253 to 280.
        assertEquals("27.0", sent(CMD_MOUSE_ZOOM).last())
    }

    /**
     * Puts two fingers at x1 and x2, spreads the second by 3 px, then moves it by widen across and
     * both by down vertically; pointer puts index 1 in the action's pointer-index bits.
     */
    private fun twoFingers(v: View, x1: Float, x2: Float, widen: Float, down: Float) {
        val pointer = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(v, ACTION_DOWN, x1, 100f)
        touch(v, MotionEvent.ACTION_POINTER_DOWN or pointer, x1, 100f, x2, 100f)
        touch(v, ACTION_MOVE, x1, 100f, x2 + 3, 100f)
        touch(v, ACTION_MOVE, x1, 100f + down, x2 + 3 + widen, 100f + down)
        touch(v, MotionEvent.ACTION_POINTER_UP or pointer, x1, 100f + down, x2 + 3 + widen, 100f + down)
        touch(v, ACTION_UP, x1, 100f + down)
    }

    @Test
    fun aFrameThatIsNotJsonIsPassedOver() {
        val a = connected().get()
        // A body that is not JSON leaves the session up.
        tv.sendBody("not json")
        TestEnv.idleUntil(500)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.connectLayout).visibility)
    }

    @Test
    fun aGamepadMadeInCodeSendsKeysAndACancelledPressLetsGo() {
        val pad = HandShankView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val keys = mutableListOf<String>()
        pad.onKeyDownEvent = { keys.add("down $it") }
        pad.onKeyUpEvent = { keys.add("up $it") }
        val btn = pad.findViewById<View>(R.id.btn1)
        // A cancel after a press still sends the matching key up.
        touch(btn, ACTION_DOWN, 5f, 5f); touch(btn, MotionEvent.ACTION_CANCEL, 5f, 5f)
        assertEquals(listOf("down 29", "up 29"), keys)
    }

    @Test
    fun drawerOpensTheGamepadWhoseStickAndButtonsSendKeys() {
        val a = connected().get()
        // A long click opens a dialog whose handShank entry shows the gamepad.
        a.findViewById<View>(R.id.trackPadBtn).performLongClick()
        TestEnv.idleUntil(300)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.handShank).performClick()
        TestEnv.idleUntil(300)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.handShankLayout).visibility)
        val stick = a.findViewById<View>(R.id.joystickView)
        // A press at the stick's left edge sends key 21, and btn1 sends 29.
        touch(stick, ACTION_DOWN, 2f, stick.height / 2f); touch(stick, ACTION_UP, 2f, stick.height / 2f)
        val btn = a.findViewById<View>(R.id.btn1)
        touch(btn, ACTION_DOWN, 5f, 5f); touch(btn, ACTION_UP, 5f, 5f)
        // Waiting for both key ups means both key downs were sent too.
        assertTrue(TestEnv.idleUntil { sent(CMD_JOYSTICK_UP).size == 2 })
        assertEquals(listOf("21", "29"), sent(CMD_JOYSTICK_DOWN))
        assertEquals(listOf("21", "29"), sent(CMD_JOYSTICK_UP))
    }

    @Test
    fun aRemappedGamepadButtonSendsItsNewKeyAndEditingSendsNone() {
        val a = connected().get()
        // In edit mode a touch sends nothing; clicking btn1, then btn_Z, then confirm remaps btn1
        // to Z,54.
        a.findViewById<View>(R.id.editBtn).performClick()
        val btn = a.findViewById<View>(R.id.btn1)
        touch(btn, ACTION_DOWN, 5f, 5f); touch(btn, ACTION_UP, 5f, 5f)
        btn.performClick()
        a.findViewById<View>(R.id.btn_Z).performClick()
        a.findViewById<View>(R.id.confirmBtn).performClick()
        assertEquals("Z,54", prefs.joystickBtn1)
        touch(btn, ACTION_DOWN, 5f, 5f)
        assertTrue(TestEnv.idleUntil { sent(CMD_JOYSTICK_DOWN).isNotEmpty() })
        // Only 54 arrives, so the touch made in edit mode sent no key.
        assertEquals(listOf("54"), sent(CMD_JOYSTICK_DOWN))
    }

    @Test
    fun tvKeyboardRequestOpensThePopupAndALineReachesTheTv() {
        connected()
        tv.openKeyboard("test-field")
        TestEnv.idleUntil(1000) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.edit) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val edit = dialog.findViewById<EditText>(R.id.edit)
        edit.setText("hello tv")
        // Send delivers the line with the field id, then clears the box.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertTrue(TestEnv.idleUntil { sent(CMD_KEYBOARD_INPUT).isNotEmpty() })
        val line = JSONObject(sent(CMD_KEYBOARD_INPUT).single())
        assertEquals("test-field", line.getString("id"))
        assertEquals("hello tv", line.getString("value"))
        assertEquals("", edit.text.toString())
        tv.closeKeyboard()
        // When the TV closes its keyboard, the popup closes too.
        assertTrue(TestEnv.idleUntil(2000) { !dialog.isShowing })
    }

    @Test
    fun tvHandsBackItsPagesAndTheSessionEnds() {
        val events = mutableListOf<BrowserControllerEvent>()
        // Subscribed before connecting so the event cannot be missed.
        val sub = RxBus.rxBus.subscribe { if (it is BrowserControllerEvent) events.add(it) }
        val c = connected()
        val pages = listOf("http://a.example/page", "http://b.example/page")
        tv.disconnect(pages, 1)
        assertTrue(TestEnv.idleUntil { events.any { it.event == "syncTabs" } })
        sub.dispose()
        assertEquals(UrlSyncBean(pages, 1), events.single { it.event == "syncTabs" }.obj)
        // The record is cleared and the connect layout hidden, but the screen stays open.
        assertEquals("", prefs.offlineReconnection)
        assertEquals(View.GONE, c.get().findViewById<View>(R.id.connectLayout).visibility)
        assertTrue(!c.get().isFinishing)
    }

    /**
     * Returns null if no answer comes within 6 s.
     */
    private fun search(address: String): Int? {
        var answer: Int? = null
        ScannerPort.connectSearchServer(address) { answer = it }
        TestEnv.idleUntil(6000) { answer != null }
        return answer
    }

    @Test
    fun searchServerReturnsTheTvsReConnect() {
        connected()
        // A TV in a session answers 0; an address with no listener gives -1.
        assertEquals(0, search(host))
        // nothing listens there
        assertEquals(-1, search("127.0.0.254"))
    }

    @Test
    fun aSessionThatBrokeOffIsResumedNotResynced() {
        // Destroying the screen without a disconnect leaves the session broken off, and the search
        // server then answers 1.
        connected().destroy()
        TestEnv.idleUntil(500)
        assertEquals(1, search(host))
        connected()
        // Reconnecting resumes the session with no tab sync, and the answer returns to 0.
        assertEquals(1, sent(CMD_RESUME_TAB).size)
        assertNull(tv.awaitCommand(CMD_TAB_SYNC, 0))
        assertEquals(0, search(host))
    }
}
