/*
 * Gives UserCenterActivity its UserPreferences for Dagger: injectMembers fetches one value from
 * the held Provider and the static setter assigns it to the activity's mUserPreferences field.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterActivity_MembersInjector implements MembersInjector<UserCenterActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public UserCenterActivity_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<UserCenterActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new UserCenterActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(UserCenterActivity instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * Callable directly with any UserPreferences value, bypassing the provider entirely.
   */
  public static void injectMUserPreferences(UserCenterActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
