/*
 * Lets the user edit their nickname: the field is prefilled from user preferences, the store menu
 * action checks it against a character pattern, and a valid name is posted to the server. Only a
 * successful response saves the name locally and closes the screen.
 */
package com.obrovan.mbrowser.user

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.R
import com.obrovan.mbrowser.di.Injector
import com.obrovan.mbrowser.network.ProgressLoading
import com.rxjava.rxlife.RxLife

import io.reactivex.android.schedulers.AndroidSchedulers

import rxhttp.wrapper.param.RxHttp

class ChangeNameActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.primary_color)
            navigationBarColor(R.color.primary_color)
            statusBarDarkFont(true)
            statusBarView(R.id.statusView)
        }.init()

        setContentView(R.layout.activity_change_name)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.title = "修改昵称"
        supportActionBar?.setDisplayUseLogoEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.BLACK)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_connect_back)
        // Prefills with the locally stored name, so saving without edits sends the same value.
        findViewById<EditText>(R.id.nameEt).setText(Injector.getInjector(this).provideUserPreferences().userName)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_store, menu)
        return true
    }
    /**
     * super is called only for its side effects; this always returns true, so every item counts as
     * handled, including a null one.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        item?.let {
            when(it.itemId) {
                android.R.id.home->{
                    finish()
                }
                R.id.store->{
                    if(checkname()){
                        updateName(findViewById<EditText>(R.id.nameEt).text.toString())
                    } else {
                        Toast.makeText(this, "昵称只能由中文，英文字母和数字及_组成", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return true
    }
    /**
     * Posts nickName as JSON and observes the reply on the main thread; the loading dialog shows
     * on subscribe and doFinally hides it after success, error or disposal, while RxLife ties the
     * request to this activity's lifecycle.
     */
    private fun updateName(name: String) {
        val loading = ProgressLoading(this)
        RxHttp.postJson("https://app.vendor.example/v1/user/updateUserNameAndHeadImage")
            .add("nickName", name)
            .asResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            // show the loading dialog while the request runs
            .doOnSubscribe { loading.showLoading() }
            .doFinally { loading.hideLoading() }
            .`as`(RxLife.asOnMain<String>(this))
            .subscribe({ response ->
                Injector.getInjector(this).provideUserPreferences().userName = name
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                finish()

            }, {
                // On failure only a toast is shown; the stored name is unchanged and the screen
                // stays open for another try.
                Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show()
            })

    }

    /**
     * The pattern needs one or more characters, each a CJK ideograph in the range u4e00 to u9fa5,
     * an ASCII letter, a digit or an underscore; so "abc_12" passes while "" or "ab-c" fail.
     */
    private fun checkname(): Boolean {
        if(findViewById<EditText>(R.id.nameEt).text == null){
            return false
        }
        val usernameRegex =
            "^[\\u4e00-\\u9fa5_a-zA-Z0-9]+\$".toRegex()
        return usernameRegex.matches(findViewById<EditText>(R.id.nameEt).text.toString())
    }

}
