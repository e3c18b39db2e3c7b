/*
 * Fills the four injected fields of a PrivacySettingsFragment. The constructor or create() keeps
 * one Provider per field. Each injectMembers call asks every provider for a value in field order:
 * history, preferences, database scheduler, main scheduler. It passes each value to its static
 * setter. The setters can be called alone to assign chosen values.
 */
package com.obrovan.mbrowser.settings.fragment;

import com.obrovan.mbrowser.database.history.HistoryDatabase;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of PrivacySettingsFragment directly, so they must stay non-private.
 */
public final class PrivacySettingsFragment_MembersInjector implements MembersInjector<PrivacySettingsFragment> {
  private final Provider<HistoryDatabase> historyRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Same type as mainSchedulerProvider, so only the position of the argument tells the two apart.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The two Scheduler providers are the third and fourth arguments. Swapping them still compiles,
   * but gives each field the other's scheduler.
   */
  public PrivacySettingsFragment_MembersInjector(
      Provider<HistoryDatabase> historyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public static MembersInjector<PrivacySettingsFragment> create(
      Provider<HistoryDatabase> historyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // Passes the arguments through in the same order, so a mix-up at the caller carries straight
    // into the fields.
    return new PrivacySettingsFragment_MembersInjector(historyRepositoryProvider, userPreferencesProvider, databaseSchedulerProvider, mainSchedulerProvider);
  }

  @Override
  public void injectMembers(PrivacySettingsFragment instance) {
    // If a later provider throws, the fields set before it keep their values and the rest stay
    // uninitialised.
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  public static void injectHistoryRepository(PrivacySettingsFragment instance, HistoryDatabase historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectUserPreferences(PrivacySettingsFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDatabaseScheduler(PrivacySettingsFragment instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(PrivacySettingsFragment instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
