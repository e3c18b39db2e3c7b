package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

/**
 * Calls AppModule.providesIoThread on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesIoThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesIoThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesIoThread(module);
  }

  public static AppModule_ProvidesIoThreadFactory create(AppModule module) {
    return new AppModule_ProvidesIoThreadFactory(module);
  }

  public static Scheduler providesIoThread(AppModule instance) {
    return instance.providesIoThread();
  }
}
