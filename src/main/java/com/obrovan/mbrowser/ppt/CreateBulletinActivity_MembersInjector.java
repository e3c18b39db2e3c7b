/*
 * Sets CreateBulletinActivity's mUserPreferences for Dagger: create wraps a Provider in a new
 * injector, and each injectMembers call fetches a value from it and passes that to the static
 * field setter.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBulletinActivity_MembersInjector implements MembersInjector<CreateBulletinActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public CreateBulletinActivity_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<CreateBulletinActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new CreateBulletinActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(CreateBulletinActivity instance) {
    // The field is replaced on every call, so injecting the same activity twice leaves it holding
    // the second value from the provider.
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  public static void injectMUserPreferences(CreateBulletinActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
