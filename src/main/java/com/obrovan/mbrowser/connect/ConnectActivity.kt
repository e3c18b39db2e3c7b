/*
 * Lists devices found on the local network by a port scan, opens a TCP socket to the one the user
 * picks, and turns the screen into a trackpad or a gamepad whose events are sent as
 * DefaultSendBean commands. Once the socket connects, a handshake is sent, and
 * onSocketReadResponse acts on each reply according to its "cmd" field. A handshake reply stores
 * reconnection info and asks the TV to resume or sync tabs. A tab-sync disconnect reply posts the
 * tabs on RxBus and tears the connection down, and keyboard commands open or close a soft-keyboard
 * popup. mManager holds the connection shared by every sender, and isSyncedTab decides whether a
 * dropped connection also finishes the activity.
 */
package com.obrovan.mbrowser.connect

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.browser.TabsManager
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.connect.model.ConnectedInfoBean
import com.obrovan.mbrowser.connect.model.DefaultSendBean
import com.obrovan.mbrowser.connect.model.DeviceBean
import com.obrovan.mbrowser.connect.model.KeyBoardBean
import com.obrovan.mbrowser.connect.model.UrlSyncBean
import com.obrovan.mbrowser.connect.view.DrawerConnectView
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.log.Logger
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.utils.TrackUtil
import com.obrovan.mbrowser.utils.Utils
import com.obrovan.mbrowser.view.ConnectMenuPopup
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.umeng.analytics.MobclickAgent
import com.xuhao.didi.core.pojo.OriginalData
import com.xuhao.didi.socket.client.impl.client.action.ActionDispatcher
import com.xuhao.didi.socket.client.sdk.OkSocket
import com.xuhao.didi.socket.client.sdk.client.ConnectionInfo
import com.xuhao.didi.socket.client.sdk.client.OkSocketOptions
import com.xuhao.didi.socket.client.sdk.client.action.SocketActionAdapter
import com.xuhao.didi.socket.client.sdk.client.connection.IConnectionManager
import com.xuhao.didi.socket.client.sdk.client.connection.NoneReconnect

import io.reactivex.disposables.Disposable

import java.nio.charset.Charset

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_connect.*

import org.json.JSONObject

/**
 * Holds the scanned device list, the socket and the control panels, and switches between them by
 * changing view visibility.
 */
class ConnectActivity : AppCompatActivity() {

    private lateinit var adapter: ConnectAdapter
    /**
     * The running scan subscription; initData and onDestroy dispose it before a new scan starts or
     * the screen goes away.
     */
    private var disposable: Disposable? = null

    @Inject
    lateinit var logger: Logger

    /**
     * Built once by openSoftKeyboard and reused afterwards; its tag carries the id that typed text
     * belongs to.
     */
    private var softKeyboardPopup: BasePopupView? = null

    @Inject
    lateinit var tabsManager: TabsManager

