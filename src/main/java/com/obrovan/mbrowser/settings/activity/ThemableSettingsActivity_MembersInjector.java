/*
 * Sets userPreferences on a ThemableSettingsActivity. create wraps a UserPreferences provider, and
 * each injectMembers call asks it once and writes the result through the static setter.
 */
package com.obrovan.mbrowser.settings.activity;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected field of ThemableSettingsActivity directly, so it must stay non-private.
 */
public final class ThemableSettingsActivity_MembersInjector implements MembersInjector<ThemableSettingsActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ThemableSettingsActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ThemableSettingsActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ThemableSettingsActivity_MembersInjector(userPreferencesProvider);
  }

  /**
   * The declared type is abstract, so the instance passed here is always a subclass, such as
   * SettingsActivity.
   */
  @Override
  public void injectMembers(ThemableSettingsActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(ThemableSettingsActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
