/*
 * Fills the user-preferences field of a DisplaySettingsFragment. A Provider is kept at
 * construction, and on each injectMembers call the value it returns goes through the static
 * setter. The setter can also be called alone, for example to give a fragment a chosen value.
 */
package com.obrovan.mbrowser.settings.fragment;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected field of DisplaySettingsFragment directly, so it must stay non-private.
 */
public final class DisplaySettingsFragment_MembersInjector implements MembersInjector<DisplaySettingsFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public DisplaySettingsFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<DisplaySettingsFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new DisplaySettingsFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(DisplaySettingsFragment instance) {
    // Each call gets a new value from the provider, so the provider decides whether fragments
    // share one object.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(DisplaySettingsFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
