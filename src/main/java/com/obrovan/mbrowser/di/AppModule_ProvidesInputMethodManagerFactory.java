/*
 * Produces the InputMethodManager from AppModule.providesInputMethodManager. Each get() first
 * fetches the Application from the held provider, then sends it through the static helper to the
 * module method. Nothing is stored between calls apart from the module and the provider.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.providesInputMethodManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesInputMethodManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    // Both arguments are stored without checks. A null module or provider fails only once get()
    // runs, with NullPointerException.
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputMethodManager get() {
    return providesInputMethodManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesInputMethodManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesInputMethodManagerFactory(module, applicationProvider);
  }

  /**
   * Lets a caller that has an Application call the module directly, in the same way get() does.
   */
  public static InputMethodManager providesInputMethodManager(AppModule instance, Application application) {
    return instance.providesInputMethodManager(application);
  }
}
