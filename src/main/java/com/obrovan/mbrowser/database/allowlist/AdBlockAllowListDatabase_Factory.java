/*
 * Dagger factory for the allow-list database, reading the Application from the provider it was
 * created with.
 */
package com.obrovan.mbrowser.database.allowlist;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AdBlockAllowListDatabase on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AdBlockAllowListDatabase_Factory implements Factory<AdBlockAllowListDatabase> {
  private final Provider<Application> applicationProvider;

  public AdBlockAllowListDatabase_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdBlockAllowListDatabase get() {
    // Reads the provider on each call. newInstance below also serves callers that already hold an
    // Application and want the object without a provider.
    return newInstance(applicationProvider.get());
  }

  public static AdBlockAllowListDatabase_Factory create(
      Provider<Application> applicationProvider) {
    return new AdBlockAllowListDatabase_Factory(applicationProvider);
  }

  public static AdBlockAllowListDatabase newInstance(Application application) {
    return new AdBlockAllowListDatabase(application);
  }
}
