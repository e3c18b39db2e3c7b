package com.obrovan.mbrowser.database.bookmark;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BookmarkDatabase on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class BookmarkDatabase_Factory implements Factory<BookmarkDatabase> {
  private final Provider<Application> applicationProvider;

  public BookmarkDatabase_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BookmarkDatabase get() {
    return newInstance(applicationProvider.get());
  }

  public static BookmarkDatabase_Factory create(
      Provider<Application> applicationProvider) {
    return new BookmarkDatabase_Factory(applicationProvider);
  }

  public static BookmarkDatabase newInstance(Application application) {
    return new BookmarkDatabase(application);
  }
}
