package com.obrovan.mbrowser.view.webrtc;

import dagger.internal.Factory;

/**
 * Builds a new WebRtcPermissionsModel on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class WebRtcPermissionsModel_Factory implements Factory<WebRtcPermissionsModel> {
  @Override
  public WebRtcPermissionsModel get() {
    return newInstance();
  }

  public static WebRtcPermissionsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebRtcPermissionsModel newInstance() {
    return new WebRtcPermissionsModel();
  }

  private static final class InstanceHolder {
    private static final WebRtcPermissionsModel_Factory INSTANCE = new WebRtcPermissionsModel_Factory();
  }
}
