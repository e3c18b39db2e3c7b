/*
 * Supplies SessionAllowListModel to the graph. create wraps the three providers once for the
 * component to keep, and each get() reads the allow-list database, scheduler and logger, in that
 * order, and hands them to the constructor through newInstance.
 */
package com.obrovan.mbrowser.adblock.allowlist;

import com.obrovan.mbrowser.database.allowlist.AdBlockAllowListDatabase;
import com.obrovan.mbrowser.log.Logger;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new SessionAllowListModel on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class SessionAllowListModel_Factory implements Factory<SessionAllowListModel> {
  private final Provider<AdBlockAllowListDatabase> adBlockAllowListModelProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Logger> loggerProvider;

  public SessionAllowListModel_Factory(
      Provider<AdBlockAllowListDatabase> adBlockAllowListModelProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Logger> loggerProvider) {
    this.adBlockAllowListModelProvider = adBlockAllowListModelProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SessionAllowListModel get() {
    // Each call asks all three providers again, so any unscoped provider behind them gives a fresh
    // dependency for every instance.
    return newInstance(adBlockAllowListModelProvider.get(), ioSchedulerProvider.get(), loggerProvider.get());
  }

  public static SessionAllowListModel_Factory create(
      Provider<AdBlockAllowListDatabase> adBlockAllowListModelProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Logger> loggerProvider) {
    return new SessionAllowListModel_Factory(adBlockAllowListModelProvider, ioSchedulerProvider, loggerProvider);
  }

  /**
   * Builds an instance from dependencies already at hand, without any providers.
   */
  public static SessionAllowListModel newInstance(AdBlockAllowListDatabase adBlockAllowListModel, Scheduler ioScheduler, Logger logger) {
    return new SessionAllowListModel(adBlockAllowListModel, ioScheduler, logger);
  }
}
