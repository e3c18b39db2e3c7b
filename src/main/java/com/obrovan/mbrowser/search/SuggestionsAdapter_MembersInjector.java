/*
 * Fills the seven injected fields of SuggestionsAdapter from seven stored providers. On each run,
 * injectMembers calls each provider once and writes the result through the matching static setter,
 * in the order the fields are declared. The static setters can also be called on their own with a
 * ready value, which skips the providers entirely.
 */
package com.obrovan.mbrowser.search;

import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.database.history.HistoryDatabase;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of SuggestionsAdapter directly, so they must stay non-private.
 */
public final class SuggestionsAdapter_MembersInjector implements MembersInjector<SuggestionsAdapter> {
  private final Provider<BookmarkDatabase> bookmarkRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<HistoryDatabase> historyRepositoryProvider;

  /**
   * The database, network and main schedulers each have their own provider. Each field can
   * therefore be given a different Scheduler binding, although all three share one type.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<SearchEngineProvider> searchEngineProviderProvider;

  public SuggestionsAdapter_MembersInjector(
      Provider<BookmarkDatabase> bookmarkRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<HistoryDatabase> historyRepositoryProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.searchEngineProviderProvider = searchEngineProviderProvider;
  }

  /**
   * Only stores the providers. None of them is called until injectMembers runs, so creating the
   * injector performs no dependency lookups.
   */
  public static MembersInjector<SuggestionsAdapter> create(
      Provider<BookmarkDatabase> bookmarkRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<HistoryDatabase> historyRepositoryProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<SearchEngineProvider> searchEngineProviderProvider) {
    return new SuggestionsAdapter_MembersInjector(bookmarkRepositoryProvider, userPreferencesProvider, historyRepositoryProvider, databaseSchedulerProvider, networkSchedulerProvider, mainSchedulerProvider, searchEngineProviderProvider);
  }

  /**
   * Each run asks every provider again. Injecting a second SuggestionsAdapter therefore gets
   * whatever the bindings give at that moment, whether a shared instance or a new one.
   */
  @Override
  public void injectMembers(SuggestionsAdapter instance) {
    injectBookmarkRepository(instance, bookmarkRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    // If a provider throws, the exception leaves injectMembers at that point. For example, a
    // failing history provider leaves the history, scheduler and search engine fields unset, and
    // reading any of them throws UninitializedPropertyAccessException.
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectNetworkScheduler(instance, networkSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectSearchEngineProvider(instance, searchEngineProviderProvider.get());
  }

  public static void injectBookmarkRepository(SuggestionsAdapter instance, BookmarkDatabase bookmarkRepository) {
    // A null from the provider is stored as is, because a direct field write skips the Kotlin
    // property setter. Reading the lateinit property afterwards then throws as if it had never
    // been set.
    instance.bookmarkRepository = bookmarkRepository;
  }

  public static void injectUserPreferences(SuggestionsAdapter instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectHistoryRepository(SuggestionsAdapter instance, HistoryDatabase historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectDatabaseScheduler(SuggestionsAdapter instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectNetworkScheduler(SuggestionsAdapter instance, Scheduler networkScheduler) {
    instance.networkScheduler = networkScheduler;
  }

  public static void injectMainScheduler(SuggestionsAdapter instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectSearchEngineProvider(SuggestionsAdapter instance, SearchEngineProvider searchEngineProvider) {
    instance.searchEngineProvider = searchEngineProvider;
  }
}
