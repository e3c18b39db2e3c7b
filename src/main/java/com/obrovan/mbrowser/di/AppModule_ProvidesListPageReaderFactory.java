package com.obrovan.mbrowser.di;

import com.obrovan.mbrowser.html.ListPageReader;

import dagger.internal.Factory;

/**
 * Calls AppModule.providesListPageReader on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesListPageReaderFactory implements Factory<ListPageReader> {
  private final AppModule module;

  public AppModule_ProvidesListPageReaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ListPageReader get() {
    return providesListPageReader(module);
  }

  public static AppModule_ProvidesListPageReaderFactory create(AppModule module) {
    return new AppModule_ProvidesListPageReaderFactory(module);
  }

  public static ListPageReader providesListPageReader(AppModule instance) {
    return instance.providesListPageReader();
  }
}
