/*
 * Returns the BookmarkPageReader from AppModule.providesBookmarkPageReader. Unlike the
 * Application-based factories, this one holds only the module, and get() passes nothing but that
 * module to the static helper.
 */
package com.obrovan.mbrowser.di;

import com.obrovan.mbrowser.html.bookmark.BookmarkPageReader;

import dagger.internal.Factory;

/**
 * Calls AppModule.providesBookmarkPageReader on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesBookmarkPageReaderFactory implements Factory<BookmarkPageReader> {
  private final AppModule module;

  public AppModule_ProvidesBookmarkPageReaderFactory(AppModule module) {
    // The module is the only state. A null value is not caught here and fails at the first get().
    this.module = module;
  }

  @Override
  public BookmarkPageReader get() {
    return providesBookmarkPageReader(module);
  }

  public static AppModule_ProvidesBookmarkPageReaderFactory create(AppModule module) {
    return new AppModule_ProvidesBookmarkPageReaderFactory(module);
  }

  public static BookmarkPageReader providesBookmarkPageReader(AppModule instance) {
    return instance.providesBookmarkPageReader();
  }
}
