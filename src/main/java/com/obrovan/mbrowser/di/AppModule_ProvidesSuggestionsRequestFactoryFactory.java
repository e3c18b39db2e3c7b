/*
 * Builds the suggestions RequestFactory through AppModule.providesSuggestionsRequestFactory. Its
 * input is a CacheControl rather than an Application. Each get() fetches the CacheControl from its
 * provider and hands it, with the module, to the static helper, which makes the module call. The
 * factory keeps only the module and that provider.
 */
package com.obrovan.mbrowser.di;

import com.obrovan.mbrowser.search.suggestions.RequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.CacheControl;

/**
 * Calls AppModule.providesSuggestionsRequestFactory on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesSuggestionsRequestFactoryFactory implements Factory<RequestFactory> {
  private final AppModule module;

  /**
   * A CacheControl is requested from this provider on every get(), so each RequestFactory is built
   * from the value the provider gives at that moment.
   */
  private final Provider<CacheControl> cacheControlProvider;

  public AppModule_ProvidesSuggestionsRequestFactoryFactory(AppModule module,
      Provider<CacheControl> cacheControlProvider) {
    this.module = module;
    this.cacheControlProvider = cacheControlProvider;
  }

  @Override
  public RequestFactory get() {
    return providesSuggestionsRequestFactory(module, cacheControlProvider.get());
  }

  public static AppModule_ProvidesSuggestionsRequestFactoryFactory create(AppModule module,
      Provider<CacheControl> cacheControlProvider) {
    return new AppModule_ProvidesSuggestionsRequestFactoryFactory(module, cacheControlProvider);
  }

  /**
   * Lets a caller that already holds a CacheControl reach the module method without going through
   * a provider or building a factory.
   */
  public static RequestFactory providesSuggestionsRequestFactory(AppModule instance, CacheControl cacheControl) {
    return instance.providesSuggestionsRequestFactory(cacheControl);
  }
}
