package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

/**
 * Calls AppModule.providesNetworkThread on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesNetworkThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesNetworkThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesNetworkThread(module);
  }

  public static AppModule_ProvidesNetworkThreadFactory create(AppModule module) {
    return new AppModule_ProvidesNetworkThreadFactory(module);
  }

  public static Scheduler providesNetworkThread(AppModule instance) {
    return instance.providesNetworkThread();
  }
}
