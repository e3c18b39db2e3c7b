/*
 * Supplies the ClipboardManager obtained by AppModule.providesClipboardManager. get() fetches the
 * Application from the stored provider and sends it, together with the module, through the static
 * helper to the module method. Every get() repeats both steps.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.content.ClipboardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.providesClipboardManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AppModule module;

  /**
   * Queried only inside get(), so building the factory does not require the Application to be
   * ready yet.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesClipboardManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClipboardManager get() {
    return providesClipboardManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesClipboardManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesClipboardManagerFactory(module, applicationProvider);
  }

  /**
   * Can be called without a factory instance when the Application is already at hand.
   */
  public static ClipboardManager providesClipboardManager(AppModule instance, Application application) {
    return instance.providesClipboardManager(application);
  }
}
