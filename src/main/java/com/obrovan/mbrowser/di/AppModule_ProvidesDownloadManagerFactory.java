/*
 * Hands out the DownloadManager built by AppModule.providesDownloadManager. get() resolves the
 * Application from its provider and forwards it, with the module, to the static helper, which
 * returns the module's result unchanged.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.app.DownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.providesDownloadManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
  private final AppModule module;

  /**
   * Read on every get() rather than once at construction, so repeated calls each request a new
   * value from this provider.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesDownloadManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DownloadManager get() {
    return providesDownloadManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesDownloadManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesDownloadManagerFactory(module, applicationProvider);
  }

  /**
   * Gives callers that already hold an Application the same module call that get() makes.
   */
  public static DownloadManager providesDownloadManager(AppModule instance, Application application) {
    return instance.providesDownloadManager(application);
  }
}
