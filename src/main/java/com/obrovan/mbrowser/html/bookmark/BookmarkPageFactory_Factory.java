/*
 * Supplies BookmarkPageFactory instances. One Provider per constructor argument is stored, and
 * get() reads all six and passes them to newInstance in constructor order. The static create makes
 * the factory from providers, and newInstance builds the page factory from ready values.
 */
package com.obrovan.mbrowser.html.bookmark;

import android.app.Application;

import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.favicon.FaviconModel;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new BookmarkPageFactory on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class BookmarkPageFactory_Factory implements Factory<BookmarkPageFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<BookmarkDatabase> bookmarkModelProvider;

  private final Provider<FaviconModel> faviconModelProvider;

  /**
   * The database and disk schedulers share a type and differ only by position; their order here,
   * in get() and in the constructor must match.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> diskSchedulerProvider;

  /**
   * The reader comes through a provider like the rest, so each get() may receive a new one.
   */
  private final Provider<BookmarkPageReader> bookmarkPageReaderProvider;

  public BookmarkPageFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<BookmarkDatabase> bookmarkModelProvider,
      Provider<FaviconModel> faviconModelProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<BookmarkPageReader> bookmarkPageReaderProvider) {
    // Only stores the providers; nothing is requested until get().
    this.applicationProvider = applicationProvider;
    this.bookmarkModelProvider = bookmarkModelProvider;
    this.faviconModelProvider = faviconModelProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.bookmarkPageReaderProvider = bookmarkPageReaderProvider;
  }

  @Override
  public BookmarkPageFactory get() {
    // Resolves every dependency on each call, including the favicon model; its own scope decides
    // whether that model is shared.
    return newInstance(applicationProvider.get(), bookmarkModelProvider.get(), faviconModelProvider.get(), databaseSchedulerProvider.get(), diskSchedulerProvider.get(), bookmarkPageReaderProvider.get());
  }

  public static BookmarkPageFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<BookmarkDatabase> bookmarkModelProvider,
      Provider<FaviconModel> faviconModelProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<BookmarkPageReader> bookmarkPageReaderProvider) {
    return new BookmarkPageFactory_Factory(applicationProvider, bookmarkModelProvider, faviconModelProvider, databaseSchedulerProvider, diskSchedulerProvider, bookmarkPageReaderProvider);
  }

  /**
   * Direct construction with no providers; get() routes through here.
   */
  public static BookmarkPageFactory newInstance(Application application, BookmarkDatabase bookmarkModel, FaviconModel faviconModel, Scheduler databaseScheduler, Scheduler diskScheduler, BookmarkPageReader bookmarkPageReader) {
    return new BookmarkPageFactory(application, bookmarkModel, faviconModel, databaseScheduler, diskScheduler, bookmarkPageReader);
  }
}
