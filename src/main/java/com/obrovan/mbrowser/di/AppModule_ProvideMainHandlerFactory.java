package com.obrovan.mbrowser.di;

import android.os.Handler;

import dagger.internal.Factory;

/**
 * Calls AppModule.provideMainHandler on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvideMainHandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public AppModule_ProvideMainHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideMainHandler(module);
  }

  public static AppModule_ProvideMainHandlerFactory create(AppModule module) {
    return new AppModule_ProvideMainHandlerFactory(module);
  }

  public static Handler provideMainHandler(AppModule instance) {
    return instance.provideMainHandler();
  }
}
