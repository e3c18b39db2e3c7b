/*
 * Builds DownloadPageInitializer objects from three Providers held for the factory's lifetime.
 * get() fetches a page factory, a disk scheduler and a foreground scheduler in that order and
 * passes them to newInstance. newInstance builds an initializer from ready values without any
 * providers. create() returns a new factory over the given providers.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.html.download.DownloadPageFactory;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new DownloadPageInitializer on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class DownloadPageInitializer_Factory implements Factory<DownloadPageInitializer> {
  private final Provider<DownloadPageFactory> downloadPageFactoryProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so nothing in the types stops them
   * from being mixed up.
   */
  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Argument order must match the fields. Passing the foreground provider second still compiles,
   * but the two schedulers trade roles.
   */
  public DownloadPageInitializer_Factory(
      Provider<DownloadPageFactory> downloadPageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.downloadPageFactoryProvider = downloadPageFactoryProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public DownloadPageInitializer get() {
    // Each call fetches new values from all three providers. If any provider throws, no object is
    // returned.
    return newInstance(downloadPageFactoryProvider.get(), diskSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static DownloadPageInitializer_Factory create(
      Provider<DownloadPageFactory> downloadPageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new DownloadPageInitializer_Factory(downloadPageFactoryProvider, diskSchedulerProvider, foregroundSchedulerProvider);
  }

  public static DownloadPageInitializer newInstance(DownloadPageFactory downloadPageFactory, Scheduler diskScheduler, Scheduler foregroundScheduler) {
    return new DownloadPageInitializer(downloadPageFactory, diskScheduler, foregroundScheduler);
  }
}