    @Inject
    lateinit var userPreferences: UserPreferences
    /**
     * Set only when the TV answers a tab-sync disconnect, so the disconnection that follows keeps
     * the activity open instead of finishing it.
     */
    var isSyncedTab: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen starts in portrait; openHandShank later switches
        // to landscape for the gamepad.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.primary_color)
            navigationBarColor(R.color.primary_color)
            statusBarDarkFont(true)
            statusBarView(R.id.connectStatusView)
            init()
        }
        // Injection has to happen before the socket callbacks run, because they read
        // userPreferences and logger.
        Injector.getInjector(this).inject(this)
        setContentView(R.layout.activity_connect)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = "电视列表"
            it.setDisplayUseLogoEnabled(false)
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationIcon(R.drawable.icon_connect_back)
        adapter = ConnectAdapter()
        // Without registering connectBtn here, the child click listener below would never fire for
        // that button.
        adapter.addChildClickViewIds(R.id.connectBtn)
        // This page is shown only while the device list is empty (see hideLoadingView).
        webView.loadUrl("http://app.browser-vendor.example/install_description.html")
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.connectBtn -> {
                    // Items come from the scan started in initData.
                    connectDevice(adapter.getItem(position) as DeviceBean)
                }
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // Scans for devices as soon as the screen opens.
        initData()
        trackPadBtn.setOnLongClickListener {
            openDrawerPopup()
            true
        }
        // Each callback forwards one gesture as a command; while mManager is null (nothing
        // connected yet) the gesture is dropped. Points are encoded as "x,y", e.g. a move of 12
        // and -4 is sent as "12,-4".
        trackPadView.setTouchListener(object : TouchListener {
            override fun onTouchDown(x: Int, y: Int, time: Long) {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        // For a press, the content is the event time, not the coordinates.
                        setContent(DefaultSendBean.CMD_MOUSE_DOWN, time.toString())
                    })
                }
            }

            override fun onTouchMove(x: Int, y: Int) {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_MOVE, "$x,$y")
                    })
                }
            }

            override fun onTouchUp(x: Int, y: Int) {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_UP, "")
                    })
                }
            }

            override fun onScrollPage(x: Int, y: Int) {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_SCROLL_PAGE, "$x,$y")
                    })
                }
            }

            override fun onClick() {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_CLICK, "")
                    })
                }
            }

            // A pinch is sent as three commands: the starting distance, then each span change as a
            // float string, then an empty end marker.
            override fun onZoomBegin(distance: Int) {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_ZOOM_BEGIN, distance.toString())
                    })
                }
            }

            override fun onZoom(spanDelta: Float) {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_ZOOM, spanDelta.toString())
                    })
                }
            }

            override fun onZoomEnd() {
                mManager?.let {
                    it.send(DefaultSendBean().apply {
                        setContent(DefaultSendBean.CMD_MOUSE_ZOOM_END, "")
                    })
                }
            }
        })
        handShankLayout.iconClickListener = {
            openDrawerPopup()
        }
        // The gamepad reports key values, which are sent as strings under separate down and up
        // commands.
        handShankLayout.onKeyDownEvent = {
            mManager?.send(DefaultSendBean().apply {
                setContent(DefaultSendBean.CMD_JOYSTICK_DOWN, it.toString())
            })
        }
        handShankLayout.onKeyUpEvent = {
            mManager?.send(DefaultSendBean().apply {
                setContent(DefaultSendBean.CMD_JOYSTICK_UP, it.toString())
            })
        }
        // A caller can pass a DeviceBean to connect straight away; the scan started above still
        // runs.
        if (intent.hasExtra("deviceBean")) {
            connectDevice(intent.getSerializableExtra("deviceBean") as DeviceBean)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.connect, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The toolbar's home button finishes the activity even while connected, unlike the
            // back key.
            item.itemId == android.R.id.home -> {
                finish()
            }
            item.itemId == R.id.action_add -> {
                XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .atView(toolbar)
                    .offsetX(20)
                    .offsetY(-20)
                    .hasShadowBg(false)
                    .asCustom(
                        ConnectMenuPopup(this)
                            .setStringData(
                                arrayOf("刷新", "联系我们"),
                                intArrayOf(R.drawable.ic_connect_refresh, R.drawable.ic_connect_contact)
                            )
                            .setOnSelectListener { position, _ ->
                                when (position) {
                                    0 -> {
                                        MobclickAgent.onEvent(this, "TVList-RefreshButton")
                                        initData()
                                    }
                                    1 -> {
                                        MobclickAgent.onEvent(this, "TVList-ContactUsButton")
                                        startActivity(Intent(this, ContactActivity::class.java))
                                    }
                                }
                            }
                    )
                    .show()
            }
        }
        // Returns the superclass result whichever item was handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the drawer of extra actions. Its disconnect action only sends a request; the actual
     * teardown happens when the TV echoes CMD_DISCONNECT_TAB_SYNC back to onSocketReadResponse.
     */
    private fun openDrawerPopup() {
        MobclickAgent.onEvent(this, "TouchControlBoard-LogoButton")
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(DrawerConnectView(this).apply {
                listener = (object : DrawerConnectView.ConnectDrawerListener {
                    override fun intro() {
                        MobclickAgent.onEvent(
                            this@ConnectActivity,
                            "TouchControlBoardMoreOperations-GestureDescriptionButton"
                        )
                        startActivity(
                            WebActivity(
                                this@ConnectActivity,
                                "http://app.browser-vendor.example/operation_description.html",
                                "手势介绍"
                            )
                        )
                    }

                    override fun disconnect() {
                        TrackUtil.track(6)
                        MobclickAgent.onEvent(
                            this@ConnectActivity,
                            "TouchControlBoardMoreOperations-DisconnectButton"
                        )
                        mManager?.let {
                            it.send(DefaultSendBean().apply {
                                setContent(DefaultSendBean.CMD_DISCONNECT_TAB_SYNC)
                            })
                        }
                    }

                    override fun handShank() {
                        MobclickAgent.onEvent(
                            this@ConnectActivity,
                            "TouchControlBoardMoreOperations-GamePad"
                        )
                        // The gamepad and the trackpad take turns: one is shown and the other is
                        // hidden.
                        openHandShank()
                    }

                    override fun touchPad() {
                        closeHandShank()
                    }

                })
            })
            .show()
    }

    /**
     * The current connection, replaced on each connectDevice call; disconnect() does not clear it.
     */
    private var mManager: IConnectionManager? = null

    /**
     * Opens a new socket to the device's IP address and port. Results arrive only through
     * socketAdapter.
     */
    private fun connectDevice(deviceBean: DeviceBean) {
        TrackUtil.track(5)
        MobclickAgent.onEventObject(
            this,
            "TVList-ConnectButton",
            mutableMapOf<String, Any>("tvlist-tvname" to deviceBean.deviceName)
        )
        // Tears down any earlier connection and unregisters its receiver before the new one is
        // opened.
        disconnect()
        // This is a no-argument Handler on the calling thread. connectDevice is reached from
        // onCreate or a click, so the handler uses the main looper and socket callbacks can touch
        // views.
        val handler = Handler()
        val okOptions = OkSocketOptions.Builder()
            .setReconnectionManager(NoneReconnect())
            .setConnectTimeoutSecond(10)
            .setCallbackThreadModeToken(object : OkSocketOptions.ThreadModeToken() {
                override fun handleCallbackEvent(runnable: ActionDispatcher.ActionRunnable) {
                    handler.post(runnable)
                }
            })
            .build()
        mManager = OkSocket.open(
            ConnectionInfo(deviceBean.ipAddress, deviceBean.port)
        ).option(okOptions)
        // The receiver is registered before connect() so that the connection result is not missed.
        mManager?.apply {
            registerReceiver(socketAdapter)
        }
        mManager?.connect()
    }

    private fun showLoadingView() {
        loadingView.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.rotate).apply {
                interpolator = LinearInterpolator()
            }
        )
        loadingLayout.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        // Waits 500 ms, then shows the install page only if no device was found. The spinner
        // animation is cleared 300 ms after the overlay is hidden. This runs after each result and
        // at completion, so the page follows the latest count.
        loadingLayout.postDelayed({
            if (adapter.itemCount > 0) {
                webView.visibility = View.GONE
            } else {
                webView.visibility = View.VISIBLE
            }
            loadingLayout.visibility = View.GONE
            loadingView.postDelayed({
                loadingView.clearAnimation()
            }, 300)
        }, 500)
    }

    internal fun initData() {
        showLoadingView()
        // Empties the list and cancels the previous scan first, so results from an older scan
        // cannot be mixed into the new list.
        adapter.setList(ArrayList())
        disposable?.apply {
            if (!isDisposed) dispose()
        }
        // Without Wi-Fi no scan runs; the list stays empty, so hideLoadingView shows the install
        // page.
        if (!WifiUtil.checkWifi(this)) {
            hideLoadingView()
            return
        }
        // Each device the scanner emits is appended to the list; the loader is hidden on every
        // result and again on completion. Errors are only printed.
        disposable = ScannerPort.Scanner(object : ScannerPort.ScannerCallback {
            override fun onComplete() {
                hideLoadingView()
            }
        }).subscribe({
            adapter.addData(it)
            hideLoadingView()
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Also resets the UI. With no manager it only closes the gamepad and hides the control layout.
     */
    internal fun disconnect() {
        mManager?.apply {
            disconnect()
            unRegisterReceiver(socketAdapter)
        }
        closeHandShank()
        connectLayout.visibility = View.GONE
    }

    /**
     * Shows the keyboard popup for the given input id, building it on the first call.
     */
    internal fun openSoftKeyboard(id: String) {
        if (softKeyboardPopup == null) {
            softKeyboardPopup = XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .dismissOnTouchOutside(false)
                .asCustom(
                    SoftKeyboardPopup(this).apply {
                        block = {
                            mManager?.run {
                                // The id is read from the popup tag at send time, so text goes to
                                // the id of the latest openSoftKeyboard call, not the one that
                                // created the popup. This local name hides the parameter.
                                val id = tag.toString()
                                send(DefaultSendBean().apply {
                                    setContent(
                                        DefaultSendBean.CMD_KEYBOARD_INPUT,
                                        Gson().toJson(
                                            KeyBoardBean(
                                                id,
                                                it
                                            )
                                        )
                                    )
                                })
                            }
                        }
                    }
                )
        }
        // The tag is updated even when the popup is already showing, so a new id takes over the
        // current popup.
        softKeyboardPopup?.setTag(id)
        softKeyboardPopup?.show()
    }

    internal fun closeSoftKeyboard() {
        softKeyboardPopup?.apply {
            if (isShow) {
                // Clearing the tag before dismiss stops later input from carrying a stale id.
                setTag("")
                dismiss()
            }
        }
    }

    /**
     * These callbacks are posted through the handler set in connectDevice, so they run on the main
     * thread.
     */
    private val socketAdapter = object : SocketActionAdapter() {

        override fun onSocketConnectionSuccess(
            info: ConnectionInfo?,
            action: String?
        ) {
            super.onSocketConnectionSuccess(info, action)
            // The gamepad is closed first, so a new connection always starts on the trackpad.
            closeHandShank()
            // A visible connectLayout marks the connected state; onBackPressed relies on it.
            connectLayout.visibility = View.VISIBLE
            // The handshake is a JSON object with device_id, token and userId. The TV's reply is
            // handled in onSocketReadResponse.
            mManager?.run {
                send(DefaultSendBean().apply {
                    val content = JSONObject()
                    content.put("device_id", Utils.getUUID())
                    content.put("token", userPreferences.token)
                    content.put("userId", userPreferences.userId)
                    setContent(DefaultSendBean.CMD_HANDSHAKE, content.toString())
                })
            }
        }

        override fun onSocketDisconnection(
            info: ConnectionInfo?,
            action: String?,
            e: Exception?
        ) {
            super.onSocketDisconnection(info, action, e)
            closeHandShank()
            connectLayout.visibility = View.GONE
            // A drop that is not part of a tab-sync hand-off closes the activity.
            if(!isSyncedTab) {
                finish()
            }
        }

        override fun onSocketConnectionFailed(
            info: ConnectionInfo?,
            action: String?,
            e: Exception?
        ) {
            super.onSocketConnectionFailed(info, action, e)
            // On a failed connect, the device list is refreshed.
            initData()
        }

        override fun onSocketReadResponse(
            info: ConnectionInfo,
            action: String,
            data: OriginalData
        ) {
            super.onSocketReadResponse(info, action, data)
            // Each body is decoded as UTF-8 and is expected to be JSON with an integer "cmd" and a
            // "data" string that itself holds JSON.
            val back = String(data.bodyBytes, Charset.forName("utf-8"))
            logger.log("LONGLONG", back)
            //返回数据处理
            try {
                val json = JSONObject(back)
                when (json.getInt("cmd")) {
                    DefaultSendBean.CMD_HANDSHAKE -> {
                        // Saves the TV's IP and device_id as JSON in offlineReconnection. If
                        // re_connect is nonzero (e.g. 1), CMD_RESUME_TAB is sent; if it is 0, a
                        // tab sync with an empty list and 0 is sent.
                        val dataJson = JSONObject(json.getString("data"))
                        val deviceId = dataJson.getString("device_id")
                        val reConnect = dataJson.getInt("re_connect")
                        TrackUtil.setConnectDeviceId(deviceId)
                        val bean = ConnectedInfoBean()
                        bean.tvIp = info.ip
                        bean.tvUuid = deviceId
                        val infoJson = Gson().toJson(bean)
                        userPreferences.offlineReconnection = infoJson
                        if (reConnect != 0) {
                            mManager?.run {
                                send(DefaultSendBean().apply {
                                    setContent(DefaultSendBean.CMD_RESUME_TAB)
                                })
                            }
                        } else {
                            mManager?.run {
                                send(DefaultSendBean().apply {
                                    setContent(DefaultSendBean.CMD_TAB_SYNC, Gson().toJson(UrlSyncBean(arrayListOf(), 0)))
                                })
                            }
                        }
                    }
                    DefaultSendBean.CMD_DISCONNECT_TAB_SYNC -> {
                        // Clears the saved reconnection info and sets isSyncedTab before
                        // disconnect(), so the disconnection callback that follows does not finish
                        // the activity.
                        userPreferences.offlineReconnection = ""
                        isSyncedTab = true
                        Gson().fromJson(json.getString("data"), UrlSyncBean::class.java).let {
                            runOnUiThread {
                                // Hands the synced tabs to the browser through RxBus as a
                                // "syncTabs" event.
                                RxBus.send(BrowserControllerEvent("syncTabs",it))
                                disconnect()
                            }
                        }
                    }
                    DefaultSendBean.CMD_KEYBOARD_USE -> {
                        // The TV names the input field by id, and that id later travels back with
                        // the typed text.
                        val bean = Gson().fromJson(json.getString("data"), KeyBoardBean::class.java)
                        runOnUiThread {
                            openSoftKeyboard(bean.id)
                        }
                    }
                    DefaultSendBean.CMD_KEYBOARD_CLOSE -> {
                        runOnUiThread {
                            closeSoftKeyboard()
                        }
                    }
                    else -> {
                        // Commands not handled above are only logged.
                        logger.log("onClientIOServer", Thread.currentThread().name + " 接收到:" + info.ip + " " + back)
                    }
                }
            } catch (e: Exception) {
                // Bodies that are not JSON, or that lack "cmd" or "data", end here. They are
                // logged with the raw text and otherwise ignored.
                e.printStackTrace()
                logger.log("onClientIOServer", Thread.currentThread().name + " 接收到:" + info.ip + " " + back)
            }
        }

    }

    /**
     * The gamepad is used in landscape and replaces the trackpad view.
     */
    private fun openHandShank() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        handShankLayout.visibility = View.VISIBLE
        trackPadView.visibility = View.GONE
    }

    internal fun closeHandShank() {
        // Acts only while the gamepad is visible, so the calls made from disconnect and from
        // connection success don't change the orientation otherwise.
        if (handShankLayout.visibility == View.VISIBLE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            handShankLayout.visibility = View.GONE
            trackPadView.visibility = View.VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // Closes the socket and the gamepad before the scan subscription is released.
        disconnect()
        hideLoadingView()
        disposable?.apply {
            if (!isDisposed) dispose()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // While connected, the back key does nothing; the user leaves through the drawer's
        // disconnect, a dropped connection or the toolbar's home button.
        if (connectLayout.visibility != View.VISIBLE) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

}
