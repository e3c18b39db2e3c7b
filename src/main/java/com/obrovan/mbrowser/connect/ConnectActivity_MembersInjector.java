/*
 * Sets a ConnectActivity's tab manager, logger and user preferences. The three providers are kept
 * from construction. Each injectMembers() call reads every provider once, in field order, and
 * writes the results straight into the activity through the static setters.
 */
package com.obrovan.mbrowser.connect;

import com.obrovan.mbrowser.browser.TabsManager;
import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.preference.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of ConnectActivity directly, so they must stay non-private.
 */
public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
  private final Provider<TabsManager> tabsManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ConnectActivity_MembersInjector(
      Provider<TabsManager> tabsManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.tabsManagerProvider = tabsManagerProvider;
    this.loggerProvider = loggerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ConnectActivity> create(
      Provider<TabsManager> tabsManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ConnectActivity_MembersInjector(tabsManagerProvider, loggerProvider, userPreferencesProvider);
  }

  /**
   * Call this before the activity uses any of the three fields. A provider that throws stops the
   * remaining assignments and leaves the later fields unset.
   */
  @Override
  public void injectMembers(ConnectActivity instance) {
    injectTabsManager(instance, tabsManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectTabsManager(ConnectActivity instance, TabsManager tabsManager) {
    instance.tabsManager = tabsManager;
  }

  public static void injectLogger(ConnectActivity instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * The static setters skip the providers entirely, so a test can hand in its own preferences
   * object.
   */
  public static void injectUserPreferences(ConnectActivity instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
