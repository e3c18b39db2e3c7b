/*
 * Built from a SharedPreferences object; it declares no members of its own.
 */
package com.obrovan.mbrowser.database.adblock

import android.content.SharedPreferences
import javax.inject.Inject

class HostsRepositoryInfo @Inject constructor(preferences: SharedPreferences)
