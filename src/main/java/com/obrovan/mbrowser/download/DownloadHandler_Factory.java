/*
 * Supplies DownloadHandler instances. One Provider per constructor argument is kept, and each
 * get() reads all six and passes them to newInstance in constructor order. The static create
 * builds the factory from providers, while newInstance builds the handler from ready values.
 */
package com.obrovan.mbrowser.download;

import android.app.DownloadManager;

import com.obrovan.mbrowser.database.downloads.DownloadsDatabase;
import com.obrovan.mbrowser.log.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new DownloadHandler on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class DownloadHandler_Factory implements Factory<DownloadHandler> {
  private final Provider<DownloadsDatabase> downloadsRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  /**
   * Three providers share the Scheduler type: database, network and main are told apart only by
   * position, so their order here, in get() and in the constructor must stay aligned.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public DownloadHandler_Factory(
      Provider<DownloadsDatabase> downloadsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Logger> loggerProvider) {
    // The providers are only stored; no dependency is resolved until get().
    this.downloadsRepositoryProvider = downloadsRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DownloadHandler get() {
    // Each call draws from every provider and builds a new handler; keeping one shared instance is
    // left to the component holding the singleton scope.
    return newInstance(downloadsRepositoryProvider.get(), downloadManagerProvider.get(), databaseSchedulerProvider.get(), networkSchedulerProvider.get(), mainSchedulerProvider.get(), loggerProvider.get());
  }

  public static DownloadHandler_Factory create(
      Provider<DownloadsDatabase> downloadsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Logger> loggerProvider) {
    return new DownloadHandler_Factory(downloadsRepositoryProvider, downloadManagerProvider, databaseSchedulerProvider, networkSchedulerProvider, mainSchedulerProvider, loggerProvider);
  }

  /**
   * get() uses this method, and it can be called directly when the six values are already at hand.
   */
  public static DownloadHandler newInstance(DownloadsDatabase downloadsRepository, DownloadManager downloadManager, Scheduler databaseScheduler, Scheduler networkScheduler, Scheduler mainScheduler, Logger logger) {
    return new DownloadHandler(downloadsRepository, downloadManager, databaseScheduler, networkScheduler, mainScheduler, logger);
  }
}
