/*
 * Dagger Factory for NetworkConnectivityModel. It keeps one provider for each constructor
 * argument, and on get() it asks both providers for a value and passes the two values to the
 * constructor through newInstance.
 */
package com.obrovan.mbrowser.network;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NetworkConnectivityModel on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class NetworkConnectivityModel_Factory implements Factory<NetworkConnectivityModel> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<Application> applicationProvider;

  public NetworkConnectivityModel_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Application> applicationProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkConnectivityModel get() {
    // Java evaluates arguments left to right, so the ConnectivityManager is fetched first. If
    // either provider throws, no model is built and the exception leaves get().
    return newInstance(connectivityManagerProvider.get(), applicationProvider.get());
  }

  public static NetworkConnectivityModel_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Application> applicationProvider) {
    return new NetworkConnectivityModel_Factory(connectivityManagerProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds both values build the model without any provider.
   */
  public static NetworkConnectivityModel newInstance(ConnectivityManager connectivityManager, Application application) {
    return new NetworkConnectivityModel(connectivityManager, application);
  }
}
