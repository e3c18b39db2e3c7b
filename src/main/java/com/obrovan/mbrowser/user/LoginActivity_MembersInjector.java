/*
 * Sets the two injected fields of a LoginActivity, its NetworkConnectivityModel and its
 * UserPreferences, under Dagger's MembersInjector contract. The injector is built through create
 * with one Provider per field, and injectMembers is then called on an activity that already
 * exists.
 */
package com.obrovan.mbrowser.user;

import com.obrovan.mbrowser.network.NetworkConnectivityModel;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NetworkConnectivityModel> networkConnectivityModelProvider;

  private final Provider<UserPreferences> mUserPreferencesProvider;

  public LoginActivity_MembersInjector(
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.networkConnectivityModelProvider = networkConnectivityModelProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new LoginActivity_MembersInjector(
        networkConnectivityModelProvider, mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call asks both providers again, so whether activities share an instance depends on each
    // provider's scope.
    injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * This static setter assigns the field without needing an injector, so the field must be visible
   * from this package.
   */
  public static void injectNetworkConnectivityModel(LoginActivity instance,
      NetworkConnectivityModel networkConnectivityModel) {
    instance.networkConnectivityModel = networkConnectivityModel;
  }

  public static void injectMUserPreferences(LoginActivity instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
