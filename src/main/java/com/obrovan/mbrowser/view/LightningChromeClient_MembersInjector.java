/*
 * Sets the four injected fields of a LightningChromeClient from providers kept since construction.
 * injectMembers asks every provider once per call, in field order, so whether clients share a
 * FaviconModel or UserPreferences depends on how each binding is scoped, not on this class. The
 * static inject methods set a single field without any providers.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.favicon.FaviconModel;
import com.obrovan.mbrowser.preference.UserPreferences;
import com.obrovan.mbrowser.view.webrtc.WebRtcPermissionsModel;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Assigns the injected fields of LightningChromeClient directly, so they must stay non-private.
 */
public final class LightningChromeClient_MembersInjector implements MembersInjector<LightningChromeClient> {
  private final Provider<FaviconModel> faviconModelProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider;

  /**
   * Only the type identifies this Scheduler, so the provider passed fourth to the constructor is
   * the one that ends up as diskScheduler.
   */
  private final Provider<Scheduler> diskSchedulerProvider;

  public LightningChromeClient_MembersInjector(
      Provider<FaviconModel> faviconModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider,
      Provider<Scheduler> diskSchedulerProvider) {
    this.faviconModelProvider = faviconModelProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.webRtcPermissionsModelProvider = webRtcPermissionsModelProvider;
    this.diskSchedulerProvider = diskSchedulerProvider;
  }

  /**
   * Each call builds a new injector; nothing here caches one.
   */
  public static MembersInjector<LightningChromeClient> create(
      Provider<FaviconModel> faviconModelProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<WebRtcPermissionsModel> webRtcPermissionsModelProvider,
      Provider<Scheduler> diskSchedulerProvider) {
    return new LightningChromeClient_MembersInjector(faviconModelProvider, userPreferencesProvider, webRtcPermissionsModelProvider, diskSchedulerProvider);
  }

  @Override
  public void injectMembers(LightningChromeClient instance) {
    // If a provider throws, the fields after it stay unassigned and the exception reaches the
    // caller.
    injectFaviconModel(instance, faviconModelProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectWebRtcPermissionsModel(instance, webRtcPermissionsModelProvider.get());
    injectDiskScheduler(instance, diskSchedulerProvider.get());
  }

  /**
   * There is no null check: whatever value is passed, null included, is stored as is.
   */
  public static void injectFaviconModel(LightningChromeClient instance, FaviconModel faviconModel) {
    instance.faviconModel = faviconModel;
  }

  public static void injectUserPreferences(LightningChromeClient instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectWebRtcPermissionsModel(LightningChromeClient instance, WebRtcPermissionsModel webRtcPermissionsModel) {
    instance.webRtcPermissionsModel = webRtcPermissionsModel;
  }

  public static void injectDiskScheduler(LightningChromeClient instance, Scheduler diskScheduler) {
    instance.diskScheduler = diskScheduler;
  }
}
