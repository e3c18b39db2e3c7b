/*
 * Settings fragment whose user preferences are set by field injection; reading them earlier
 * throws.
 */
package com.obrovan.mbrowser.settings.fragment

import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.preference.UserPreferences
import javax.inject.Inject

class DisplaySettingsFragment : Fragment() {
    @Inject lateinit var userPreferences: UserPreferences
}
