/*
 * Fills the 22 injected fields of a BrowserActivity from providers handed in when the injector is
 * built. The constructor and create only store those providers. Nothing is fetched until
 * injectMembers runs, which calls get once on each provider, in declaration order, and passes each
 * value to the matching static inject method. Each static method is one direct field write, so it
 * can also set a single field by itself. The only state is the final provider fields, so one
 * injector can fill any number of activities.
 */
package com.obrovan.mbrowser.browser.activity;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.obrovan.mbrowser.browser.SearchBoxModel;
import com.obrovan.mbrowser.browser.TabsManager;
import com.obrovan.mbrowser.browser.cleanup.DelegatingExitCleanup;
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.database.history.HistoryDatabase;
import com.obrovan.mbrowser.dialog.LightningDialogBuilder;
import com.obrovan.mbrowser.html.bookmark.BookmarkPageFactory;
import com.obrovan.mbrowser.html.history.HistoryPageFactory;
import com.obrovan.mbrowser.html.homepage.HomePageFactory;
import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.search.SearchEngineProvider;
import com.obrovan.mbrowser.utils.ProxyUtils;
import com.obrovan.mbrowser.view.DownloadPageInitializer;
import com.obrovan.mbrowser.view.HistoryPageInitializer;
import com.obrovan.mbrowser.view.HomePageInitializer;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of BrowserActivity directly, so they must stay non-private.
 */
