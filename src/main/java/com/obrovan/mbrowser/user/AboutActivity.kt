/*
 * Shows the About screen with a back-arrow toolbar and two rows, each opening a page through
 * WebActivity with its own address and title.
 */
package com.obrovan.mbrowser.user

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.WebActivity

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bar colors are configured before setContentView and applied by init().
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.primary_color)
            navigationBarColor(R.color.primary_color)
            statusBarDarkFont(true)
        }.init()

        setContentView(R.layout.activity_about)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // supportActionBar is set by the setSupportActionBar call above, so these calls depend on
        // it running first.
        supportActionBar?.title = "关于"
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.BLACK)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_connect_back)

        findViewById<ConstraintLayout>(R.id.userServiceView).setOnClickListener {
            // The value built by WebActivity from this screen, the page address and a title is
            // passed to startActivity.
            startActivity(WebActivity(this, "http://app.vendor.example/user_protocol.html","用户协议"))
        }

        findViewById<ConstraintLayout>(R.id.privacyView).setOnClickListener {
            startActivity(WebActivity(this, "http://app.vendor.example/conceal.html","隐私权政策"))
        }

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but the event still goes to super, whose return value is
        // passed back.
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
