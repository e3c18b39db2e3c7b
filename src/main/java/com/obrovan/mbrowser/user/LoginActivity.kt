/*
 * Runs phone-number sign-in in two steps. Tapping getCodeBtn (only when checkBox is ticked) calls
 * getCode, which requests a validation code and, on success, showInputCodeView swaps to the code
 * layout and starts a 60-second TimeCount. When PhoneCode reports a full code, login posts the
 * number and code, stores the returned UserEntity, sends a "logined" BrowserControllerEvent on
 * RxBus and finishes. The isTime flag is shared between the timer and the phone-number watcher,
 * and the injected fields are filled in onCreate before any request can run.
 */
package com.obrovan.mbrowser.user

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.network.NetworkConnectivityModel
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.model.UserEntity
import com.obrovan.mbrowser.utils.Utils
import com.obrovan.mbrowser.view.PhoneCode
import com.lxj.xpopup.util.KeyboardUtils
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

import rxhttp.wrapper.param.RxHttp

class LoginActivity: AppCompatActivity() {
    @Inject
    lateinit var networkConnectivityModel: NetworkConnectivityModel
    /**
     * Filled by Injector in onCreate; written only when a login response succeeds.
     */
    @Inject
    lateinit var mUserPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.primary_color)
            .navigationBarColor(R.color.primary_color)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
        // Injection runs before any listener is attached, so mUserPreferences is set before the
        // login callback can use it.
        Injector.getInjector(this).inject(this)
        setContentView(R.layout.activity_login)
        // Without LinkMovementMethod, the clickable spans in the privacy text would not react to
        // taps.
        serviceText.movementMethod = LinkMovementMethod.getInstance()
        serviceText.text = Utils.privacyStr(this, true)
        editPhone.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // While the countdown runs, the watcher leaves getCodeBtn as it is.
                if(!isTime) {
                    // Only an exact length enables the button: typing the 11th digit enables it,
                    // deleting one disables it, and a null editable gives false.
                    getCodeBtn.isEnabled = editable?.length == 11
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        getCodeBtn.setOnClickListener {
            if(!checkBox.isChecked) {
                Toast.makeText(this, "请勾选同意后再登录", Toast.LENGTH_SHORT).show()
            } else
                getCode()
        }
        // Runs 60,000 ms with 1,000 ms ticks; created here so getCode, showInputCodeView and
        // onDestroy always find it assigned.
        time = TimeCount(1000L * 60, 1000L)
        phoneCode.setOnInputListener(object : PhoneCode.OnInputListener{
            override fun onInput() {

            }

            // Fires once the PhoneCode view holds a complete code, so login starts without a
            // separate confirm button.
            override fun onSuccess(code: String) {
                login(code)
            }
        })
        // Resends the code; onTick keeps this button disabled until the countdown finishes.
        verifyBtn.setOnClickListener {
            getCode()
        }
    }

    private fun login(code: String) {
        val loading = ProgressLoading(this)
        RxHttp.postJson("https://app.example/v1/login/login")
            .add("phoneNumber", editPhone.text.toString())
            .add("validCode", code)
            .asResponse(UserEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.showLoading() }
            .doFinally { loading.hideLoading() }
            .`as`(RxLife.asOnMain(this))
            .subscribe(
                {
                    // The user is stored first, then the event is sent and the activity closes.
                    mUserPreferences.login(it)
                    RxBus.send(BrowserControllerEvent("logined"))
                    Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
                    finish()
                },
                {
                    // Empties the entered code so the user can type it again after a failed login.
                    phoneCode.clearCode()
                    Toast.makeText(this, "请求失败:${it.message}", Toast.LENGTH_SHORT).show()
                }
            )
    }
    /**
     * Sets up webView for local and JavaScript content, exposes JsBridge to page scripts as
     * "jsBridge", and sends every link to WebActivity.
     */
    private fun setWebView() {
        val webSetting = webView.settings
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.setSupportZoom(false)
        webSetting.allowFileAccess = true
        webSetting.allowContentAccess = true
        webSetting.allowFileAccessFromFileURLs = true
        webSetting.allowUniversalAccessFromFileURLs = true
        webView.setBackgroundColor(Color.TRANSPARENT) // 设置背景色
        webView.addJavascriptInterface(JsBridge(), "jsBridge")
        webView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning true stops webView from loading the URL itself; it opens in
                // WebActivity instead.
                startActivity(WebActivity(this@LoginActivity, url, ""))
                return true
            }
        }
    }

    override fun onDestroy() {
        // Stops the timer first, so onTick and onFinish cannot touch views after the activity is
        // gone.
        time.cancel()
        super.onDestroy()
    }

    private fun getCode() {
        KeyboardUtils.hideSoftInput(editPhone)
        val loading = ProgressLoading(this)
        // The number is sent as the raw field text, without trimming or other checks.
        RxHttp.get("https://app.example/v1/login/getValidCode")
            .add("phoneNum",editPhone.text)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.showLoading() }
            .doFinally { loading.hideLoading() }
            .`as`(RxLife.asOnMain(this))
            .subscribe(
                {
                    // Only a successful response switches to the code layout; on failure the phone
                    // layout stays visible.
                    showInputCodeView()
                },
                {

                    Toast.makeText(this, "请求失败:${it.message}", Toast.LENGTH_SHORT).show()
                }
            )
    }

    private fun showInputCodeView() {
        phoneNumTitle.text = "已发送验证码至 +86 ${editPhone.text}"
        inputPhoneLayout.visibility = View.GONE
        inputCodeLayout.visibility = View.VISIBLE
        // The 400 ms delay gives the newly visible layout time to settle before it takes focus and
        // shows the keyboard.
        phoneCode.postDelayed({
            phoneCode.editText.isFocusable = true
            phoneCode.editText.requestFocus()
            KeyboardUtils.showSoftInput(phoneCode.editText)
        }, 400)
        // The flag is set before the timer starts, so the watcher stops toggling getCodeBtn for
        // the whole countdown.
        isTime = true
        time.start()
    }

    private lateinit var time: TimeCount
    /************************************js call android *************************************************************/
    inner class JsBridge {
        // 供 js 调用的方法，需要添加 @JavascriptInterface
        @JavascriptInterface
        fun getData(s: String) {
            // JavaScript interface calls arrive off the main thread. The argument is ignored, so
            // this has the same effect as closeView.
            runOnUiThread {
                // 必须使用在主线程刷新
                webView.visibility = View.GONE
            }
        }

        @JavascriptInterface
        fun closeView() {
            runOnUiThread {
                // 必须使用在主线程刷新
                webView.visibility = View.GONE
            }
        }
    }
    /**
     * True from showInputCodeView until TimeCount.onFinish.
     */
    var isTime = false

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {// 计时完毕时触发
            // After the countdown, the resend button is enabled again.
            verifyBtn.text = "重新获取"
            verifyBtn.isEnabled = true
            isTime = false
        }

        override fun onTick(millisUntilFinished: Long) {// 计时过程显示
            verifyBtn.isEnabled = false
            // Shows remaining whole seconds, for example 45,500 ms gives 45.
            verifyBtn.text = "重新获取(${millisUntilFinished / 1000})"
        }
    }
}
