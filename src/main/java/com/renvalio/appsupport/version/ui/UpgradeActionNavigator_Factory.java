/*
 * Creates UpgradeActionNavigator objects from an Activity, a DynamicConfig and a
 * PlayStoreDispatcher. get() pulls one value from each provider in that order and forwards them to
 * newInstance, which calls the constructor. create() only packages the providers.
 */
package com.renvalio.appsupport.version.ui;

import android.app.Activity;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.dispatcher.PlayStoreDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeActionNavigator_Factory implements Factory<UpgradeActionNavigator> {
  /**
   * The Activity comes from a provider, so the navigator receives whatever Activity that provider
   * returns when get() is called, not one fixed when this factory was built.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<PlayStoreDispatcher> playStoreDispatcherProvider;

  public UpgradeActionNavigator_Factory(Provider<Activity> activityProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<PlayStoreDispatcher> playStoreDispatcherProvider) {
    this.activityProvider = activityProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.playStoreDispatcherProvider = playStoreDispatcherProvider;
  }

  @Override
  public UpgradeActionNavigator get() {
    return newInstance(activityProvider.get(), dynamicConfigProvider.get(), playStoreDispatcherProvider.get());
  }

  public static UpgradeActionNavigator_Factory create(Provider<Activity> activityProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<PlayStoreDispatcher> playStoreDispatcherProvider) {
    return new UpgradeActionNavigator_Factory(activityProvider, dynamicConfigProvider, playStoreDispatcherProvider);
  }

  public static UpgradeActionNavigator newInstance(Activity activity,
      DynamicConfig dynamicConfig, PlayStoreDispatcher playStoreDispatcher) {
    return new UpgradeActionNavigator(activity, dynamicConfig, playStoreDispatcher);
  }
}
