/*
 * Keeps one SharedPreferences provider and builds a DeveloperPreferences from whatever that
 * provider yields each time get() runs.
 */
package com.obrovan.mbrowser.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeveloperPreferences on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class DeveloperPreferences_Factory implements Factory<DeveloperPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DeveloperPreferences_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeveloperPreferences get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Only wraps the provider in a new factory. The provider is asked for a value when get() runs,
   * not here.
   */
  public static DeveloperPreferences_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DeveloperPreferences_Factory(preferencesProvider);
  }

  public static DeveloperPreferences newInstance(SharedPreferences preferences) {
    return new DeveloperPreferences(preferences);
  }
}
