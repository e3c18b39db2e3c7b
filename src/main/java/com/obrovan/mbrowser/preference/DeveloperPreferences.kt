/*
 * Singleton-scoped injectable class whose constructor takes a SharedPreferences from Dagger.
 */
package com.obrovan.mbrowser.preference

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeveloperPreferences @Inject constructor(preferences: SharedPreferences)
