package com.obrovan.mbrowser.database.adblock;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HostsDatabase on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class HostsDatabase_Factory implements Factory<HostsDatabase> {
  private final Provider<Application> applicationProvider;

  public HostsDatabase_Factory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HostsDatabase get() {
    return newInstance(applicationProvider.get());
  }

  public static HostsDatabase_Factory create(
      Provider<Application> applicationProvider) {
    return new HostsDatabase_Factory(applicationProvider);
  }

  public static HostsDatabase newInstance(Application application) {
    return new HostsDatabase(application);
  }
}
