/*
 * Supplies FaviconModel instances. get() reads the application and logger providers and passes
 * them to newInstance, which calls the constructor; create builds the factory from two providers.
 */
package com.obrovan.mbrowser.favicon;

import android.app.Application;

import com.obrovan.mbrowser.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FaviconModel on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class FaviconModel_Factory implements Factory<FaviconModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  public FaviconModel_Factory(
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider) {
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FaviconModel get() {
    // Both providers are read on every call, in constructor order: application first, then logger.
    return newInstance(applicationProvider.get(), loggerProvider.get());
  }

  public static FaviconModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider) {
    return new FaviconModel_Factory(applicationProvider, loggerProvider);
  }

  /**
   * Builds straight from ready values, skipping providers.
   */
  public static FaviconModel newInstance(Application application, Logger logger) {
    return new FaviconModel(application, logger);
  }
}
