package com.obrovan.mbrowser.di;

import dagger.internal.Factory;

import okhttp3.CacheControl;

/**
 * Calls AppModule.providesSuggestionsCacheControl on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesSuggestionsCacheControlFactory implements Factory<CacheControl> {
  private final AppModule module;

  public AppModule_ProvidesSuggestionsCacheControlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CacheControl get() {
    return providesSuggestionsCacheControl(module);
  }

  public static AppModule_ProvidesSuggestionsCacheControlFactory create(AppModule module) {
    return new AppModule_ProvidesSuggestionsCacheControlFactory(module);
  }

  public static CacheControl providesSuggestionsCacheControl(AppModule instance) {
    return instance.providesSuggestionsCacheControl();
  }
}
