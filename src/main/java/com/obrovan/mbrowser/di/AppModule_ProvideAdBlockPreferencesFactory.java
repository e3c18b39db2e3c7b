/*
 * Hands Dagger the SharedPreferences that AppModule.provideAdBlockPreferences returns for an
 * Application. get() reads the Application from the held provider and passes it, along with the
 * stored module, to the static helper, which makes the single module call. The factory itself
 * keeps no other state.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.provideAdBlockPreferences on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvideAdBlockPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * The Application is asked for on every get(), not when the factory is built, so each call uses
   * whatever this provider returns at that moment.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAdBlockPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAdBlockPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvideAdBlockPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAdBlockPreferencesFactory(module, applicationProvider);
  }

  /**
   * The constructor stores the module without a check, so a null module is only noticed here, as a
   * NullPointerException on the first get().
   */
  public static SharedPreferences provideAdBlockPreferences(AppModule instance, Application application) {
    return instance.provideAdBlockPreferences(application);
  }
}
