/*
 * Builds ProxyUtils objects from three Providers kept at construction. get() asks each provider
 * for its value in constructor order and passes the three values to newInstance. newInstance also
 * lets code build a ProxyUtils from ready values without any providers. create() is a static form
 * of the constructor.
 */
package com.obrovan.mbrowser.utils;

import com.obrovan.mbrowser.preference.DeveloperPreferences;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.i2p.android.ui.I2PAndroidHelper;

/**
 * Builds a new ProxyUtils on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class ProxyUtils_Factory implements Factory<ProxyUtils> {
  /**
   * The provider is read on each get() call, not at construction, so its value can change between
   * builds.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<I2PAndroidHelper> i2PAndroidHelperProvider;

  /**
   * All three providers have distinct types, so a swapped argument fails to compile.
   */
  public ProxyUtils_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<I2PAndroidHelper> i2PAndroidHelperProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.i2PAndroidHelperProvider = i2PAndroidHelperProvider;
  }

  @Override
  public ProxyUtils get() {
    // Provider calls run left to right. If a later one throws, any values already fetched are
    // dropped and no object is built.
    return newInstance(userPreferencesProvider.get(), developerPreferencesProvider.get(), i2PAndroidHelperProvider.get());
  }

  public static ProxyUtils_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<I2PAndroidHelper> i2PAndroidHelperProvider) {
    return new ProxyUtils_Factory(userPreferencesProvider, developerPreferencesProvider, i2PAndroidHelperProvider);
  }

  public static ProxyUtils newInstance(UserPreferences userPreferences, DeveloperPreferences developerPreferences, I2PAndroidHelper i2PAndroidHelper) {
    return new ProxyUtils(userPreferences, developerPreferences, i2PAndroidHelper);
  }
}
