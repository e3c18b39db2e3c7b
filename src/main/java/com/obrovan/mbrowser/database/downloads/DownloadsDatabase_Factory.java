package com.obrovan.mbrowser.database.downloads;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DownloadsDatabase on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class DownloadsDatabase_Factory implements Factory<DownloadsDatabase> {
  private final Provider<Application> applicationProvider;

  public DownloadsDatabase_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadsDatabase get() {
    return newInstance(applicationProvider.get());
  }

  public static DownloadsDatabase_Factory create(
      Provider<Application> applicationProvider) {
    return new DownloadsDatabase_Factory(applicationProvider);
  }

  public static DownloadsDatabase newInstance(Application application) {
    return new DownloadsDatabase(application);
  }
}
