package com.obrovan.mbrowser.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ScreenSize on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class ScreenSize_Factory implements Factory<ScreenSize> {
  private final Provider<Context> contextProvider;

  public ScreenSize_Factory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenSize get() {
    return newInstance(contextProvider.get());
  }

  public static ScreenSize_Factory create(
      Provider<Context> contextProvider) {
    return new ScreenSize_Factory(contextProvider);
  }

  public static ScreenSize newInstance(Context context) {
    return new ScreenSize(context);
  }
}
