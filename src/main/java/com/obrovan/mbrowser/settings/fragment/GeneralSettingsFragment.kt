/*
 * Settings fragment that receives a search engine provider and the user preferences by field
 * injection. Both are lateinit, so they may only be read after the injector has run.
 */
package com.obrovan.mbrowser.settings.fragment

import androidx.fragment.app.Fragment
import com.obrovan.mbrowser.preference.UserPreferences
import com.obrovan.mbrowser.search.SearchEngineProvider
import javax.inject.Inject

class GeneralSettingsFragment : Fragment() {
    @Inject lateinit var searchEngineProvider: SearchEngineProvider
    @Inject lateinit var userPreferences: UserPreferences
}
