/*
 * Builds HistoryPageInitializer objects from three Providers kept at construction. On get() it
 * fetches the page factory, then the disk scheduler, then the foreground scheduler, and passes
 * them to newInstance. newInstance can also be called directly with ready values. create() wraps
 * the constructor as a static method.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.html.history.HistoryPageFactory;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new HistoryPageInitializer on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HistoryPageInitializer_Factory implements Factory<HistoryPageInitializer> {
  private final Provider<HistoryPageFactory> historyPageFactoryProvider;

  /**
   * Shares its type with foregroundSchedulerProvider, so argument position alone decides which
   * scheduler does disk work.
   */
  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * A swapped pair of Scheduler arguments compiles without error and gives each field the other's
   * scheduler.
   */
  public HistoryPageInitializer_Factory(
      Provider<HistoryPageFactory> historyPageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.historyPageFactoryProvider = historyPageFactoryProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public HistoryPageInitializer get() {
    // Providers are asked for new values on every call. A failing provider stops the build and
    // throws to the caller.
    return newInstance(historyPageFactoryProvider.get(), diskSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static HistoryPageInitializer_Factory create(
      Provider<HistoryPageFactory> historyPageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new HistoryPageInitializer_Factory(historyPageFactoryProvider, diskSchedulerProvider, foregroundSchedulerProvider);
  }

  public static HistoryPageInitializer newInstance(HistoryPageFactory historyPageFactory, Scheduler diskScheduler, Scheduler foregroundScheduler) {
    return new HistoryPageInitializer(historyPageFactory, diskScheduler, foregroundScheduler);
  }
}
