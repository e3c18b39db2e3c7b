/*
 * Supplies DownloadPageFactory instances. get() reads the four stored providers and passes the
 * values to newInstance in constructor order. create builds the factory from providers, and
 * newInstance builds directly from values.
 */
package com.obrovan.mbrowser.html.download;

import android.app.Application;

import com.obrovan.mbrowser.database.downloads.DownloadsDatabase;
import com.obrovan.mbrowser.html.ListPageReader;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DownloadPageFactory on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class DownloadPageFactory_Factory implements Factory<DownloadPageFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Named after the constructor's manager parameter, which receives the downloads database.
   */
  private final Provider<DownloadsDatabase> managerProvider;

  private final Provider<ListPageReader> listPageReaderProvider;

  public DownloadPageFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DownloadsDatabase> managerProvider,
      Provider<ListPageReader> listPageReaderProvider) {
    // The providers are only stored; none is read until get().
    this.applicationProvider = applicationProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.managerProvider = managerProvider;
    this.listPageReaderProvider = listPageReaderProvider;
  }

  @Override
  public DownloadPageFactory get() {
    // Reads the providers in the constructor's order: application, preferences, database, reader.
    return newInstance(applicationProvider.get(), userPreferencesProvider.get(), managerProvider.get(), listPageReaderProvider.get());
  }

  public static DownloadPageFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DownloadsDatabase> managerProvider,
      Provider<ListPageReader> listPageReaderProvider) {
    return new DownloadPageFactory_Factory(applicationProvider, userPreferencesProvider, managerProvider, listPageReaderProvider);
  }

  /**
   * get() uses this too, and it can be called directly when all four values are at hand.
   */
  public static DownloadPageFactory newInstance(Application application, UserPreferences userPreferences, DownloadsDatabase manager, ListPageReader listPageReader) {
    return new DownloadPageFactory(application, userPreferences, manager, listPageReader);
  }
}
