/*
 * Supplies PreferencesHostsDataSourceProvider to the graph and builds a fresh instance on every
 * get() from the five providers stored by create. get() fetches them in constructor order, user
 * preferences first and application last, then calls newInstance, which can also be used on its
 * own when the dependencies are already in hand.
 */
package com.obrovan.mbrowser.adblock.source;

import android.app.Application;
import android.content.res.AssetManager;

import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new PreferencesHostsDataSourceProvider on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class PreferencesHostsDataSourceProvider_Factory implements Factory<PreferencesHostsDataSourceProvider> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * This provider yields a Single rather than a client, so the built instance receives a reactive
   * source of the OkHttpClient instead of the client itself; nothing here subscribes to it.
   */
  private final Provider<Single<OkHttpClient>> okHttpClientProvider;

  private final Provider<Application> applicationProvider;

  public PreferencesHostsDataSourceProvider_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<Single<OkHttpClient>> okHttpClientProvider,
      Provider<Application> applicationProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.loggerProvider = loggerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesHostsDataSourceProvider get() {
    // A provider that throws aborts the call before the constructor runs, so no partly built
    // instance escapes.
    return newInstance(userPreferencesProvider.get(), assetManagerProvider.get(), loggerProvider.get(), okHttpClientProvider.get(), applicationProvider.get());
  }

  public static PreferencesHostsDataSourceProvider_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<Single<OkHttpClient>> okHttpClientProvider,
      Provider<Application> applicationProvider) {
    return new PreferencesHostsDataSourceProvider_Factory(userPreferencesProvider, assetManagerProvider, loggerProvider, okHttpClientProvider, applicationProvider);
  }

  public static PreferencesHostsDataSourceProvider newInstance(UserPreferences userPreferences, AssetManager assetManager, Logger logger, Single<OkHttpClient> okHttpClient, Application application) {
    return new PreferencesHostsDataSourceProvider(userPreferences, assetManager, logger, okHttpClient, application);
  }
}
