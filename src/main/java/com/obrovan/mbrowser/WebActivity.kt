/*
 * Displays one page in a WebView under a toolbar, using the url and title extras that the
 * companion's invoke puts into the launch intent. Callers write WebActivity(context, url, title),
 * which reads like a constructor call but returns an Intent to start this activity.
 */
package com.obrovan.mbrowser

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.obrovan.mbrowser.databinding.ActivityGestureIntroBinding

/**
 * Shows one web page under a toolbar. An empty title is replaced by the page's own title.
 */
class WebActivity : AppCompatActivity() {

    companion object {
        operator fun invoke(context: Context, url: String?, title: String?): Intent =
            Intent(context, WebActivity::class.java).putExtra("url", url).putExtra("title", title)
    }

    lateinit var binding: ActivityGestureIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.primary_color)
            navigationBarColor(R.color.primary_color)
            statusBarDarkFont(true)
        }.init()
        binding = ActivityGestureIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // title is read once here, and the chrome client below closes over this value, so a page's
        // title only reaches the toolbar when the title extra was missing or empty.
        val title = intent.getStringExtra("title").orEmpty()
        supportActionBar?.title = title
        supportActionBar?.setDisplayUseLogoEnabled(false)
        binding.toolbar.setTitleTextColor(Color.BLACK)
        binding.toolbar.setNavigationIcon(R.drawable.icon_connect_back)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isEmpty()) supportActionBar?.title = pageTitle
            }
        }
        // A missing url extra becomes an empty string, which is still passed to loadUrl.
        binding.webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
