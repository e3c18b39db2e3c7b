/*
 * Produces the Single of OkHttpClient given by AppModule.providesSuggestionsHttpClient. get()
 * reads the Application from its provider and passes it, with the module, to the static helper.
 * The caller receives the Single and obtains the client only by subscribing to it.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Calls AppModule.providesSuggestionsHttpClient on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesSuggestionsHttpClientFactory implements Factory<Single<OkHttpClient>> {
  private final AppModule module;

  /**
   * Resolved lazily: the Application is fetched inside get(), not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSuggestionsHttpClientFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Single<OkHttpClient> get() {
    return providesSuggestionsHttpClient(module, applicationProvider.get());
  }

  public static AppModule_ProvidesSuggestionsHttpClientFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSuggestionsHttpClientFactory(module, applicationProvider);
  }

  /**
   * Passes the module's Single straight back without subscribing, so any deferred work it holds
   * has not started by the time get() returns.
   */
  public static Single<OkHttpClient> providesSuggestionsHttpClient(AppModule instance, Application application) {
    return instance.providesSuggestionsHttpClient(application);
  }
}
