/*
 * Pairs a SharedPreferences provider with a ScreenSize provider. On each get() it asks each
 * provider once, in that order, and hands both values to the UserPreferences constructor through
 * newInstance.
 */
package com.obrovan.mbrowser.preference;

import android.content.SharedPreferences;

import com.obrovan.mbrowser.device.ScreenSize;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserPreferences on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class UserPreferences_Factory implements Factory<UserPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ScreenSize> screenSizeProvider;

  public UserPreferences_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ScreenSize> screenSizeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.screenSizeProvider = screenSizeProvider;
  }

  @Override
  public UserPreferences get() {
    // Two UserPreferences given the same SharedPreferences share state, because every property
    // reads and writes the key named after it, such as token.
    return newInstance(preferencesProvider.get(), screenSizeProvider.get());
  }

  public static UserPreferences_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ScreenSize> screenSizeProvider) {
    return new UserPreferences_Factory(preferencesProvider, screenSizeProvider);
  }

  public static UserPreferences newInstance(SharedPreferences preferences, ScreenSize screenSize) {
    return new UserPreferences(preferences, screenSize);
  }
}
