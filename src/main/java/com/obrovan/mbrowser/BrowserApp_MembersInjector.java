/*
 * Fills the five @Inject fields of BrowserApp, one from each Provider, when the component's inject
 * call reaches injectMembers. Each Provider is asked for its value at injection time, not when
 * this object is built, so a scoped provider hands back its shared instance and an unscoped one a
 * new object. The static inject methods write a single field each and can be called on their own.
 */
package com.obrovan.mbrowser;

import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.device.BuildInfo;
import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.preference.DeveloperPreferences;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of BrowserApp directly, so they must stay non-private.
 */
public final class BrowserApp_MembersInjector implements MembersInjector<BrowserApp> {
  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<BookmarkDatabase> bookmarkModelProvider;

  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public BrowserApp_MembersInjector(
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<BookmarkDatabase> bookmarkModelProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Logger> loggerProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.bookmarkModelProvider = bookmarkModelProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  /**
   * create only forwards to the constructor, giving the component a static entry point with the
   * same argument order.
   */
  public static MembersInjector<BrowserApp> create(
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<BookmarkDatabase> bookmarkModelProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Logger> loggerProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new BrowserApp_MembersInjector(developerPreferencesProvider, bookmarkModelProvider, databaseSchedulerProvider, loggerProvider, buildInfoProvider);
  }

  /**
   * Fields are assigned in declaration order, and every provider is asked once per call, so
   * calling injectMembers again replaces every field with whatever the providers return at that
   * moment.
   */
  @Override
  public void injectMembers(BrowserApp instance) {
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectBookmarkModel(instance, bookmarkModelProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  public static void injectDeveloperPreferences(BrowserApp instance, DeveloperPreferences developerPreferences) {
    instance.developerPreferences = developerPreferences;
  }

  public static void injectBookmarkModel(BrowserApp instance, BookmarkDatabase bookmarkModel) {
    instance.bookmarkModel = bookmarkModel;
  }

  public static void injectDatabaseScheduler(BrowserApp instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectLogger(BrowserApp instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectBuildInfo(BrowserApp instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
