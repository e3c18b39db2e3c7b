/*
 * Factory for SearchEngineProvider that holds one provider per constructor argument. get() draws
 * all five values in parameter order and passes them to newInstance, which calls the constructor.
 */
package com.obrovan.mbrowser.search;

import android.app.Application;

import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.preference.UserPreferences;
import com.obrovan.mbrowser.search.suggestions.RequestFactory;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a new SearchEngineProvider on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class SearchEngineProvider_Factory implements Factory<SearchEngineProvider> {
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This provider yields a Single, so only the Single is handed over in get(). The OkHttpClient it
   * carries is delivered only to whatever subscribes to it.
   */
  private final Provider<Single<OkHttpClient>> okHttpClientProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Logger> loggerProvider;

  public SearchEngineProvider_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Single<OkHttpClient>> okHttpClientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SearchEngineProvider get() {
    // Arguments are evaluated left to right, so the UserPreferences provider is asked first and
    // the Logger provider last. An exception from any of them stops construction.
    return newInstance(userPreferencesProvider.get(), okHttpClientProvider.get(), requestFactoryProvider.get(), applicationProvider.get(), loggerProvider.get());
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static SearchEngineProvider_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Single<OkHttpClient>> okHttpClientProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<Application> applicationProvider,
      Provider<Logger> loggerProvider) {
    return new SearchEngineProvider_Factory(userPreferencesProvider, okHttpClientProvider, requestFactoryProvider, applicationProvider, loggerProvider);
  }

  /**
   * Builds the provider from ready values, for callers that already hold them.
   */
  public static SearchEngineProvider newInstance(UserPreferences userPreferences, Single<OkHttpClient> okHttpClient, RequestFactory requestFactory, Application application, Logger logger) {
    return new SearchEngineProvider(userPreferences, okHttpClient, requestFactory, application, logger);
  }
}
