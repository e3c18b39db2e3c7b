/*
 * Produces the ConnectivityManager that AppModule.providesConnectivityManager returns for an
 * Application. On each get(), the factory reads the Application from its provider and then lets
 * the static helper call the module with it. Only the module and the provider are held.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.providesConnectivityManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesConnectivityManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    // Both references are kept unchecked, so a null module or provider shows up later as a
    // NullPointerException inside get().
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesConnectivityManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesConnectivityManagerFactory(module, applicationProvider);
  }

  /**
   * Both get() and outside callers reach the module through this one method, which takes an
   * already resolved Application.
   */
  public static ConnectivityManager providesConnectivityManager(AppModule instance, Application application) {
    return instance.providesConnectivityManager(application);
  }
}
