/*
 * Builds BookmarkPageInitializer objects from three Providers kept at construction. get() asks the
 * page factory provider for its value, then the disk scheduler provider, then the foreground
 * scheduler provider. It passes the three values to newInstance. newInstance can also be called
 * with ready values and no providers. create() is a static form of the constructor.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.html.bookmark.BookmarkPageFactory;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new BookmarkPageInitializer on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class BookmarkPageInitializer_Factory implements Factory<BookmarkPageInitializer> {
  private final Provider<BookmarkPageFactory> bookmarkPageFactoryProvider;

  /**
   * Same type as foregroundSchedulerProvider, so only argument position tells the two apart.
   */
  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Swapping the two Scheduler arguments still compiles, but gives disk work to the foreground
   * scheduler and the other way round.
   */
  public BookmarkPageInitializer_Factory(
      Provider<BookmarkPageFactory> bookmarkPageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.bookmarkPageFactoryProvider = bookmarkPageFactoryProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public BookmarkPageInitializer get() {
    // Providers are read on every call, in argument order. If one throws, no initializer is built.
    return newInstance(bookmarkPageFactoryProvider.get(), diskSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static BookmarkPageInitializer_Factory create(
      Provider<BookmarkPageFactory> bookmarkPageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new BookmarkPageInitializer_Factory(bookmarkPageFactoryProvider, diskSchedulerProvider, foregroundSchedulerProvider);
  }

  public static BookmarkPageInitializer newInstance(BookmarkPageFactory bookmarkPageFactory, Scheduler diskScheduler, Scheduler foregroundScheduler) {
    return new BookmarkPageInitializer(bookmarkPageFactory, diskScheduler, foregroundScheduler);
  }
}
