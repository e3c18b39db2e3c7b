/*
 * Sets the three injected fields of ReadingActivity from stored providers. injectMembers asks each
 * provider once and writes the user preferences, then the network scheduler, then the main
 * scheduler. A provider that throws therefore leaves the later fields unset.
 */
package com.obrovan.mbrowser.reading.activity;

import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of ReadingActivity directly, so they must stay non-private.
 */
public final class ReadingActivity_MembersInjector implements MembersInjector<ReadingActivity> {
  private final Provider<UserPreferences> mUserPreferencesProvider;

  /**
   * The two Scheduler fields get separate providers, so each field can receive a different
   * Scheduler even though they share a type.
   */
  private final Provider<Scheduler> mNetworkSchedulerProvider;

  private final Provider<Scheduler> mMainSchedulerProvider;

  public ReadingActivity_MembersInjector(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Scheduler> mNetworkSchedulerProvider,
      Provider<Scheduler> mMainSchedulerProvider) {
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    this.mNetworkSchedulerProvider = mNetworkSchedulerProvider;
    this.mMainSchedulerProvider = mMainSchedulerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<ReadingActivity> create(
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<Scheduler> mNetworkSchedulerProvider,
      Provider<Scheduler> mMainSchedulerProvider) {
    return new ReadingActivity_MembersInjector(mUserPreferencesProvider, mNetworkSchedulerProvider, mMainSchedulerProvider);
  }

  @Override
  public void injectMembers(ReadingActivity instance) {
    injectMUserPreferences(instance, mUserPreferencesProvider.get());
    injectMNetworkScheduler(instance, mNetworkSchedulerProvider.get());
    injectMMainScheduler(instance, mMainSchedulerProvider.get());
  }

  /**
   * These static setters let a component fill one field with a value it already holds, without
   * going through the stored providers.
   */
  public static void injectMUserPreferences(ReadingActivity instance, UserPreferences mUserPreferences) {
    instance.mUserPreferences = mUserPreferences;
  }

  public static void injectMNetworkScheduler(ReadingActivity instance, Scheduler mNetworkScheduler) {
    instance.mNetworkScheduler = mNetworkScheduler;
  }

  public static void injectMMainScheduler(ReadingActivity instance, Scheduler mMainScheduler) {
    instance.mMainScheduler = mMainScheduler;
  }
}
