/*
 * Builds a bottom-sheet menu over the browser page. The header shows the logged-in user's avatar
 * and name, or a login prompt. Each row posts a BrowserControllerEvent on RxBus, starts another
 * activity or calls addBlock, then dismisses the sheet. The current url decides whether the add
 * and edit rows appear. Login state is judged only by a non-empty token from the injected user
 * preferences.
 */
package com.obrovan.mbrowser.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.WebActivity
import com.obrovan.mbrowser.bus.BrowserControllerEvent
import com.obrovan.mbrowser.bus.RxBus
import com.obrovan.mbrowser.connect.ContactActivity
import com.obrovan.mbrowser.di.Injector
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.analytics.MobclickAgent

class MenuPopup(
    private val mContext: Context,
    private val url: String,
    private val addBlock: () -> Unit
) : BottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        // The same preferences object serves the header now and the add and edit clicks later, and
        // those clicks read token again when tapped.
        val userPreferences = Injector.getInjector(mContext).provideUserPreferences()
        if (userPreferences.token.isNotEmpty()) {
            // The default avatar drawable is shown if loading the stored avatar fails.
            Glide.with(mContext)
                .load(userPreferences.userAvatar)
                .circleCrop()
                .error(R.drawable.icon_default_avatar)
                .into(findViewById<ImageView>(R.id.userAvatar))
            findViewById<TextView>(R.id.userName).text = userPreferences.userName
            findViewById<ImageView>(R.id.userAvatar).setOnClickListener { userCenter() }
            findViewById<TextView>(R.id.userName).setOnClickListener { userCenter() }
        } else {
            // Without a token, both header views show the default look and open the login screen
            // instead of the user centre.
            findViewById<ImageView>(R.id.userAvatar).setImageResource(R.drawable.icon_default_avatar)
            findViewById<TextView>(R.id.userName).text = "点击登录"
            findViewById<ImageView>(R.id.userAvatar).setOnClickListener { login() }
            findViewById<TextView>(R.id.userName).setOnClickListener { login() }
        }
        findViewById<View>(R.id.refresh).setOnClickListener {
            // 刷新
            RxBus.send(BrowserControllerEvent("refresh"))
            dismiss()
        }
        findViewById<View>(R.id.contact).setOnClickListener {
            MobclickAgent.onEvent(mContext, "TVList-ContactUsButton")
            mContext.startActivity(Intent(mContext, ContactActivity::class.java))
            dismiss()
        }
        findViewById<View>(R.id.gesture).setOnClickListener {
            MobclickAgent.onEvent(mContext, "TouchControlBoardMoreOperations-GestureDescriptionButton")
            mContext.startActivity(WebActivity(mContext, "http://app.vendor.example/operation_description.html", "手势介绍"))
            dismiss()
        }
        findViewById<View>(R.id.setting).setOnClickListener {
            mContext.startActivity(Intent(mContext, SettingActivity::class.java))
            dismiss()
        }
        // Adding to home needs a token. Without one, the login screen opens and addBlock is not
        // called, and the sheet is dismissed either way.
        findViewById<View>(R.id.addHome).setOnClickListener {
            if (userPreferences.token.isNotEmpty()) {
                addBlock.invoke()
            } else {
                login()
            }
            dismiss()
        }
        // Editing sends an openUrl event so the browser loads the edit page, again only when a
        // token exists.
        findViewById<View>(R.id.editHome).setOnClickListener {
            if (userPreferences.token.isNotEmpty()) {
                RxBus.send(BrowserControllerEvent("openUrl", "http://h5.vendor.example/#/edit?clientType=2"))
            } else {
                login()
            }
            dismiss()
        }
        if (url.contains("http://h5.vendor.example/#/index?clientType=2") || url.contains("http://h5.vendor.example/#/edit?clientType=2") || (!url.contains("http://") && !url.contains("https://"))) {
            findViewById<View>(R.id.addHome).visibility = View.GONE
            if (url.contains("http://h5.vendor.example/#/index?clientType=2")) {
                findViewById<View>(R.id.editHome).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.editHome).visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.editHome).visibility = View.VISIBLE
            findViewById<View>(R.id.addHome).visibility = View.VISIBLE
        }
    }

    /**
     * The popup base class inflates this layout, and every findViewById above relies on its ids.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_menu

    /**
     * Both helpers start their screen from mContext and then close the sheet.
     */
    private fun login() {
        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        dismiss()
    }

    private fun userCenter() {
        mContext.startActivity(Intent(mContext, UserActivity::class.java))
        dismiss()
    }
}
