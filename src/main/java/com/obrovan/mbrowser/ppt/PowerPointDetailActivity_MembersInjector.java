/*
 * Fills PowerPointDetailActivity's mUserPreferences for Dagger; injectMembers fetches a value from
 * the stored Provider and delegates to the static setter that does the assignment.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPointDetailActivity_MembersInjector implements MembersInjector<PowerPointDetailActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public PowerPointDetailActivity_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<PowerPointDetailActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new PowerPointDetailActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(PowerPointDetailActivity instance) {
    // This is the only place this injector sets the field, so the activity must be injected before
    // its code reads mUserPreferences.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(PowerPointDetailActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
