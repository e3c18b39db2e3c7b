package com.obrovan.mbrowser.database.adblock;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HostsRepositoryInfo on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HostsRepositoryInfo_Factory implements Factory<HostsRepositoryInfo> {
  private final Provider<SharedPreferences> preferencesProvider;

  public HostsRepositoryInfo_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HostsRepositoryInfo get() {
    return newInstance(preferencesProvider.get());
  }

  public static HostsRepositoryInfo_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new HostsRepositoryInfo_Factory(preferencesProvider);
  }

  public static HostsRepositoryInfo newInstance(SharedPreferences preferences) {
    return new HostsRepositoryInfo(preferences);
  }
}
