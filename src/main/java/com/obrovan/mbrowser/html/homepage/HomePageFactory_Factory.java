/*
 * Supplies HomePageFactory instances. get() reads the application, search engine provider and
 * template reader providers and passes the values to newInstance in constructor order; create
 * builds the factory from providers.
 */
package com.obrovan.mbrowser.html.homepage;

import android.app.Application;

import com.obrovan.mbrowser.search.SearchEngineProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HomePageFactory on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HomePageFactory_Factory implements Factory<HomePageFactory> {
  private final Provider<Application> applicationProvider;

  /**
   * A Provider of SearchEngineProvider; the doubled name comes from appending Provider to the
   * parameter name.
   */
  private final Provider<SearchEngineProvider> searchEngineProviderProvider;

  private final Provider<HomePageReader> homePageReaderProvider;

  public HomePageFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<HomePageReader> homePageReaderProvider) {
    this.applicationProvider = applicationProvider;
    this.searchEngineProviderProvider = searchEngineProviderProvider;
    this.homePageReaderProvider = homePageReaderProvider;
  }

  @Override
  public HomePageFactory get() {
    // Each call reads all three providers; the search engine itself is picked later, when
    // buildPage runs, not here.
    return newInstance(applicationProvider.get(), searchEngineProviderProvider.get(), homePageReaderProvider.get());
  }

  public static HomePageFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider,
      Provider<HomePageReader> homePageReaderProvider) {
    return new HomePageFactory_Factory(applicationProvider, searchEngineProviderProvider, homePageReaderProvider);
  }

  /**
   * Direct construction from ready values, with no providers involved.
   */
  public static HomePageFactory newInstance(Application application, SearchEngineProvider searchEngineProvider, HomePageReader homePageReader) {
    return new HomePageFactory(application, searchEngineProvider, homePageReader);
  }
}
