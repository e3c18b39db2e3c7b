package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.html.homepage.HomePageFactory;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new StartPageInitializer on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class StartPageInitializer_Factory implements Factory<StartPageInitializer> {
  private final Provider<HomePageFactory> homePageFactoryProvider;

  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public StartPageInitializer_Factory(
      Provider<HomePageFactory> homePageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.homePageFactoryProvider = homePageFactoryProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public StartPageInitializer get() {
    return newInstance(homePageFactoryProvider.get(), diskSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static StartPageInitializer_Factory create(
      Provider<HomePageFactory> homePageFactoryProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new StartPageInitializer_Factory(homePageFactoryProvider, diskSchedulerProvider, foregroundSchedulerProvider);
  }

  public static StartPageInitializer newInstance(HomePageFactory homePageFactory, Scheduler diskScheduler, Scheduler foregroundScheduler) {
    return new StartPageInitializer(homePageFactory, diskScheduler, foregroundScheduler);
  }
}
