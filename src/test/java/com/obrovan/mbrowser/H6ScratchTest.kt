package com.obrovan.mbrowser

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.mbrowser.connect.ConnectActivity
import com.obrovan.mbrowser.connect.model.DeviceBean
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.ppt.CreatePowerPointActivity
import com.obrovan.mbrowser.ppt.PowerPointDetailActivity
import com.obrovan.mbrowser.ppt.custom.CreatePowerPointAdapter
import com.obrovan.mbrowser.ppt.model.FindWorksEntity
import com.obrovan.mbrowser.user.LoginActivity
import com.obrovan.mbrowser.view.PhoneCode
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream

class H6ScratchTest : AppTest() {
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        fail("timeout: $what; last toast " + ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun all() {
        val st = TestEnv.standIns()
        val app = RuntimeEnvironment.getApplication()
        val prefs = Injector.getInjector(app).provideUserPreferences()
        println("props: " + System.getProperty("javax.net.ssl.trustStore") + " " + System.getProperty("https.proxyPort"))
        val early = rxhttp.RxHttpPlugins.getOkHttpClient()
        try { println("early client: " + early.newCall(okhttp3.Request.Builder().url("https://app.example/v1/works/find").build()).execute().code) } catch (e: Exception) { println("early client failed $e") }
        com.obrovan.mbrowser.network.HttpClient.init(prefs)
        val late = rxhttp.RxHttpPlugins.getOkHttpClient()
        try { println("late client: " + late.newCall(okhttp3.Request.Builder().url("https://app.example/v1/works/find").build()).execute().code) } catch (e: Exception) { println("late client failed $e") }

        // login: a wrong code fails with the stand-in's message, the issued one signs in
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editPhone).setText("13900001111")
        login.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        login.findViewById<android.view.View>(R.id.getCodeBtn).performClick()
        waitFor("sms") { st.backend.smsCode("13900001111") != null }
        val code = st.backend.smsCode("13900001111")
        val phoneCode = login.findViewById<PhoneCode>(R.id.phoneCode)
        phoneCode.editText.setText("000000")
        waitFor("wrong code toast") { ShadowToast.getTextOfLatestToast()?.toString() == "请求失败:验证码错误" }
        println("toast: " + ShadowToast.getTextOfLatestToast())
        phoneCode.editText.setText(code)
        waitFor("login") { prefs.token.isNotEmpty() }
        println("logged in: token=${prefs.token} userId=${prefs.userId} name=${prefs.userName}")

        // a work fetched, collected, and fetched again shows it collected
        fun detail(): PowerPointDetailActivity {
            val a = Robolectric.buildActivity(PowerPointDetailActivity::class.java,
                Intent(app, PowerPointDetailActivity::class.java).putExtra("id", "2")).setup().get()
            waitFor("detail") { entity(a) != null }
            return a
        }
        val d1 = detail()
        println("fetched: ${entity(d1)}")
        assertEquals(0, entity(d1)!!.collected)
        d1.findViewById<android.view.View>(R.id.collection_view).performClick()
        waitFor("collected") { entity(d1)!!.collected == 1 }
        val d2 = detail()
        println("fetched again: collected=${entity(d2)!!.collected}")
        assertEquals(1, entity(d2)!!.collected)

        // an image uploaded through the Qiniu SDK, then loaded from its URL
        val bytes = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val uri = Uri.parse("content://h6/picked.png")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        val create = Robolectric.buildActivity(CreatePowerPointActivity::class.java).setup().get()
        val m = CreatePowerPointActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        m.isAccessible = true
        m.invoke(create, 102, -1, Intent().setData(uri))
        val adapter = CreatePowerPointActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(create) as CreatePowerPointAdapter
        waitFor("upload") { adapter.mData.isNotEmpty() }
        val url = adapter.mData[0]
        val loaded = (java.net.URL(url).openConnection()).getInputStream().readBytes()
        println("uploaded $url -> ${loaded.toList()}")
        assertArrayEquals(bytes, loaded)

        // the TV found by the app's scan on 127.0.0.x, then its handshake
        val scan = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        val recycler = scan.findViewById<RecyclerView>(R.id.recycler)
        waitFor("scan") { (recycler.adapter?.itemCount ?: 0) > 0 }
        val found = (recycler.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).getItem(0) as DeviceBean
        println("found: $found")
        st.tv.clearReceived()
        Robolectric.buildActivity(ConnectActivity::class.java, Intent(app, ConnectActivity::class.java).putExtra("deviceBean", found)).setup()
        waitFor("handshake") { st.tv.received().any { it.cmd == 52 } }
        println("tv received: ${st.tv.received()}; app stored ${prefs.offlineReconnection}")
        assertTrue(prefs.offlineReconnection.contains(st.tv.deviceId))
    }

    private fun entity(a: PowerPointDetailActivity): FindWorksEntity? =
        PowerPointDetailActivity::class.java.getDeclaredField("currentWorkEntity").apply { isAccessible = true }.get(a) as FindWorksEntity?
}
