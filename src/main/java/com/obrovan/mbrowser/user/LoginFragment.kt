/*
 * Logs a user in with a phone number and a one-time code sent by text message. afterTextChanged
 * enables the get-code button once the number is 11 characters long. getCode requests the code,
 * and on success showInputCodeView swaps to the code layout and starts the countdown. PhoneCode
 * hands the entered code to login, which saves the returned user and broadcasts a "logined" event.
 * The isTime flag is shared between the countdown and the phone watcher, and the timer must be
 * created before either of them uses it.
 */
package com.obrovan.mbrowser.user

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.extensions.loadingDialog
import com.obrovan.mbrowser.network.NetworkConnectivityModel
import com.obrovan.mbrowser.network.ProgressLoading
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.user.model.UserEntity
import com.obrovan.mbrowser.utils.Utils
import com.obrovan.mbrowser.view.CustomWebView
import com.obrovan.mbrowser.view.PhoneCode
import com.lxj.xpopup.util.KeyboardUtils
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import rxhttp.wrapper.param.RxHttp

class LoginFragment : Fragment() {

    /**
     * True while the resend countdown runs: showInputCodeView sets it and TimeCount.onFinish
     * clears it. While it is true, edits to the phone field leave getCodeBtn alone.
     */
    var isTime = false

    @Inject
    lateinit var  mUserPreferences : UserPreferences

    @Inject
    lateinit var networkConnectivityModel: NetworkConnectivityModel

    /**
     * Assigned in onActivityCreated, so showInputCodeView and onDestroyView depend on that having
     * run first, or the lateinit access throws.
     */
    private lateinit var time: LoginFragment.TimeCount

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The one layout holds both inputPhoneLayout and inputCodeLayout, and showInputCodeView
        // switches between them.
        return inflater.inflate(R.layout.activity_login, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ImmersionBar.with(this).keyboardEnable(true).init()
        // Injection must come before login's success callback touches mUserPreferences, because
        // the field is lateinit.
        Injector.getInjector(this).inject(this)

        // The link movement method makes the links inside the privacy text respond to taps.
        requireView().findViewById<TextView>(R.id.serviceText).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.serviceText).text = Utils.privacyStr(context,true)

