/*
 * Shows the settings screen. It colours the system bars and installs the layout's toolbar as the
 * action bar, with a black title and a back icon. The about and contact rows open their own
 * activities, and tapping back finishes the screen.
 */
package com.obrovan.mbrowser.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.connect.ContactActivity

class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System bar styling is set before the layout, and init() applies the primary colour and
        // dark status-bar text.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.primary_color)
            navigationBarColor(R.color.primary_color)
            statusBarDarkFont(true)
            init()
        }
        setContentView(R.layout.activity_setting)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.title = "设置"
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.BLACK)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_connect_back)

        findViewById<ConstraintLayout>(R.id.aboutView).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        findViewById<ConstraintLayout>(R.id.contactView).setOnClickListener {
            startActivity(Intent(this, ContactActivity::class.java))
        }
    }

    /**
     * The toolbar's navigation icon arrives as the home item and finishes the activity. Super
     * still runs, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
