/*
 * Holds a BuildInfo provider. Each injectMembers call asks it for a value and stores that value in
 * the activity's buildInfo field, which SettingsActivity reads right after its inject call in
 * onCreate.
 */
package com.obrovan.mbrowser.settings.activity;

import com.obrovan.mbrowser.device.BuildInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected field of SettingsActivity directly, so it must stay non-private.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<BuildInfo> buildInfoProvider;

  public SettingsActivity_MembersInjector(
      Provider<BuildInfo> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<BuildInfo> buildInfoProvider) {
    return new SettingsActivity_MembersInjector(buildInfoProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectBuildInfo(instance, buildInfoProvider.get());
  }

  /**
   * Static, so a component can set the field with a BuildInfo it already holds.
   */
  public static void injectBuildInfo(SettingsActivity instance, BuildInfo buildInfo) {
    instance.buildInfo = buildInfo;
  }
}
