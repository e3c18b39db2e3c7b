/*
 * Produces the SharedPreferences from AppModule.provideUserPreferences. get() pulls an Application
 * from the stored provider and forwards it, with the module, to the static helper, which performs
 * the module call. This factory has the same shape as the ad-block and debug preference factories
 * and differs only in the module method it calls.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.provideUserPreferences on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Not read at construction; the Application is fetched from this provider on each get().
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideUserPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideUserPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvideUserPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideUserPreferencesFactory(module, applicationProvider);
  }

  /**
   * Shared by get() and by any caller that already has an Application, so the module method is
   * called the same way in both paths.
   */
  public static SharedPreferences provideUserPreferences(AppModule instance, Application application) {
    return instance.provideUserPreferences(application);
  }
}
