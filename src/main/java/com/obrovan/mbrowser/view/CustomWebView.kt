package com.obrovan.mbrowser.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the login layout: a plain WebView that a layout can declare.
 */
class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
