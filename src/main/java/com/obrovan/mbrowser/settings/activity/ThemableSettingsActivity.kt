/*
 * Abstract base activity with one injected field, userPreferences, which
 * ThemableSettingsActivity_MembersInjector assigns.
 */
package com.obrovan.mbrowser.settings.activity

import androidx.appcompat.app.AppCompatActivity
import com.obrovan.mbrowser.preference.UserPreferences
import javax.inject.Inject

abstract class ThemableSettingsActivity : AppCompatActivity() {
    @Inject lateinit var userPreferences: UserPreferences
}
