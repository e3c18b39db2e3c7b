package com.obrovan.mbrowser.user

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obrovan.mbrowser.AppTest
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.browser.activity.BrowserActivity
import com.obrovan.mbrowser.ppt.BulletinActivity
import com.obrovan.mbrowser.ppt.UserFragment
import com.obrovan.mbrowser.ppt.UserOrLoginFragment
import com.obrovan.mbrowser.view.PhoneCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LoginTest : AppTest() {
    @Test
    fun loginScreenAsksForCodeCountsDownAndLogsIn() {
        val phone = "13900090001"
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phoneEt = screen.findViewById<EditText>(R.id.editPhone)
        val getCode = screen.findViewById<View>(R.id.getCodeBtn)
        // Ten digits keep the get-code button disabled; all eleven enable it.
        phoneEt.setText(phone.dropLast(1))
        assertFalse(getCode.isEnabled)
        phoneEt.setText(phone)
        assertTrue(getCode.isEnabled)
        getCode.performClick()
        // Without the consent box ticked, the request is refused with a toast.
        assertEquals("请勾选同意后再登录", ShadowToast.getTextOfLatestToast())

        screen.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        getCode.performClick()
        waitFor("code sent") { screen.findViewById<View>(R.id.inputCodeLayout).visibility == View.VISIBLE }
        val resend = screen.findViewById<TextView>(R.id.verifyBtn)
        // Two seconds in, resend is disabled and reads 重新获取(n) with n from 50 to 58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(resend.isEnabled)
        assertTrue(resend.text.toString(), Regex("重新获取\\(5[0-8]\\)").matches(resend.text))
        // Sixty more seconds end the countdown and enable resending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新获取", resend.text.toString())
        assertTrue(resend.isEnabled)

        screen.findViewById<PhoneCode>(R.id.phoneCode).editText.setText(backend().smsCode(phone))
        waitFor("logged in") { screen.isFinishing }
        assertTrue(prefs().token.isNotEmpty())
        assertEquals("用户0001", prefs().userName)
    }

    @Test
    fun wrongCodeFailsWithTheServersMessageAndClearsTheBoxes() {
        val phone = "13900090002"
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val boxes = askCode(screen.window.decorView, phone)
        // Each digit of the real code is raised by one modulo 10, so 0123 becomes 1234 and 9
        // becomes 0. The result has the same length and differs at every position.
        val wrong = backend().smsCode(phone)!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        boxes.editText.setText(wrong)
        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "请求失败:验证码错误" }
        // A refused code empties the boxes and stores no token.
        assertEquals("", boxes.editText.text.toString())
        assertFalse(screen.isFinishing)
        assertEquals("", prefs().token)
    }

    @Test
    fun loginInsideBulletinHomeSwitchesToTheUserPage() {
        val phone = "13900090003"
        prefs().agreedServices = true
        val home = Robolectric.buildActivity(BulletinActivity::class.java).setup().get()
        // Page 0 of the home pager holds the UserOrLoginFragment.
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<UserOrLoginFragment>().single()
        val login = page.childFragmentManager.findFragmentById(R.id.base_content) as LoginFragment
        askCode(login.requireView(), phone).editText.setText(backend().smsCode(phone))
        // Login swaps the page's child in base_content from LoginFragment to UserFragment.
        waitFor("user page") { page.childFragmentManager.findFragmentById(R.id.base_content) is UserFragment }
        assertEquals("用户0003", prefs().userName)
    }

    @Test
    fun leavingTheBulletinHomeJustAfterTheCodeIsSentIsSafe() {
        prefs().agreedServices = true
        val c = Robolectric.buildActivity(BulletinActivity::class.java).setup()
        c.get().findViewById<ViewPager>(R.id.view_pager).currentItem = 0
        idle()
        val page = c.get().supportFragmentManager.fragments.filterIsInstance<UserOrLoginFragment>().single()
        askCode((page.childFragmentManager.findFragmentById(R.id.base_content) as LoginFragment).requireView(), "13900090005")
        // The screen is destroyed right after the code is sent, then a second of looper time runs.
        // The test passes if nothing throws.
        c.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun pageMenuOpensLoginThenTheAccount() {
        val browser = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
        // The menu is used only once the browser has a current tab.
        waitFor("first tab") { browser.tabsManager.currentTab != null }
        fun menuUser(): TextView {
            browser.findViewById<View>(R.id.menu_btn).performClick()
            idle()
            return ShadowDialog.getLatestDialog().findViewById(R.id.userName)
        }
        // Logged out, the menu's user row reads 点击登录 and opens login; after signIn it shows the
        // user name and opens UserActivity.
        menuUser().apply { assertEquals("点击登录", text.toString()) }.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
        val prefs = signIn("13900090004")
        menuUser().apply { assertEquals(prefs.userName, text.toString()) }.performClick()
        assertEquals(UserActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
    }
}
