/*
 * Fills the developer-preferences field of a DebugSettingsFragment from a Provider. The
 * constructor or create() keeps the provider. Each injectMembers call then asks it for a value and
 * passes that value to the static setter. Other code can also call the setter to assign a value
 * directly. Whether fragments share one object depends only on the provider passed in.
 */
package com.obrovan.mbrowser.settings.fragment;

import com.obrovan.mbrowser.preference.DeveloperPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected field of DebugSettingsFragment directly, so it must stay non-private.
 */
public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  /**
   * Held for the injector's lifetime and queried once per injectMembers call, not at construction.
   */
  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  public DebugSettingsFragment_MembersInjector(
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  public static MembersInjector<DebugSettingsFragment> create(
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new DebugSettingsFragment_MembersInjector(developerPreferencesProvider);
  }

  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    // The value is fetched at injection time, so a provider that fails throws here and leaves the
    // field unset.
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
  }

  public static void injectDeveloperPreferences(DebugSettingsFragment instance, DeveloperPreferences developerPreferences) {
    instance.developerPreferences = developerPreferences;
  }
}
