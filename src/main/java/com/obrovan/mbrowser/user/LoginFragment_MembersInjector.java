/*
 * Does for a LoginFragment what the activity injector does for its activity. It holds one Provider
 * for the NetworkConnectivityModel and one for the UserPreferences. injectMembers pulls one value
 * from each provider and passes it to a static setter that writes the fragment's field directly.
 */
package com.obrovan.mbrowser.user;

import com.obrovan.mbrowser.network.NetworkConnectivityModel;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<NetworkConnectivityModel> networkConnectivityModelProvider;

  private final Provider<UserPreferences> mUserPreferencesProvider;

  public LoginFragment_MembersInjector(
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    this.networkConnectivityModelProvider = networkConnectivityModelProvider;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider,
      Provider<UserPreferences> mUserPreferencesProvider) {
    return new LoginFragment_MembersInjector(
        networkConnectivityModelProvider, mUserPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The connectivity model is assigned before the preferences, and each call fetches a new value
    // from both providers.
    injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
  }

  /**
   * This assigns the fragment's field directly, without a null check, so a null from the provider
   * is stored as is.
   */
  public static void injectNetworkConnectivityModel(LoginFragment instance,
      NetworkConnectivityModel networkConnectivityModel) {
    instance.networkConnectivityModel = networkConnectivityModel;
  }

  public static void injectMUserPreferences(LoginFragment instance,
      UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }
}
