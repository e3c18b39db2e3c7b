/*
 * Supplies the AssetManager that AppModule.providesAssetManager derives from an Application. Each
 * get() resolves the Application through the held provider and passes it to the static helper,
 * which calls the module. The factory keeps no cached result.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.providesAssetManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesAssetManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    // Stored as given: a null module or provider is not rejected here and instead surfaces as a
    // NullPointerException from get().
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesAssetManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesAssetManagerFactory(module, applicationProvider);
  }

  /**
   * Direct route to the module method for a caller that already holds an Application.
   */
  public static AssetManager providesAssetManager(AppModule instance, Application application) {
    return instance.providesAssetManager(application);
  }
}
