/*
 * Builds HomePageInitializer objects from three Providers kept at construction. get() fetches the
 * user preferences, the start page initializer and the bookmark page initializer in that order,
 * and passes them to newInstance. newInstance also allows building from ready values with no
 * providers. create() is a static form of the constructor.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HomePageInitializer on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HomePageInitializer_Factory implements Factory<HomePageInitializer> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<StartPageInitializer> startPageInitializerProvider;

  /**
   * Read on every get(), so a new bookmark page initializer is requested for each home page
   * initializer unless the provider itself shares one.
   */
  private final Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider;

  /**
   * The three providers have distinct types, so a swapped argument fails to compile.
   */
  public HomePageInitializer_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<StartPageInitializer> startPageInitializerProvider,
      Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.startPageInitializerProvider = startPageInitializerProvider;
    this.bookmarkPageInitializerProvider = bookmarkPageInitializerProvider;
  }

  @Override
  public HomePageInitializer get() {
    // Every provider is called even though the result only delegates to the start page
    // initializer. Each provider's cost and any failure still apply.
    return newInstance(userPreferencesProvider.get(), startPageInitializerProvider.get(), bookmarkPageInitializerProvider.get());
  }

  public static HomePageInitializer_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<StartPageInitializer> startPageInitializerProvider,
      Provider<BookmarkPageInitializer> bookmarkPageInitializerProvider) {
    return new HomePageInitializer_Factory(userPreferencesProvider, startPageInitializerProvider, bookmarkPageInitializerProvider);
  }

  public static HomePageInitializer newInstance(UserPreferences userPreferences, StartPageInitializer startPageInitializer, BookmarkPageInitializer bookmarkPageInitializer) {
    return new HomePageInitializer(userPreferences, startPageInitializer, bookmarkPageInitializer);
  }
}
