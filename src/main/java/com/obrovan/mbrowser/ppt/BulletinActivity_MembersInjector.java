/*
 * Injects UserPreferences into BulletinActivity for Dagger: injectMembers asks the stored Provider
 * for a value and hands it to the static setter, which writes the activity's mUserPreferences
 * field directly.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinActivity_MembersInjector implements MembersInjector<BulletinActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public BulletinActivity_MembersInjector(Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<BulletinActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new BulletinActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(BulletinActivity instance) {
    // get() runs on every call, so whether two activities share one UserPreferences depends on how
    // the provider is scoped.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(BulletinActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
