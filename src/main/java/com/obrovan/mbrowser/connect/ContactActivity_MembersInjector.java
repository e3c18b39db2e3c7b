/*
 * Sets a ContactActivity's clipboard manager and logger from two providers, clipboard first. In
 * AppModule the logger is a single AndroidLogger per component, shared with every other class that
 * injects it.
 */
package com.obrovan.mbrowser.connect;

import android.content.ClipboardManager;

import com.obrovan.mbrowser.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected fields of ContactActivity directly, so they must stay non-private.
 */
public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ContactActivity_MembersInjector(
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Logger> loggerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ContactActivity_MembersInjector(clipboardManagerProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // The static setters below can also be called alone to assign one field without touching
    // either provider.
    injectClipboardManager(instance, clipboardManagerProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectClipboardManager(ContactActivity instance, ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectLogger(ContactActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
