/*
 * Sets the six injected fields of a LightningView from providers kept since construction, with one
 * get() per provider on each injectMembers call. Nothing is cached here, so whether tabs share
 * these objects depends on how each binding is scoped. The static inject methods assign a single
 * field and store their argument unchecked.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.dialog.LightningDialogBuilder;
import com.obrovan.mbrowser.network.NetworkConnectivityModel;
import com.obrovan.mbrowser.preference.UserPreferences;
import com.obrovan.mbrowser.utils.ProxyUtils;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of LightningView directly, so they must stay non-private.
 */
public final class LightningView_MembersInjector implements MembersInjector<LightningView> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LightningDialogBuilder> dialogBuilderProvider;

  private final Provider<ProxyUtils> proxyUtilsProvider;

  /**
   * databaseScheduler and mainScheduler share the type Scheduler, so only argument position keeps
   * them apart. Swapping the fourth and fifth arguments to the constructor or to create still
   * compiles and gives each field the other scheduler.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<NetworkConnectivityModel> networkConnectivityModelProvider;

  public LightningView_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LightningDialogBuilder> dialogBuilderProvider,
      Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.proxyUtilsProvider = proxyUtilsProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.networkConnectivityModelProvider = networkConnectivityModelProvider;
  }

  /**
   * Builds a new injector on every call.
   */
  public static MembersInjector<LightningView> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LightningDialogBuilder> dialogBuilderProvider,
      Provider<ProxyUtils> proxyUtilsProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<NetworkConnectivityModel> networkConnectivityModelProvider) {
    return new LightningView_MembersInjector(userPreferencesProvider, dialogBuilderProvider, proxyUtilsProvider, databaseSchedulerProvider, mainSchedulerProvider, networkConnectivityModelProvider);
  }

  /**
   * Order matters only on failure: a provider that throws leaves every later field unassigned, and
   * reading such a lateinit field in LightningView then throws.
   */
  @Override
  public void injectMembers(LightningView instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    // LightningView's long-press listener reads dialogBuilder, so injection has to finish before
    // the tab's web view can be long-pressed.
    injectDialogBuilder(instance, dialogBuilderProvider.get());
    injectProxyUtils(instance, proxyUtilsProvider.get());
    injectDatabaseScheduler(instance, databaseSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectNetworkConnectivityModel(instance, networkConnectivityModelProvider.get());
  }

  public static void injectUserPreferences(LightningView instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDialogBuilder(LightningView instance, LightningDialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectProxyUtils(LightningView instance, ProxyUtils proxyUtils) {
    instance.proxyUtils = proxyUtils;
  }

  public static void injectDatabaseScheduler(LightningView instance, Scheduler databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectMainScheduler(LightningView instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectNetworkConnectivityModel(LightningView instance, NetworkConnectivityModel networkConnectivityModel) {
    // This comes last in injectMembers order, so it is the first field left unset when an earlier
    // provider throws.
    instance.networkConnectivityModel = networkConnectivityModel;
  }
}
