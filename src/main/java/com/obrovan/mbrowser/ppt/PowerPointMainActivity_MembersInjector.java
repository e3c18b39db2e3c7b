/*
 * Injects UserPreferences into PowerPointMainActivity for Dagger: the static create method builds
 * an injector around a Provider, and injectMembers copies one value from that provider into the
 * activity's mUserPreferences field.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerPointMainActivity_MembersInjector implements MembersInjector<PowerPointMainActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public PowerPointMainActivity_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<PowerPointMainActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new PowerPointMainActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(PowerPointMainActivity instance) {
    // A fresh get() is made on each call; this injector caches no value of its own.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(PowerPointMainActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
