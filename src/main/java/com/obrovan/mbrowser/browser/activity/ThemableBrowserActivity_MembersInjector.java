/*
 * Sets the single userPreferences field of a ThemableBrowserActivity from a stored provider:
 * create wraps the provider, and injectMembers calls get once and assigns the result through
 * injectUserPreferences.
 */
package com.obrovan.mbrowser.browser.activity;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected field of ThemableBrowserActivity directly, so it must stay non-private.
 */
public final class ThemableBrowserActivity_MembersInjector implements MembersInjector<ThemableBrowserActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ThemableBrowserActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ThemableBrowserActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ThemableBrowserActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ThemableBrowserActivity instance) {
    // Until this runs, reading userPreferences on the activity throws
    // UninitializedPropertyAccessException, because the Kotlin property is lateinit.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(ThemableBrowserActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
