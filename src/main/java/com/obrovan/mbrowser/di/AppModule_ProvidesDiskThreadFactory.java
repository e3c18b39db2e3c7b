package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

/**
 * Calls AppModule.providesDiskThread on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesDiskThreadFactory implements Factory<Scheduler> {
  private final AppModule module;

  public AppModule_ProvidesDiskThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return providesDiskThread(module);
  }

  public static AppModule_ProvidesDiskThreadFactory create(AppModule module) {
    return new AppModule_ProvidesDiskThreadFactory(module);
  }

  public static Scheduler providesDiskThread(AppModule instance) {
    return instance.providesDiskThread();
  }
}
