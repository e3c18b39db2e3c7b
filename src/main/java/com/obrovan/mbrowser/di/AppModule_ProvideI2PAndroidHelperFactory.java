/*
 * Produces the I2PAndroidHelper built by AppModule.provideI2PAndroidHelper. get() first resolves
 * an Application from its provider, then hands the Application and the module to the static
 * helper. That helper returns whatever the module method returns.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.i2p.android.ui.I2PAndroidHelper;

/**
 * Calls AppModule.provideI2PAndroidHelper on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvideI2PAndroidHelperFactory implements Factory<I2PAndroidHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideI2PAndroidHelperFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public I2PAndroidHelper get() {
    // The Application is the only input the module method receives. Nothing from earlier calls is
    // kept, so every get() makes a fresh module call.
    return provideI2PAndroidHelper(module, applicationProvider.get());
  }

  public static AppModule_ProvideI2PAndroidHelperFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideI2PAndroidHelperFactory(module, applicationProvider);
  }

  /**
   * This is the only place that touches the module method, both for get() and for callers that
   * invoke it directly.
   */
  public static I2PAndroidHelper provideI2PAndroidHelper(AppModule instance, Application application) {
    return instance.provideI2PAndroidHelper(application);
  }
}
