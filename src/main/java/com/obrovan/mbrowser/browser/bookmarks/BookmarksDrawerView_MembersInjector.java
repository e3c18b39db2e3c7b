/*
 * Fills the seven lateinit fields of a BookmarksDrawerView from providers stored at construction.
 * The constructor and create only keep the providers. injectMembers calls get on each one once, in
 * declaration order, and passes the value to a static setter that writes the field directly. The
 * injector holds no other state, so one instance can fill any number of views.
 */
package com.obrovan.mbrowser.browser.bookmarks;

import com.obrovan.mbrowser.adblock.allowlist.SessionAllowListModel;
import com.obrovan.mbrowser.database.bookmark.BookmarkDatabase;
import com.obrovan.mbrowser.dialog.LightningDialogBuilder;
import com.obrovan.mbrowser.favicon.FaviconModel;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of BookmarksDrawerView directly, so they must stay non-private.
 */
public final class BookmarksDrawerView_MembersInjector implements MembersInjector<BookmarksDrawerView> {
  /**
   * Providers are kept instead of values, so no dependency is created until injectMembers runs.
   */
  private final Provider<BookmarkDatabase> bookmarkModelProvider;

  private final Provider<SessionAllowListModel> allowListModelProvider;

  private final Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider;

  private final Provider<FaviconModel> faviconModelProvider;

  /**
   * databaseScheduler, networkScheduler and mainScheduler all have the type Provider<Scheduler>.
   * Only their position in the constructor and create ties each one to its field, so swapping two
   * still compiles and silently mixes up which Scheduler each field gets.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * No null checks here: a null provider shows up as a NullPointerException only when
   * injectMembers calls get on it.
   */
  public BookmarksDrawerView_MembersInjector(
      Provider<BookmarkDatabase> bookmarkModelProvider,
      Provider<SessionAllowListModel> allowListModelProvider,
      Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider,
      Provider<FaviconModel> faviconModelProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.bookmarkModelProvider = bookmarkModelProvider;
    this.allowListModelProvider = allowListModelProvider;
    this.bookmarksDialogBuilderProvider = bookmarksDialogBuilderProvider;
    this.faviconModelProvider = faviconModelProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Forwards its arguments by position to a new injector on each call, with no caching.
   */
  public static MembersInjector<BookmarksDrawerView> create(
      Provider<BookmarkDatabase> bookmarkModelProvider,
      Provider<SessionAllowListModel> allowListModelProvider,
      Provider<LightningDialogBuilder> bookmarksDialogBuilderProvider,
      Provider<FaviconModel> faviconModelProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    return new BookmarksDrawerView_MembersInjector(bookmarkModelProvider, allowListModelProvider, bookmarksDialogBuilderProvider, faviconModelProvider, databaseSchedulerProvider, networkSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Calls get once per provider per call, in the order below. If any get throws, the fields from
   * that point on stay uninitialized, and reading them from the view then throws
   * UninitializedPropertyAccessException. For example, a failing faviconModelProvider leaves
   * faviconModel and all three schedulers unset.
   */
  @Override
  public void injectMembers(BookmarksDrawerView instance) {
    injectBookmarkModel(instance, bookmarkModelProvider.get());
    injectAllowListModel(instance, allowListModelProvider.get());
    injectBookmarksDialogBuilder(instance, bookmarksDialogBuilderProvider.get());
    injectFaviconModel(instance, faviconModelProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectNetworkScheduler(instance, networkSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
  }

  /**
   * Each static setter is a single direct field write with no null check, so it can set one field
   * without any provider.
   */
  public static void injectBookmarkModel(BookmarksDrawerView instance, BookmarkDatabase bookmarkModel) {
    instance.bookmarkModel = bookmarkModel;
  }

  public static void injectAllowListModel(BookmarksDrawerView instance, SessionAllowListModel allowListModel) {
    instance.allowListModel = allowListModel;
  }

  public static void injectBookmarksDialogBuilder(BookmarksDrawerView instance, LightningDialogBuilder bookmarksDialogBuilder) {
    instance.bookmarksDialogBuilder = bookmarksDialogBuilder;
  }

  public static void injectFaviconModel(BookmarksDrawerView instance, FaviconModel faviconModel) {
    instance.faviconModel = faviconModel;
  }

  public static void injectDatabaseScheduler(BookmarksDrawerView instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectNetworkScheduler(BookmarksDrawerView instance, Scheduler networkScheduler) {
    instance.networkScheduler = networkScheduler;
  }

  public static void injectMainScheduler(BookmarksDrawerView instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }
}
