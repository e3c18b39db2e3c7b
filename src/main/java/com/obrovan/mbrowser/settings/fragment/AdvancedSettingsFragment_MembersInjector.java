/*
 * Gives AdvancedSettingsFragment its one injected field. injectMembers asks the stored
 * UserPreferences provider once and assigns the result through the static setter.
 */
package com.obrovan.mbrowser.settings.fragment;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected field of AdvancedSettingsFragment directly, so it must stay non-private.
 */
public final class AdvancedSettingsFragment_MembersInjector implements MembersInjector<AdvancedSettingsFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public AdvancedSettingsFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<AdvancedSettingsFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new AdvancedSettingsFragment_MembersInjector(userPreferencesProvider);
  }

  /**
   * Asks the provider on every call, so re-injecting the same fragment replaces the field with
   * whatever the binding returns at that time.
   */
  @Override
  public void injectMembers(AdvancedSettingsFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(AdvancedSettingsFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
