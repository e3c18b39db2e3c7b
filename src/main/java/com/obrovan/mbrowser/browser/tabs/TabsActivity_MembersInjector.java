/*
 * Sets a TabsActivity's tab manager and logger. create() or the constructor captures the providers
 * once; injectMembers() then draws one value from each, tab manager first, and hands it to a
 * static setter. Other code can also call a setter alone to set a single field on an existing
 * instance.
 */
package com.obrovan.mbrowser.browser.tabs;

import com.obrovan.mbrowser.browser.TabsManager;
import com.obrovan.mbrowser.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of TabsActivity directly, so they must stay non-private.
 */
public final class TabsActivity_MembersInjector implements MembersInjector<TabsActivity> {
  private final Provider<TabsManager> tabsManagerProvider;

  private final Provider<Logger> loggerProvider;

  public TabsActivity_MembersInjector(
      Provider<TabsManager> tabsManagerProvider,
      Provider<Logger> loggerProvider) {
    this.tabsManagerProvider = tabsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<TabsActivity> create(
      Provider<TabsManager> tabsManagerProvider,
      Provider<Logger> loggerProvider) {
    return new TabsActivity_MembersInjector(tabsManagerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(TabsActivity instance) {
    // Each get() consults the provider again, so whether activities share an object depends only
    // on that provider's scope.
    injectTabsManager(instance, tabsManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectTabsManager(TabsActivity instance, TabsManager tabsManager) {
    instance.tabsManager = tabsManager;
  }

  public static void injectLogger(TabsActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
