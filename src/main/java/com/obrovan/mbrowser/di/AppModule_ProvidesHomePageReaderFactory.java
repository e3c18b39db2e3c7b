package com.obrovan.mbrowser.di;

import com.obrovan.mbrowser.html.homepage.HomePageReader;

import dagger.internal.Factory;

/**
 * Calls AppModule.providesHomePageReader on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesHomePageReaderFactory implements Factory<HomePageReader> {
  private final AppModule module;

  public AppModule_ProvidesHomePageReaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HomePageReader get() {
    return providesHomePageReader(module);
  }

  public static AppModule_ProvidesHomePageReaderFactory create(AppModule module) {
    return new AppModule_ProvidesHomePageReaderFactory(module);
  }

  public static HomePageReader providesHomePageReader(AppModule instance) {
    return instance.providesHomePageReader();
  }
}
