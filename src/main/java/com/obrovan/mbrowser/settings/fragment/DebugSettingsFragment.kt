/*
 * Settings fragment that holds the developer preferences. The field is filled by injection after
 * construction, and reading it before then throws.
 */
package com.obrovan.mbrowser.settings.fragment

import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.preference.DeveloperPreferences
import javax.inject.Inject

class DebugSettingsFragment : Fragment() {
    @Inject lateinit var developerPreferences: DeveloperPreferences
}
