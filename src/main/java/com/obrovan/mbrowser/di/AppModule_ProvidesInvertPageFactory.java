package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

/**
 * Calls AppModule.providesInvertPage on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesInvertPageFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidesInvertPageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesInvertPage(module);
  }

  public static AppModule_ProvidesInvertPageFactory create(AppModule module) {
    return new AppModule_ProvidesInvertPageFactory(module);
  }

  public static String providesInvertPage(AppModule instance) {
    return instance.providesInvertPage();
  }
}
