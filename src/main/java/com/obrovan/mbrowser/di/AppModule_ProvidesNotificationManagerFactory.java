/*
 * Supplies the NotificationManager that AppModule.providesNotificationManager obtains from an
 * Application. get() takes the Application from the stored provider and then calls the static
 * helper, which invokes the module and returns its result.
 */
package com.obrovan.mbrowser.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls AppModule.providesNotificationManager on every get(); a scope, if any, is added by the component wrapping it.
 */
public final class AppModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  /**
   * Consulted afresh on every get(), so the Application reaching the module is whatever this
   * provider supplies at that moment.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return providesNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesNotificationManagerFactory(module, applicationProvider);
  }

  /**
   * The one place the module method is called, whether through get() or directly by a caller
   * holding an Application.
   */
  public static NotificationManager providesNotificationManager(AppModule instance, Application application) {
    return instance.providesNotificationManager(application);
  }
}
