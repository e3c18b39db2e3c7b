package com.obrovan.mbrowser.ssl;

import dagger.internal.Factory;

/**
 * Builds a new SessionSslWarningPreferences on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class SessionSslWarningPreferences_Factory implements Factory<SessionSslWarningPreferences> {
  @Override
  public SessionSslWarningPreferences get() {
    return newInstance();
  }

  public static SessionSslWarningPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionSslWarningPreferences newInstance() {
    return new SessionSslWarningPreferences();
  }

  private static final class InstanceHolder {
    private static final SessionSslWarningPreferences_Factory INSTANCE = new SessionSslWarningPreferences_Factory();
  }
}
