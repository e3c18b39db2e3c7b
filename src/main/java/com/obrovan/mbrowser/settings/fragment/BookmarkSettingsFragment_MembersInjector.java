/*
 * Assigns the seven injected fields of BookmarkSettingsFragment. The constructor only stores one
 * provider per field. injectMembers then asks each provider for one value and writes it through
 * the matching static setter, in declaration order from the bookmark database to the logger.
 * Because the static setters take ready values, a component that already holds one dependency can
 * set that field alone without this injector's providers.
 */
package com.obrovan.mbrowser.settings.fragment;

import android.app.Application;

import com.obrovan.mbrowser.bookmark.LegacyBookmarkImporter;
import com.obrovan.mbrowser.bookmark.NetscapeBookmarkFormatImporter;
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.log.Logger;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of BookmarkSettingsFragment directly, so they must stay non-private.
 */
public final class BookmarkSettingsFragment_MembersInjector implements MembersInjector<BookmarkSettingsFragment> {
  private final Provider<BookmarkDatabase> bookmarkRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider;

  private final Provider<LegacyBookmarkImporter> legacyBookmarkImporterProvider;

  /**
   * The database and main schedulers share the Scheduler type but keep separate providers, so each
   * field can be wired to a different Scheduler.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public BookmarkSettingsFragment_MembersInjector(
      Provider<BookmarkDatabase> bookmarkRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider,
      Provider<LegacyBookmarkImporter> legacyBookmarkImporterProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Logger> loggerProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.netscapeBookmarkFormatImporterProvider = netscapeBookmarkFormatImporterProvider;
    this.legacyBookmarkImporterProvider = legacyBookmarkImporterProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Creating the injector asks no provider for a value; all lookups wait until injectMembers runs.
   */
  public static MembersInjector<BookmarkSettingsFragment> create(
      Provider<BookmarkDatabase> bookmarkRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<NetscapeBookmarkFormatImporter> netscapeBookmarkFormatImporterProvider,
      Provider<LegacyBookmarkImporter> legacyBookmarkImporterProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Logger> loggerProvider) {
    return new BookmarkSettingsFragment_MembersInjector(bookmarkRepositoryProvider, applicationProvider, netscapeBookmarkFormatImporterProvider, legacyBookmarkImporterProvider, databaseSchedulerProvider, mainSchedulerProvider, loggerProvider);
  }

  /**
   * Provider calls happen on every run, not once per injector. Each injected fragment therefore
   * gets what the bindings yield at that moment, whether shared or new.
   */
  @Override
  public void injectMembers(BookmarkSettingsFragment instance) {
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    // Order matters when a provider fails. If the NetscapeBookmarkFormatImporter provider throws
    // here, the bookmark database and application are already set, while the importers, schedulers
    // and logger stay unset.
    injectNetscapeBookmarkFormatImporter(instance, netscapeBookmarkFormatImporterProvider.get());
    injectLegacyBookmarkImporter(instance, legacyBookmarkImporterProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectBookmarkRepository(BookmarkSettingsFragment instance, BookmarkDatabase bookmarkRepository) {
    // This is a direct field write, so no Kotlin setter runs. A null stored here makes a later
    // read of the lateinit property throw UninitializedPropertyAccessException.
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectApplication(BookmarkSettingsFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectNetscapeBookmarkFormatImporter(BookmarkSettingsFragment instance, NetscapeBookmarkFormatImporter netscapeBookmarkFormatImporter) {
    instance.netscapeBookmarkFormatImporter = netscapeBookmarkFormatImporter;
  }

  public static void injectLegacyBookmarkImporter(BookmarkSettingsFragment instance, LegacyBookmarkImporter legacyBookmarkImporter) {
    instance.legacyBookmarkImporter = legacyBookmarkImporter;
  }

  public static void injectDatabaseScheduler(BookmarkSettingsFragment instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(BookmarkSettingsFragment instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  /**
   * In injectMembers the logger is set last. After a run that reaches it, all six earlier fields
   * are therefore set too.
   */
  public static void injectLogger(BookmarkSettingsFragment instance, Logger logger) {
    instance.logger = logger;
  }
}
