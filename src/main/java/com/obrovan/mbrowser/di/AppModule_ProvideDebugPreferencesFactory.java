/*
 * Produces the SharedPreferences given by AppModule.provideDebugPreferences. Each get() resolves
 * the Application from its provider and then defers to the static helper, which calls the module.
 * The factory stores only the module and the provider.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.provideDebugPreferences on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvideDebugPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDebugPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    // Both arguments are kept without checks. A null module or null provider fails with
    // NullPointerException only when get() first runs.
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDebugPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvideDebugPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideDebugPreferencesFactory(module, applicationProvider);
  }

  /**
   * Offers the same module call without a provider, for callers that already hold an Application.
   */
  public static SharedPreferences provideDebugPreferences(AppModule instance, Application application) {
    return instance.provideDebugPreferences(application);
  }
}
