package com.obrovan.mbrowser.browser.activity

import androidx.appcompat.app.AppCompatActivity

import com.obrovan.mbrowser.preference.UserPreferences

import javax.inject.Inject

/**
 * Base of the browser screen; holds the preferences the injector sets.
 */
abstract class ThemableBrowserActivity : AppCompatActivity() {

    @Inject
    lateinit var userPreferences: UserPreferences
}
