/*
 * Sets UserOrLoginFragment's mUserPreferences for Dagger: create or the constructor stores a
 * Provider, and injectMembers asks it for a value and writes that into the fragment field through
 * the static setter.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserOrLoginFragment_MembersInjector implements MembersInjector<UserOrLoginFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public UserOrLoginFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<UserOrLoginFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new UserOrLoginFragment_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(UserOrLoginFragment instance) {
    // An exception from get() propagates and leaves the field unchanged, because the assignment
    // only happens after the value is obtained.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(UserOrLoginFragment instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
