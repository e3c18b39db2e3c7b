/*
 * Supplies HistoryPageFactory instances. get() reads the three stored providers and hands the
 * values to newInstance, which calls the constructor; create builds the factory from providers.
 */
package com.obrovan.mbrowser.html.history;

import android.app.Application;

import com.obrovan.mbrowser.database.history.HistoryDatabase;
import com.obrovan.mbrowser.html.ListPageReader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HistoryPageFactory on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HistoryPageFactory_Factory implements Factory<HistoryPageFactory> {
  /**
   * The fields follow the constructor's order, which puts the list page reader before the
   * application.
   */
  private final Provider<ListPageReader> listPageReaderProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<HistoryDatabase> historyRepositoryProvider;

  public HistoryPageFactory_Factory(
      Provider<ListPageReader> listPageReaderProvider,
      Provider<Application> applicationProvider,
      Provider<HistoryDatabase> historyRepositoryProvider) {
    this.listPageReaderProvider = listPageReaderProvider;
    this.applicationProvider = applicationProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryPageFactory get() {
    // Argument order mirrors the constructor: reader, application, history database; each call
    // draws from all three providers.
    return newInstance(listPageReaderProvider.get(), applicationProvider.get(), historyRepositoryProvider.get());
  }

  public static HistoryPageFactory_Factory create(
      Provider<ListPageReader> listPageReaderProvider,
      Provider<Application> applicationProvider,
      Provider<HistoryDatabase> historyRepositoryProvider) {
    return new HistoryPageFactory_Factory(listPageReaderProvider, applicationProvider, historyRepositoryProvider);
  }

  /**
   * Builds straight from ready values, without providers.
   */
  public static HistoryPageFactory newInstance(ListPageReader listPageReader, Application application, HistoryDatabase historyRepository) {
    return new HistoryPageFactory(listPageReader, application, historyRepository);
  }
}
