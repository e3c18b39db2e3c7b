/*
 * Supplies BloomFilterAdBlocker to the dependency graph. The component keeps one factory made by
 * create, and each get() pulls one value from every one of the seven providers and passes them to
 * the constructor through newInstance. The argument order in get, create and newInstance mirrors
 * the Kotlin constructor, so any change to the constructor's parameters has to be matched in all
 * three places.
 */
package com.obrovan.mbrowser.adblock;

import android.app.Application;

import com.obrovan.mbrowser.adblock.source.PreferencesHostsDataSourceProvider;
import com.obrovan.mbrowser.database.adblock.HostsDatabase;
import com.obrovan.mbrowser.database.adblock.HostsRepositoryInfo;
import com.obrovan.mbrowser.log.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new BloomFilterAdBlocker on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class BloomFilterAdBlocker_Factory implements Factory<BloomFilterAdBlocker> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PreferencesHostsDataSourceProvider> hostsDataSourceProviderProvider;

  private final Provider<HostsDatabase> hostsRepositoryProvider;

  private final Provider<HostsRepositoryInfo> hostsRepositoryInfoProvider;

  private final Provider<Application> applicationProvider;

  /**
   * loadSchedulerProvider and mainSchedulerProvider share the Scheduler type and are told apart
   * only by position, so swapping them still compiles but hands each scheduler to the other
   * constructor parameter.
   */
  private final Provider<Scheduler> loadSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public BloomFilterAdBlocker_Factory(
      Provider<Logger> loggerProvider,
      Provider<PreferencesHostsDataSourceProvider> hostsDataSourceProviderProvider,
      Provider<HostsDatabase> hostsRepositoryProvider,
      Provider<HostsRepositoryInfo> hostsRepositoryInfoProvider,
      Provider<Application> applicationProvider,
      Provider<Scheduler> loadSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.loggerProvider = loggerProvider;
    this.hostsDataSourceProviderProvider = hostsDataSourceProviderProvider;
    this.hostsRepositoryProvider = hostsRepositoryProvider;
    this.hostsRepositoryInfoProvider = hostsRepositoryInfoProvider;
    this.applicationProvider = applicationProvider;
    this.loadSchedulerProvider = loadSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public BloomFilterAdBlocker get() {
    // Providers are asked in constructor order; if any of them throws, construction stops before
    // the constructor runs and no instance is built.
    return newInstance(loggerProvider.get(), hostsDataSourceProviderProvider.get(), hostsRepositoryProvider.get(), hostsRepositoryInfoProvider.get(), applicationProvider.get(), loadSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static BloomFilterAdBlocker_Factory create(
      Provider<Logger> loggerProvider,
      Provider<PreferencesHostsDataSourceProvider> hostsDataSourceProviderProvider,
      Provider<HostsDatabase> hostsRepositoryProvider,
      Provider<HostsRepositoryInfo> hostsRepositoryInfoProvider,
      Provider<Application> applicationProvider,
      Provider<Scheduler> loadSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new BloomFilterAdBlocker_Factory(loggerProvider, hostsDataSourceProviderProvider, hostsRepositoryProvider, hostsRepositoryInfoProvider, applicationProvider, loadSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * newInstance bypasses the providers, so code that already holds all seven dependencies can
   * build an instance directly.
   */
  public static BloomFilterAdBlocker newInstance(Logger logger, PreferencesHostsDataSourceProvider hostsDataSourceProvider, HostsDatabase hostsRepository, HostsRepositoryInfo hostsRepositoryInfo, Application application, Scheduler loadScheduler, Scheduler mainScheduler) {
    return new BloomFilterAdBlocker(logger, hostsDataSourceProvider, hostsRepository, hostsRepositoryInfo, application, loadScheduler, mainScheduler);
  }
}
