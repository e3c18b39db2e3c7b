/*
 * Shows a contact form that posts its text as JSON feedback and switches to a success layout when
 * the server answers, and it wires hidden tap gestures on two labels. The injected clipboard
 * manager and logger are read by the long-press listener, so the injection in onCreate must come
 * before any gesture. The tap-time array is written both by the contact label's own click handler
 * and by the problem label's listener, so quick taps on either view count toward the same five.
 */
package com.obrovan.mbrowser.connect

import android.content.ClipboardManager
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.log.Logger
import com.meituan.android.walle.WalleChannelReader
import com.rxjava.rxlife.RxLife
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_contact.*
import rxhttp.wrapper.param.RxHttp

class ContactActivity : AppCompatActivity() {

    @Inject
    lateinit var clipboardManager: ClipboardManager

    @Inject
    lateinit var logger: Logger

    /**
     * Number of recent tap times kept; five taps within duration trigger a hidden action.
     */
    val counts = 5


    /**
     * Window in milliseconds, here 3000, that the five taps must fit within.
     */
    val duration = 3 * 1000L

    /**
     * Holds the oldest tap time at index 0 and the newest at the last index;
     * ContactSettingsClickListener shares this array.
     */
    val mHits = LongArray(counts)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        Injector.getInjector(this).inject(this)
        setContentView(R.layout.activity_contact)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("联系我们");
        supportActionBar?.setDisplayUseLogoEnabled(false)
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationIcon(R.drawable.icon_connect_back)
        submitBtn.setOnClickListener {
            submit()
        }
        closeBtn.setOnClickListener {
            finish()
        }
        contactTv.setOnLongClickListener(ContactLongClickListener(this))
        problemTv.setOnClickListener(ContactSettingsClickListener(this))
        contactTv.setOnClickListener {
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // With taps at uptime 1000, 1500, 2000, 2500 and 3000 ms, mHits[0] is 1000 and 1000 >=
            // 3000 - 3000, so the channel toast shows; a sixth tap at 5000 makes mHits[0] 1500,
            // which is below 2000, so no toast appears.
            if (mHits[0] >= SystemClock.uptimeMillis() - duration) {
                Toast.makeText(this, "当前渠道:${WalleChannelReader.getChannel(applicationContext)}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun submit() {
        val content = problemEt.text.toString().trim()
        // Only the trimmed problem text is required; the contact, phone model and TV model fields
        // may be empty.
        if (content.isEmpty()) {
            Toast.makeText(this, "\"问题描述\"不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // The analytics event is logged before the request, so failed submissions are counted too.
        MobclickAgent.onEvent(this, "ContactUs-SubmitButton")
        RxHttp.postJson("http://app.browser.example/v1/feed_back/add")
            .add("content", content)
            .add("mobile", contactEt.text.toString())
            .add("model", mobileModelEt.text.toString())
            .add("tv_model", tvModelEt.text.toString())
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(RxLife.asOnMain(this))
            .subscribe(
                {
                    // On success the submit button is hidden, so the same form cannot be sent
                    // again from this screen.
                    submitBtn.visibility = View.GONE
                    successLayout.visibility = View.VISIBLE
                },
                {
                    // On failure the form and button stay as they are, so the user can retry.
                    Toast.makeText(this, "提交失败:${it.message}", Toast.LENGTH_SHORT).show()
                }
            )
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen; super is still called and its result returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
