package com.obrovan.mbrowser.adblock;

import dagger.internal.Factory;

/**
 * Builds a new NoOpAdBlocker on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class NoOpAdBlocker_Factory implements Factory<NoOpAdBlocker> {
  @Override
  public NoOpAdBlocker get() {
    return newInstance();
  }

  public static NoOpAdBlocker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpAdBlocker newInstance() {
    return new NoOpAdBlocker();
  }

  private static final class InstanceHolder {
    private static final NoOpAdBlocker_Factory INSTANCE = new NoOpAdBlocker_Factory();
  }
}
