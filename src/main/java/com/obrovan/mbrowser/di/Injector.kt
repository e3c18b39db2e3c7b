package com.obrovan.mbrowser.di

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.BrowserApp

/**
 * Hands out the component that [BrowserApp] built, reached through any context of the app.
 */
object Injector {

    @JvmStatic
    fun getInjector(context: Context): AppComponent =
        (context.applicationContext as BrowserApp).applicationComponent

    @JvmStatic
    fun getInjector(fragment: Fragment): AppComponent = getInjector(fragment.requireContext())

    @JvmStatic
    fun getInjector(view: View): AppComponent = getInjector(view.context)
}
