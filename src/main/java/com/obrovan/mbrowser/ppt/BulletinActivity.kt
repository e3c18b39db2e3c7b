/*
 * Launcher-style screen that pages between a user/login fragment at index 0 and a bulletin
 * fragment at index 1, opening on the bulletin page. On creation it also shows a blocking terms
 * dialog until the user has agreed, then starts an XUpdate version check whose prompt is drawn by
 * UpdateDialogFragment. The activity listens to its own ViewPager to switch the status bar font
 * per page. It removes that listener in onDestroy. Back presses return from page 0 to page 1, and
 * otherwise need a second press within 2000 ms to exit.
 */
package com.obrovan.mbrowser.ppt

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.controller.ActivityManager
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.network.CustomUpdateParser
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.utils.Utils
import com.obrovan.mbrowser.view.UpdateDialogFragment
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.IUpdateProxy
import com.xuexiang.xupdate.proxy.impl.DefaultPrompterProxyImpl

import javax.inject.Inject

class BulletinActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {

    private lateinit var viewPager: ViewPager
    /**
     * The list order fixes the page indices that onBackPressed, onPageSelected and
     * setCurrentItem(1) rely on.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()

    @Inject
    lateinit var mUserPreferences: UserPreferences

    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private var mExitTime:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.transparentBar()
        bar.init()
        // Must run before showServicesDialog reads the lateinit mUserPreferences, or that read
        // throws.
        Injector.getInjector(this).inject(this)

        setContentView(R.layout.activity_bulletin)
        viewPager = findViewById(R.id.view_pager)
        fragmentList.add(UserOrLoginFragment())
        fragmentList.add(BulletinFragment())
        viewPager.adapter = UserCenterActivity.SimplePageAdapter(
            supportFragmentManager,
            fragmentList
        )
        // The listener is added only afterwards, so this initial selection does not reach
        // onPageSelected. The light font set above already matches page 1.
        setCurrentItem(1)
        showServicesDialog()
        update()
        addOnPageChangeListener(this)
    }

    override fun onDestroy() {
        removeOnPageChangeListener(this)
        super.onDestroy()
    }

    fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(listener)
    }

    fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.removeOnPageChangeListener(listener)
    }

    fun setCurrentItem(index: Int) {
        viewPager.currentItem = index
    }

    /**
     * Example: on page 1, a press at t=10000 shows the toast (10000−0>2000). A press at t=11500
     * exits, while a press at t=12500 would show the toast again and reset the timer.
     */
    override fun onBackPressed() {
        if (viewPager.currentItem == 0) {
            setCurrentItem(1)
        } else if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            mExitTime = System.currentTimeMillis()
        } else {
            ActivityManager.getInstance().exit()
        }
    }

    /**
     * CustomUpdateParser reads the server reply. When an update is offered, showPrompt replaces
     * the library's default dialog with UpdateDialogFragment, passing the proxy wrapped in
     * DefaultPrompterProxyImpl.
     */
    private fun update() {
        XUpdate.newBuild(this)
            .updateUrl("https://updates.example/v1/version_control/get_new_version?app_type=1&current_version=2.0.2")
            .updateParser(CustomUpdateParser()) //自定义版本更新解析
            .updatePrompter(object : IUpdatePrompter {
                override fun showPrompt(
                    updateEntity: UpdateEntity,
                    updateProxy: IUpdateProxy,
                    promptEntity: PromptEntity
                ) {
                    UpdateDialogFragment.show(
                        supportFragmentManager,
                        updateEntity,
                        DefaultPrompterProxyImpl(updateProxy),
                        promptEntity
                    )
                }
            }) //自定义版本更新提示器
            .update()
    }

    private fun showServicesDialog() {
        // Runs on every onCreate until agreement is stored. The dialog cannot be cancelled, so the
        // user must either agree, which sets the flag and suppresses the dialog later, or decline,
        // which exits the app.
        if (!mUserPreferences.agreedServices) {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(this, R.style.BDAlertDialog)
            builder.setCancelable(false)
            builder.setTitle("温馨提示")
            val view = TextView(this)
            // Makes links inside the privacy text clickable.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.text = Utils.privacyStr(this, false)
            view.textSize = 16f
            view.setTextColor(Color.BLACK)
            view.setLineSpacing(5f, 1f)
            // Padding around the custom view is given in dp and converted to pixels.
            val left = Utils.dpToPx(25.0f)
            val top = Utils.dpToPx(10.0f)
            val right = Utils.dpToPx(25.0f)
            val bottom = Utils.dpToPx(10.0f)
            builder.setView(view, left, top, right, bottom)
            builder.setPositiveButton(
                "同意并继续"
            ) { dialog, id -> mUserPreferences.agreedServices = true }
            builder.setNegativeButton("不同意") { dialog, id -> ActivityManager.getInstance().exit() }
            builder.show()
        }
    }

    /**
     * Empty: only onPageSelected is needed, but the interface requires all three callbacks.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Page 0 gets a dark status bar font and page 1 a light one. No other positions exist with two
     * fragments.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            val bar = ImmersionBar.with(this)
            bar.statusBarDarkFont(true)
            bar.init()
        } else if (position == 1) {
            val bar = ImmersionBar.with(this)
            bar.statusBarDarkFont(false)
            bar.init()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
