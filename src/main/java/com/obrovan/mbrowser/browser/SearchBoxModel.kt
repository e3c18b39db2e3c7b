/*
 * Declares an injectable class built from user preferences and the application.
 */
package com.obrovan.mbrowser.browser

import android.app.Application
import com.obrovan.mbrowser.preference.UserPreferences
import javax.inject.Inject

class SearchBoxModel @Inject constructor(userPreferences: UserPreferences, application: Application)
