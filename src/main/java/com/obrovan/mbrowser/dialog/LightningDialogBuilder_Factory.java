/*
 * Supplies LightningDialogBuilder instances to the dependency graph. The factory keeps one
 * Provider per constructor argument, and each get() asks every provider for a value. It hands
 * those values to newInstance, which calls the constructor in the same order. A component builds
 * this factory through the static create method, and newInstance lets code that already holds the
 * eight values build a builder without providers.
 */
package com.obrovan.mbrowser.dialog;

import android.content.ClipboardManager;

import com.obrovan.mbrowser.database.bookmark.BookmarkRepository;
import com.obrovan.mbrowser.database.downloads.DownloadsRepository;
import com.obrovan.mbrowser.database.history.HistoryRepository;
import com.obrovan.mbrowser.download.DownloadHandler;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds a new LightningDialogBuilder on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class LightningDialogBuilder_Factory implements Factory<LightningDialogBuilder> {
  /**
   * Providers are stored rather than values, so each get() draws values from them afresh, or
   * shared ones if their own bindings are scoped.
   */
  private final Provider<BookmarkRepository> bookmarkManagerProvider;

  private final Provider<DownloadsRepository> downloadsModelProvider;

  private final Provider<HistoryRepository> historyModelProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DownloadHandler> downloadHandlerProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart; keep the
   * order in step with LightningDialogBuilder's parameters.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public LightningDialogBuilder_Factory(
      Provider<BookmarkRepository> bookmarkManagerProvider,
      Provider<DownloadsRepository> downloadsModelProvider,
      Provider<HistoryRepository> historyModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    // The providers are only stored here; none is asked for a value until get().
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.downloadsModelProvider = downloadsModelProvider;
    this.historyModelProvider = historyModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LightningDialogBuilder get() {
    // Providers are read in constructor order; swapping the two Scheduler arguments would still
    // compile yet hand the builder the wrong schedulers.
    return newInstance(bookmarkManagerProvider.get(), downloadsModelProvider.get(), historyModelProvider.get(), userPreferencesProvider.get(), downloadHandlerProvider.get(), clipboardManagerProvider.get(), databaseSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  /**
   * Only wraps the constructor, with the same argument order.
   */
  public static LightningDialogBuilder_Factory create(
      Provider<BookmarkRepository> bookmarkManagerProvider,
      Provider<DownloadsRepository> downloadsModelProvider,
      Provider<HistoryRepository> historyModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DownloadHandler> downloadHandlerProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new LightningDialogBuilder_Factory(bookmarkManagerProvider, downloadsModelProvider, historyModelProvider, userPreferencesProvider, downloadHandlerProvider, clipboardManagerProvider, databaseSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds directly from ready values, with no providers involved; get() goes through here too.
   */
  public static LightningDialogBuilder newInstance(BookmarkRepository bookmarkManager, DownloadsRepository downloadsModel, HistoryRepository historyModel, UserPreferences userPreferences, DownloadHandler downloadHandler, ClipboardManager clipboardManager, Scheduler databaseScheduler, Scheduler mainScheduler) {
    return new LightningDialogBuilder(bookmarkManager, downloadsModel, historyModel, userPreferences, downloadHandler, clipboardManager, databaseScheduler, mainScheduler);
  }
}
