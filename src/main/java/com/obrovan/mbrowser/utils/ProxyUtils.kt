/*
 * A class marked @Singleton so an injection component can share one instance. It is built by
 * constructor injection from the user preferences, the developer preferences and an
 * I2PAndroidHelper.
 */
package com.obrovan.mbrowser.utils

import com.obrovan.mbrowser.preference.DeveloperPreferences
import com.obrovan.mbrowser.preference.UserPreferences
import net.i2p.android.ui.I2PAndroidHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProxyUtils @Inject constructor(
    userPreferences: UserPreferences,
    developerPreferences: DeveloperPreferences,
    i2PAndroidHelper: I2PAndroidHelper
)
