/*
 * Supplies SearchBoxModel to the graph. create keeps the user-preferences and application
 * providers, and each get() asks both again and passes the results, in that order, to the
 * constructor through newInstance.
 */
package com.obrovan.mbrowser.browser;

import android.app.Application;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SearchBoxModel on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class SearchBoxModel_Factory implements Factory<SearchBoxModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public SearchBoxModel_Factory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchBoxModel get() {
    return newInstance(userPreferencesProvider.get(), applicationProvider.get());
  }

  public static SearchBoxModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new SearchBoxModel_Factory(userPreferencesProvider, applicationProvider);
  }

  /**
   * Builds an instance from values already obtained, with no providers involved; the argument
   * order matches the Kotlin constructor.
   */
  public static SearchBoxModel newInstance(UserPreferences userPreferences, Application application) {
    return new SearchBoxModel(userPreferences, application);
  }
}
