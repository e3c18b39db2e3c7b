/*
 * Fills the four injected fields of an existing LightningDownloadListener. injectMembers reads one
 * value from each stored provider and assigns it through the static inject methods, which write
 * the fields directly. Those methods can also set a single field from a ready value.
 */
package com.obrovan.mbrowser.download;

import com.obrovan.mbrowser.database.downloads.DownloadsDatabase;
import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of LightningDownloadListener directly, so they must stay non-private.
 */
public final class LightningDownloadListener_MembersInjector implements MembersInjector<LightningDownloadListener> {
  /**
   * Providers are kept rather than values, so every injectMembers call draws from them again.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<DownloadsDatabase> downloadsRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public LightningDownloadListener_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<DownloadsDatabase> downloadsRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<LightningDownloadListener> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<DownloadsDatabase> downloadsRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new LightningDownloadListener_MembersInjector(userPreferencesProvider, downloadHandlerProvider, downloadsRepositoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LightningDownloadListener instance) {
    // Fields are set one at a time in declaration order; if a provider throws, the fields set
    // before it keep their values and the later ones stay uninitialized.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectDownloadHandler(instance, downloadHandlerProvider.get());
    injectDownloadsRepository(instance, downloadsRepositoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * A plain assignment to the field, which Kotlin exposes because it is lateinit; a later call
   * replaces the earlier value.
   */
  public static void injectUserPreferences(LightningDownloadListener instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDownloadHandler(LightningDownloadListener instance, DownloadHandler downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }

  public static void injectDownloadsRepository(LightningDownloadListener instance, DownloadsDatabase downloadsRepository) {
    instance.downloadsRepository = downloadsRepository;
  }

  public static void injectLogger(LightningDownloadListener instance, Logger logger) {
    instance.logger = logger;
  }
}
