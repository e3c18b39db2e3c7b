/*
 * Sets the seven injected fields of a LightningWebClient from providers kept since construction,
 * asking each provider once per injectMembers call. The SSL preferences arrive as
 * SessionSslWarningPreferences, which the client holds under its SslWarningPreferences type.
 * Because that factory builds a new instance on every get(), whether clients share one depends on
 * a scope applied outside it. The static inject methods assign one field each, unchecked.
 */
package com.obrovan.mbrowser.view;

import com.obrovan.mbrowser.adblock.allowlist.SessionAllowListModel;
import com.obrovan.mbrowser.log.Logger;
import com.obrovan.mbrowser.preference.UserPreferences;
import com.obrovan.mbrowser.ssl.SessionSslWarningPreferences;
import com.obrovan.mbrowser.utils.ProxyUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of LightningWebClient directly, so they must stay non-private.
 */
public final class LightningWebClient_MembersInjector implements MembersInjector<LightningWebClient> {
  private final Provider<ProxyUtils> proxyUtilsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<SessionSslWarningPreferences> sslWarningPreferencesProvider;

  private final Provider<SessionAllowListModel> whitelistModelProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * textReflowJs and invertPageJs share the type String, so argument position alone keeps them
   * apart. Passing them the other way round to the constructor or to create still compiles and
   * swaps the two scripts.
   */
  private final Provider<String> textReflowJsProvider;

  private final Provider<String> invertPageJsProvider;

  public LightningWebClient_MembersInjector(
      Provider<ProxyUtils> proxyUtilsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SessionSslWarningPreferences> sslWarningPreferencesProvider,
      Provider<SessionAllowListModel> whitelistModelProvider,
      Provider<Logger> loggerProvider,
      Provider<String> textReflowJsProvider,
      Provider<String> invertPageJsProvider) {
    this.proxyUtilsProvider = proxyUtilsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.sslWarningPreferencesProvider = sslWarningPreferencesProvider;
    this.whitelistModelProvider = whitelistModelProvider;
    this.loggerProvider = loggerProvider;
    this.textReflowJsProvider = textReflowJsProvider;
    this.invertPageJsProvider = invertPageJsProvider;
  }

  /**
   * Builds a new injector on every call.
   */
  public static MembersInjector<LightningWebClient> create(
      Provider<ProxyUtils> proxyUtilsProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SessionSslWarningPreferences> sslWarningPreferencesProvider,
      Provider<SessionAllowListModel> whitelistModelProvider,
      Provider<Logger> loggerProvider,
      Provider<String> textReflowJsProvider,
      Provider<String> invertPageJsProvider) {
    return new LightningWebClient_MembersInjector(proxyUtilsProvider, userPreferencesProvider, sslWarningPreferencesProvider, whitelistModelProvider, loggerProvider, textReflowJsProvider, invertPageJsProvider);
  }

  /**
   * A provider that throws leaves every later field unassigned, and reading one of those lateinit
   * fields in LightningWebClient then throws.
   */
  @Override
  public void injectMembers(LightningWebClient instance) {
    injectProxyUtils(instance, proxyUtilsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    // If SessionSslWarningPreferences is unscoped, this get() builds a fresh one, so remembered
    // SSL choices would belong to this client alone.
    injectSslWarningPreferences(instance, sslWarningPreferencesProvider.get());
    injectWhitelistModel(instance, whitelistModelProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectTextReflowJs(instance, textReflowJsProvider.get());
    // This comes last in the order, so it is the first field left unset if any earlier provider
    // throws.
    injectInvertPageJs(instance, invertPageJsProvider.get());
  }

  public static void injectProxyUtils(LightningWebClient instance, ProxyUtils proxyUtils) {
    instance.proxyUtils = proxyUtils;
  }

  public static void injectUserPreferences(LightningWebClient instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * This takes the concrete SessionSslWarningPreferences, so a caller cannot hand the client
   * another SslWarningPreferences implementation through this method.
   */
  public static void injectSslWarningPreferences(LightningWebClient instance, SessionSslWarningPreferences sslWarningPreferences) {
    instance.sslWarningPreferences = sslWarningPreferences;
  }

  public static void injectWhitelistModel(LightningWebClient instance, SessionAllowListModel whitelistModel) {
    instance.whitelistModel = whitelistModel;
  }

  public static void injectLogger(LightningWebClient instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTextReflowJs(LightningWebClient instance, String textReflowJs) {
    instance.textReflowJs = textReflowJs;
  }

  public static void injectInvertPageJs(LightningWebClient instance, String invertPageJs) {
    instance.invertPageJs = invertPageJs;
  }
}
