/*
 * Fills the four injected fields of AdBlockSettingsFragment from four stored providers.
 * injectMembers asks each provider once per call and assigns the user preferences, the main
 * scheduler, the disk scheduler and the ad blocker, in that order. It does this through static
 * setters that also work on their own.
 */
package com.obrovan.mbrowser.settings.fragment;

import com.obrovan.mbrowser.adblock.BloomFilterAdBlocker;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of AdBlockSettingsFragment directly, so they must stay non-private.
 */
public final class AdBlockSettingsFragment_MembersInjector implements MembersInjector<AdBlockSettingsFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * The main and disk schedulers come from separate providers, so the two fields of the same type
   * can be bound to different Schedulers.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> diskSchedulerProvider;

  private final Provider<BloomFilterAdBlocker> bloomFilterAdBlockerProvider;

  public AdBlockSettingsFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<BloomFilterAdBlocker> bloomFilterAdBlockerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
    this.bloomFilterAdBlockerProvider = bloomFilterAdBlockerProvider;
  }

  /**
   * Stores the providers without asking any of them for a value.
   */
  public static MembersInjector<AdBlockSettingsFragment> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> diskSchedulerProvider,
      Provider<BloomFilterAdBlocker> bloomFilterAdBlockerProvider) {
    return new AdBlockSettingsFragment_MembersInjector(userPreferencesProvider, mainSchedulerProvider, diskSchedulerProvider, bloomFilterAdBlockerProvider);
  }

  @Override
  public void injectMembers(AdBlockSettingsFragment instance) {
    // A throwing provider ends the run early. If the disk scheduler provider fails, the
    // preferences and main scheduler are already set, but the disk scheduler and ad blocker stay
    // unset and reading them throws.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectDiskScheduler(instance, diskSchedulerProvider.get());
    injectBloomFilterAdBlocker(instance, bloomFilterAdBlockerProvider.get());
  }

  public static void injectUserPreferences(AdBlockSettingsFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectMainScheduler(AdBlockSettingsFragment instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectDiskScheduler(AdBlockSettingsFragment instance, Scheduler diskScheduler) {
    instance.diskScheduler = diskScheduler;
  }

  /**
   * Writes the field directly, so the Kotlin non-null check on the property setter is not applied
   * to this value.
   */
  public static void injectBloomFilterAdBlocker(AdBlockSettingsFragment instance, BloomFilterAdBlocker bloomFilterAdBlocker) {
    instance.bloomFilterAdBlocker = bloomFilterAdBlocker;
  }
}
