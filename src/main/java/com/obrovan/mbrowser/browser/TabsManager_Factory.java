/*
 * Supplies TabsManager to the graph. create stores ten providers, and each get() pulls one value
 * from each of them in constructor order and passes them to newInstance, which calls the
 * constructor. Nothing here keeps the result, so whether callers share one TabsManager depends on
 * how the component wraps this factory. This matters to BrowserActivity, whose onCreate reopens
 * existing tabs only when the TabsManager it receives already holds some.
 */
package com.obrovan.mbrowser.browser;

import android.app.Application;

import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.search.SearchEngineProvider;
import com.obrovan.mbrowser.view.BookmarkPageInitializer;
import com.obrovan.mbrowser.view.DownloadPageInitializer;
import com.obrovan.mbrowser.view.HistoryPageInitializer;
import com.obrovan.mbrowser.view.HomePageInitializer;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new TabsManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class TabsManager_Factory implements Factory<TabsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<SearchEngineProvider> searchEngineProviderProvider;

  /**
   * The database, disk and main Scheduler providers are told apart only by position, so swapping
   * two of them still compiles but gives TabsManager the wrong scheduler for that role.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The value from this provider is passed into every LightningView that TabsManager.newTab
   * constructs.
   */
  private final Provider<HomePageInitializer> homePageInitializerProvider;

  private final Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider;

  private final Provider<HistoryPageInitializer> historyPageInitializerProvider;

  private final Provider<DownloadPageInitializer> downloadPageInitializerProvider;

  private final Provider<Logger> loggerProvider;

  public TabsManager_Factory(
      Provider<Application> applicationProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<Logger> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.searchEngineProviderProvider = searchEngineProviderProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.homePageInitializerProvider = homePageInitializerProvider;
    this.bookmarkPageInitializerProvider = bookmarkPageInitializerProvider;
    this.historyPageInitializerProvider = historyPageInitializerProvider;
    this.downloadPageInitializerProvider = downloadPageInitializerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TabsManager get() {
    // Every call asks all ten providers for a value before building anything. With unscoped
    // providers this means new initializers and a new logger for each TabsManager, and a provider
    // that throws stops construction.
    return newInstance(applicationProvider.get(), searchEngineProviderProvider.get(), databaseSchedulerProvider.get(), diskSchedulerProvider.get(), mainSchedulerProvider.get(), homePageInitializerProvider.get(), bookmarkPageInitializerProvider.get(), historyPageInitializerProvider.get(), downloadPageInitializerProvider.get(), loggerProvider.get());
  }

  public static TabsManager_Factory create(
      Provider<Application> applicationProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<Logger> loggerProvider) {
    // create does not check its arguments, so a null provider only fails later, when get() calls
    // it.
    return new TabsManager_Factory(applicationProvider, searchEngineProviderProvider, databaseSchedulerProvider, diskSchedulerProvider, mainSchedulerProvider, homePageInitializerProvider, bookmarkPageInitializerProvider, historyPageInitializerProvider, downloadPageInitializerProvider, loggerProvider);
  }

  /**
   * Builds directly from values already at hand; the parameters follow the TabsManager
   * constructor, from application first to logger last.
   */
  public static TabsManager newInstance(Application application, SearchEngineProvider searchEngineProvider, Scheduler databaseScheduler, Scheduler diskScheduler, Scheduler mainScheduler, HomePageInitializer homePageInitializer, BookmarkPageInitializer bookmarkPageInitializer, HistoryPageInitializer historyPageInitializer, DownloadPageInitializer downloadPageInitializer, Logger logger) {
    return new TabsManager(application, searchEngineProvider, databaseScheduler, diskScheduler, mainScheduler, homePageInitializer, bookmarkPageInitializer, historyPageInitializer, downloadPageInitializer, logger);
  }
}
