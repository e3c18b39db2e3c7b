/*
 * Fills the two injected fields of a GeneralSettingsFragment from two Providers kept at
 * construction. injectMembers asks each provider for a value when it is called, not earlier. It
 * hands each value to a static setter per field. The setters can also be used alone, so one field
 * can be set without the other. The constructor and create() take the providers in the same order
 * as the fields.
 */
package com.obrovan.mbrowser.settings.fragment;

import com.obrovan.mbrowser.preference.UserPreferences;
import com.obrovan.mbrowser.search.SearchEngineProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of GeneralSettingsFragment directly, so they must stay non-private.
 */
public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<SearchEngineProvider> searchEngineProviderProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Both providers have different types, so a swapped argument fails to compile rather than mixing
   * up the fields.
   */
  public GeneralSettingsFragment_MembersInjector(
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.searchEngineProviderProvider = searchEngineProviderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new GeneralSettingsFragment_MembersInjector(searchEngineProviderProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    // The search engine provider is set first. If the user-preferences provider then throws, the
    // fragment keeps the first field and lacks the second.
    injectSearchEngineProvider(instance, searchEngineProviderProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectSearchEngineProvider(GeneralSettingsFragment instance, SearchEngineProvider searchEngineProvider) {
    instance.searchEngineProvider = searchEngineProvider;
  }

  public static void injectUserPreferences(GeneralSettingsFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
