/*
 * Injects a UserActivity with a single dependency, its UserPreferences. injectMembers fetches a
 * value from the stored Provider on each call and assigns it through the static setter.
 */
package com.obrovan.mbrowser.user;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public UserActivity_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new UserActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // Because get runs here, the provider is consulted only when an activity is injected, not when
    // the injector is built.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(UserActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
