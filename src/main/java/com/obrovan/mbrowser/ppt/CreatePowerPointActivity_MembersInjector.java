/*
 * Provides Dagger member injection for CreatePowerPointActivity: the one Provider given at
 * construction is kept final, and every injectMembers call reads a UserPreferences from it and
 * stores it in the activity's mUserPreferences field.
 */
package com.obrovan.mbrowser.ppt;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePowerPointActivity_MembersInjector implements MembersInjector<CreatePowerPointActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  public CreatePowerPointActivity_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<CreatePowerPointActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new CreatePowerPointActivity_MembersInjector(mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(CreatePowerPointActivity instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so mUserPreferences must stay visible within this package rather
   * than private.
   */
  public static void injectMUserPreferences(CreatePowerPointActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
