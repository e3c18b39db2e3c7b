/*
 * Injects UserPreferences into BulletinFragment for Dagger, pulling one value from the held
 * Provider per injectMembers call and assigning it to the fragment's mUserPreferences field.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinFragment_MembersInjector implements MembersInjector<BulletinFragment> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public BulletinFragment_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<BulletinFragment> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new BulletinFragment_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(BulletinFragment instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * Static so the field can be set with a value already in hand, without a provider; the argument
   * is stored as given, null included.
   */
  public static void injectMUserPreferences(BulletinFragment instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
