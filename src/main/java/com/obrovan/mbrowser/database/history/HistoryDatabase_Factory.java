package com.obrovan.mbrowser.database.history;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HistoryDatabase on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HistoryDatabase_Factory implements Factory<HistoryDatabase> {
  private final Provider<Application> applicationProvider;

  public HistoryDatabase_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryDatabase get() {
    return newInstance(applicationProvider.get());
  }

  public static HistoryDatabase_Factory create(
      Provider<Application> applicationProvider) {
    return new HistoryDatabase_Factory(applicationProvider);
  }

  public static HistoryDatabase newInstance(Application application) {
    return new HistoryDatabase(application);
  }
}
