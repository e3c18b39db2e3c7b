package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

/**
 * Calls AppModule.providesMainThread on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesMainThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesMainThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesMainThread(module);
  }

  public static AppModule_ProvidesMainThreadFactory create(AppModule module) {
    return new AppModule_ProvidesMainThreadFactory(module);
  }

  public static Scheduler providesMainThread(AppModule instance) {
    return instance.providesMainThread();
  }
}
