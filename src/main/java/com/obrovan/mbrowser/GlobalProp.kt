package com.obrovan.mbrowser

import android.content.Context

/**
 * Process-wide values; [context] is the application, set first thing in BrowserApp.onCreate.
 */
object GlobalProp {
    lateinit var context: Context
}