        requireView().findViewById<EditText>(R.id.editPhone).addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, typing the 11th digit enables the button and deleting back to 10
                // disables it. During the countdown neither edit changes it.
                if(!isTime){
                    // Only the length is checked, not whether the characters are digits.
                    requireView().findViewById<TextView>(R.id.getCodeBtn).isEnabled = s != null && s.length == 11
                }
            }

        })
        requireView().findViewById<TextView>(R.id.getCodeBtn).setOnClickListener {
            // If the agreement box is unticked, a toast is shown and no request is sent.
            if(!requireView().findViewById<CheckBox>(R.id.checkBox).isChecked){
                Toast.makeText(requireContext(),"请勾选同意后再登录",Toast.LENGTH_SHORT).show()
            }else{
                getCode()
            }
        }
        // 60000 ms in steps of 1000 ms gives the button label a seconds countdown that starts near
        // 60.
        time = TimeCount(60000,1000)

        requireView().findViewById<PhoneCode>(R.id.phoneCode).setOnInputListener( object :
            PhoneCode.OnInputListener {
            override fun onSuccess(code: String) {
                // login runs only when PhoneCode reports a finished code through onSuccess.
                login(code)
            }

            override fun onInput() {

            }
        } )
        // Resend reuses getCode. TimeCount.onTick keeps this button disabled until the countdown
        // finishes.
        requireView().findViewById<TextView>(R.id.verifyBtn).setOnClickListener {
            getCode()
        }
    }

    /**
     * Posts the number currently in editPhone together with the code, and parses the reply as
     * UserEntity. RxLife binds the subscription to this fragment's lifecycle, so the callbacks
     * below run on the main thread while the fragment is alive.
     */
    private fun login(code:String){
        RxHttp.postJson("https://app.login.example/v1/login/login")
            .add("phoneNumber",requireView().findViewById<EditText>(R.id.editPhone).text.toString())
            .add("validCode",code)
            .asResponse(UserEntity::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .loadingDialog(ProgressLoading(requireContext()))
            .`as`(RxLife.asOnMain(this))
            .subscribe({
                KeyboardUtils.hideSoftInput(requireView().findViewById<PhoneCode>(R.id.phoneCode).editText)
                // The user is stored before the event is sent, so anything reacting to "logined"
                // can already read the saved login.
                mUserPreferences.login(it)
                RxBus.send(BrowserControllerEvent("logined"))
                Toast.makeText(requireContext(),"登录成功",Toast.LENGTH_SHORT).show()
            },{
                // On failure the entered code is cleared so the user can type it again.
                requireView().findViewById<PhoneCode>(R.id.phoneCode).clearCode()
                Toast.makeText(requireContext(),"请求失败:"+it.message,Toast.LENGTH_SHORT).show()
            })
    }

    private fun setWebView(){
        requireView().findViewById<CustomWebView>(R.id.webView).settings.useWideViewPort = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.loadWithOverviewMode = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<CustomWebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.domStorageEnabled = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.setSupportZoom(false)
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowFileAccess = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowContentAccess = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowFileAccessFromFileURLs = true
        requireView().findViewById<CustomWebView>(R.id.webView).settings.allowUniversalAccessFromFileURLs = true
        requireView().findViewById<CustomWebView>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)
        // Page script reaches JsBridge under the name "jsBridge".
        requireView().findViewById<CustomWebView>(R.id.webView).addJavascriptInterface(JsBridge(),"jsBridge")

        // Links clicked in the page open in a separate WebActivity
        requireView().findViewById<CustomWebView>(R.id.webView).webViewClient = object : WebViewClient(){
            // Every navigation is redirected, and returning true stops this WebView from loading
            // the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                startActivity(WebActivity(requireContext(),url,""))
                return true
            }
        }
    }

    // Called from page script; both calls hide the web view
    inner class JsBridge{
        @JavascriptInterface
        fun getData(data:String){
            // JavascriptInterface methods are called off the UI thread, so the visibility change
            // is posted to it.
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomWebView>(R.id.webView).visibility = View.GONE
            }
        }
        @JavascriptInterface
        fun closeView(){
            requireActivity().runOnUiThread {
                requireView().findViewById<CustomWebView>(R.id.webView).visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling first stops onTick and onFinish from calling requireView after the view has
        // been destroyed.
        time.cancel()
        super.onDestroyView()


    }

    /**
     * Sends the number as the phoneNum query parameter. The String body of the reply is not used,
     * and only success or failure decides what happens next.
     */
    private fun getCode(){
        KeyboardUtils.hideSoftInput(requireView().findViewById<EditText>(R.id.editPhone))
        RxHttp.get("https://app.login.example/v1/login/getValidCode")
            .add("phoneNum",requireView().findViewById<EditText>(R.id.editPhone).text)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .loadingDialog(ProgressLoading(requireContext()))
            .`as`(RxLife.asOnMain(this))
            .subscribe({
                showInputCodeView()
            },{
                Toast.makeText(requireContext(),"请求失败:"+it.message,Toast.LENGTH_SHORT).show()
            })
    }

    private fun showInputCodeView(){
        // The title echoes the number with a +86 prefix.
        requireView().findViewById<TextView>(R.id.phoneNumTitle).text = "已发送验证码至 +86 "+requireView().findViewById<EditText>(R.id.editPhone).text
        requireView().findViewById<ConstraintLayout>(R.id.inputPhoneLayout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.inputCodeLayout).visibility = View.VISIBLE
        // Focus and the soft keyboard are requested 400 ms after the layout swap instead of at
        // once.
        requireView().findViewById<PhoneCode>(R.id.phoneCode).postDelayed({
            // The view may be gone by then, when the user has left the page.
            if (view == null) return@postDelayed
            requireView().findViewById<PhoneCode>(R.id.phoneCode).editText.isFocusable = true
            requireView().findViewById<PhoneCode>(R.id.phoneCode).editText.requestFocus()
            KeyboardUtils.showSoftInput(requireView().findViewById<PhoneCode>(R.id.phoneCode).editText)
        },400)
        // isTime is raised together with starting the timer, so the phone watcher stops toggling
        // getCodeBtn for the whole countdown.
        isTime = true
        time.start()
    }

    /**
     * An inner class, so the ticks can reach requireView and the fragment's isTime field.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture,countDownInterval){
        override fun onTick(millisUntilFinished: Long) {
            requireView().findViewById<TextView>(R.id.verifyBtn).isEnabled = false
            // millisUntilFinished is divided by 1000 as a Long, so 59999 shows 59 and 999 shows 0.
            requireView().findViewById<TextView>(R.id.verifyBtn).text = "重新获取("+millisUntilFinished/1000+")"
        }

        override fun onFinish() {
            requireView().findViewById<TextView>(R.id.verifyBtn).text = "重新获取"
            requireView().findViewById<TextView>(R.id.verifyBtn).isEnabled = true
            // After this, getCodeBtn follows the phone length again, but only from the next edit
            // of the phone field.
            isTime = false
        }
    }
}
