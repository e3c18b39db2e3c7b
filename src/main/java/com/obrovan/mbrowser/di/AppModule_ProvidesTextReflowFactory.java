package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

/**
 * Calls AppModule.providesTextReflow on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesTextReflowFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesTextReflowFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesTextReflow(module);
  }

  public static AppModule_ProvidesTextReflowFactory create(AppModule module) {
    return new AppModule_ProvidesTextReflowFactory(module);
  }

  public static String providesTextReflow(AppModule instance) {
    return instance.providesTextReflow();
  }
}
