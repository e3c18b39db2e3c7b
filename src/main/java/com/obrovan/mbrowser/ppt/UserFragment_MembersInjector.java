/*
 * Injects UserPreferences into UserFragment for Dagger by reading the stored Provider once per
 * injectMembers call and assigning the result to the fragment's mUserPreferences field.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  /**
   * Final and set only in the constructor, so one injector always draws from the same provider.
   */
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public UserFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new UserFragment_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(UserFragment instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
