/*
 * Supplies the Logger made by AppModule.provideLogger. Its one input is a BuildInfo, not an
 * Application. Each get() fetches the BuildInfo from its provider and passes it through the static
 * helper to the module.
 */
package com.obrovan.mbrowser.di;

import com.obrovan.mbrowser.device.BuildInfo;
import com.obrovan.mbrowser.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.provideLogger on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvideLoggerFactory implements Factory<Logger> {
  private final AppModule module;

  /**
   * The BuildInfo is requested again on every get(), so the Logger is built from whatever this
   * provider yields at that moment.
   */
  private final Provider<BuildInfo> buildInfoProvider;

  public AppModule_ProvideLoggerFactory(AppModule module,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(module, buildInfoProvider.get());
  }

  public static AppModule_ProvideLoggerFactory create(AppModule module,
      Provider<BuildInfo> buildInfoProvider) {
    return new AppModule_ProvideLoggerFactory(module, buildInfoProvider);
  }

  /**
   * Can be used directly when a BuildInfo is already available, without going through a provider.
   */
  public static Logger provideLogger(AppModule instance, BuildInfo buildInfo) {
    return instance.provideLogger(buildInfo);
  }
}