public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  /**
   * Holds a Provider rather than a BookmarkDatabase, so building the injector creates no database
   * object. The value is fetched only inside injectMembers, once per call, and the same holds for
   * every provider field below.
   */
  private final Provider<BookmarkDatabase> bookmarkManagerProvider;

  private final Provider<HistoryDatabase> historyModelProvider;

  private final Provider<SearchBoxModel> searchBoxModelProvider;

  private final Provider<SearchEngineProvider> searchEngineProviderProvider;

  /**
   * The three Android service providers are stored like the rest; this class never looks the
   * services up itself and only calls get on whatever Provider was passed in.
   */
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * diskScheduler, databaseScheduler and mainScheduler share the type Provider<Scheduler>, so the
   * compiler cannot tell them apart. Only argument position in the constructor and create ties
   * each one to its field. Swapping two of those arguments still compiles and would, for example,
   * hand the main scheduler to databaseScheduler.
   */
  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<TabsManager> tabsManagerProvider;

  private final Provider<HomePageFactory> homePageFactoryProvider;

  private final Provider<BookmarkPageFactory> bookmarkPageFactoryProvider;

  private final Provider<HistoryPageFactory> historyPageFactoryProvider;

  private final Provider<HistoryPageInitializer> historyPageInitializerProvider;

  private final Provider<DownloadPageInitializer> downloadPageInitializerProvider;

  private final Provider<HomePageInitializer> homePageInitializerProvider;

  private final Provider<Handler> mainHandlerProvider;

  private final Provider<ProxyUtils> proxyUtilsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider;

  /**
   * Typed as the concrete DelegatingExitCleanup, so BrowserActivity.exitCleanup must be declared
   * with a type that DelegatingExitCleanup can be assigned to.
   */
  private final Provider<DelegatingExitCleanup> exitCleanupProvider;

  /**
   * Stores the providers without checking them. A null provider is not noticed here and fails with
   * a NullPointerException only when injectMembers calls get on it.
   */
  public BrowserActivity_MembersInjector(
      Provider<BookmarkDatabase> bookmarkManagerProvider,
      Provider<HistoryDatabase> historyModelProvider,
      Provider<SearchBoxModel> searchBoxModelProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<TabsManager> tabsManagerProvider,
      Provider<HomePageFactory> homePageFactoryProvider,
      Provider<BookmarkPageFactory> bookmarkPageFactoryProvider,
      Provider<HistoryPageFactory> historyPageFactoryProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider,
      Provider<DelegatingExitCleanup> exitCleanupProvider) {
    // These lines only copy references, so their order has no effect; nothing is fetched until
    // injectMembers runs.
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.historyModelProvider = historyModelProvider;
    this.searchBoxModelProvider = searchBoxModelProvider;
    this.searchEngineProviderProvider = searchEngineProviderProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.tabsManagerProvider = tabsManagerProvider;
    this.homePageFactoryProvider = homePageFactoryProvider;
    this.bookmarkPageFactoryProvider = bookmarkPageFactoryProvider;
    this.historyPageFactoryProvider = historyPageFactoryProvider;
    this.historyPageInitializerProvider = historyPageInitializerProvider;
    this.downloadPageInitializerProvider = downloadPageInitializerProvider;
    this.homePageInitializerProvider = homePageInitializerProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.proxyUtilsProvider = proxyUtilsProvider;
    this.loggerProvider = loggerProvider;
    this.bookmarksDialogBuilderProvider = bookmarksDialogBuilderProvider;
    this.exitCleanupProvider = exitCleanupProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor; it adds no
   * checks and no caching, so each call returns a new injector.
   */
  public static MembersInjector<BrowserActivity> create(
      Provider<BookmarkDatabase> bookmarkManagerProvider,
      Provider<HistoryDatabase> historyModelProvider,
      Provider<SearchBoxModel> searchBoxModelProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<TabsManager> tabsManagerProvider,
      Provider<HomePageFactory> homePageFactoryProvider,
      Provider<BookmarkPageFactory> bookmarkPageFactoryProvider,
      Provider<HistoryPageFactory> historyPageFactoryProvider,
      Provider<HistoryPageInitializer> historyPageInitializerProvider,
      Provider<DownloadPageInitializer> downloadPageInitializerProvider,
      Provider<HomePageInitializer> homePageInitializerProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Logger> loggerProvider,
      Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider,
      Provider<DelegatingExitCleanup> exitCleanupProvider) {
    // Arguments are forwarded strictly by position, which is the only thing keeping the three
    // Scheduler providers attached to the right fields.
    return new BrowserActivity_MembersInjector(bookmarkManagerProvider, historyModelProvider, searchBoxModelProvider, searchEngineProviderProvider, inputMethodManagerProvider, clipboardManagerProvider, notificationManagerProvider, diskSchedulerProvider, databaseSchedulerProvider, mainSchedulerProvider, tabsManagerProvider, homePageFactoryProvider, bookmarkPageFactoryProvider, historyPageFactoryProvider, historyPageInitializerProvider, downloadPageInitializerProvider, homePageInitializerProvider, mainHandlerProvider, proxyUtilsProvider, loggerProvider, bookmarksDialogBuilderProvider, exitCleanupProvider);
  }

  /**
   * Fetches and assigns every field in the fixed order below, calling get exactly once per
   * provider per call. If a get throws, the exception propagates and every field after it stays
   * unset. If the logger provider fails, for instance, the first 19 fields are set and logger,
   * bookmarksDialogBuilder and exitCleanup are not. Calling this twice on the same activity
   * fetches again and overwrites each field.
   */
  @Override
  public void injectMembers(BrowserActivity instance) {
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
    injectHistoryModel(instance, historyModelProvider.get());
    injectSearchBoxModel(instance, searchBoxModelProvider.get());
    injectSearchEngineProvider(instance, searchEngineProviderProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectClipboardManager(instance, clipboardManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    // The three schedulers are assigned back to back, each from its own provider, so whether any
    // two end up as the same Scheduler depends only on what those providers return.
    injectDiskScheduler(instance, diskSchedulerProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectTabsManager(instance, tabsManagerProvider.get());
    injectHomePageFactory(instance, homePageFactoryProvider.get());
    injectBookmarkPageFactory(instance, bookmarkPageFactoryProvider.get());
    injectHistoryPageFactory(instance, historyPageFactoryProvider.get());
    injectHistoryPageInitializer(instance, historyPageInitializerProvider.get());
    injectDownloadPageInitializer(instance, downloadPageInitializerProvider.get());
    injectHomePageInitializer(instance, homePageInitializerProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectProxyUtils(instance, proxyUtilsProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectBookmarksDialogBuilder(instance, bookmarksDialogBuilderProvider.get());
    // Last assignment, so exitCleanup is set only after every other provider has returned without
    // throwing.
    injectExitCleanup(instance, exitCleanupProvider.get());
  }

  /**
   * Each static inject method is one plain field write with no null check. It can set a single
   * field without going through providers, and a null argument is stored as null.
   */
  public static void injectBookmarkManager(BrowserActivity instance, BookmarkDatabase bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }

  public static void injectHistoryModel(BrowserActivity instance, HistoryDatabase historyModel) {
    instance.historyModel = historyModel;
  }

  public static void injectSearchBoxModel(BrowserActivity instance, SearchBoxModel searchBoxModel) {
    instance.searchBoxModel = searchBoxModel;
  }

  public static void injectSearchEngineProvider(BrowserActivity instance, SearchEngineProvider searchEngineProvider) {
    instance.searchEngineProvider = searchEngineProvider;
  }

  public static void injectInputMethodManager(BrowserActivity instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectClipboardManager(BrowserActivity instance, ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectNotificationManager(BrowserActivity instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * Same shape as the other two scheduler setters. Because all three take a Scheduler, calling the
   * wrong one compiles and silently sets the wrong field.
   */
  public static void injectDiskScheduler(BrowserActivity instance, Scheduler diskScheduler) {
    instance.diskScheduler = diskScheduler;
  }

  public static void injectDatabaseScheduler(BrowserActivity instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(BrowserActivity instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectTabsManager(BrowserActivity instance, TabsManager tabsManager) {
    instance.tabsManager = tabsManager;
  }

  public static void injectHomePageFactory(BrowserActivity instance, HomePageFactory homePageFactory) {
    instance.homePageFactory = homePageFactory;
  }

  public static void injectBookmarkPageFactory(BrowserActivity instance, BookmarkPageFactory bookmarkPageFactory) {
    instance.bookmarkPageFactory = bookmarkPageFactory;
  }

  public static void injectHistoryPageFactory(BrowserActivity instance, HistoryPageFactory historyPageFactory) {
    instance.historyPageFactory = historyPageFactory;
  }

  public static void injectHistoryPageInitializer(BrowserActivity instance, HistoryPageInitializer historyPageInitializer) {
    instance.historyPageInitializer = historyPageInitializer;
  }

  public static void injectDownloadPageInitializer(BrowserActivity instance, DownloadPageInitializer downloadPageInitializer) {
    instance.downloadPageInitializer = downloadPageInitializer;
  }

  public static void injectHomePageInitializer(BrowserActivity instance, HomePageInitializer homePageInitializer) {
    instance.homePageInitializer = homePageInitializer;
  }

  public static void injectMainHandler(BrowserActivity instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectProxyUtils(BrowserActivity instance, ProxyUtils proxyUtils) {
    instance.proxyUtils = proxyUtils;
  }

  public static void injectLogger(BrowserActivity instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectBookmarksDialogBuilder(BrowserActivity instance, LightningDialogBuilder bookmarksDialogBuilder) {
    instance.bookmarksDialogBuilder = bookmarksDialogBuilder;
  }

  /**
   * Stores the DelegatingExitCleanup as given; this injector never calls cleanUp on it.
   */
  public static void injectExitCleanup(BrowserActivity instance, DelegatingExitCleanup exitCleanup) {
    instance.exitCleanup = exitCleanup;
  }
}
