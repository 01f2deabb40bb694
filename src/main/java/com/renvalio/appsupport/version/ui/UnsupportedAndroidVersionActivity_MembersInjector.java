/*
 * Fills the DynamicConfig and UpgradeActionNavigator fields of an
 * UnsupportedAndroidVersionActivity that already exists. injectMembers resolves each provider and
 * passes the value to a static setter. The setters are public, so a caller that already holds a
 * value can set one field alone. Both fields are assigned directly, so they must stay visible to
 * this package or this class stops compiling.
 */
package com.renvalio.appsupport.version.ui;

import com.renvalio.configuration.DynamicConfig;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UnsupportedAndroidVersionActivity_MembersInjector implements MembersInjector<UnsupportedAndroidVersionActivity> {
  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<UpgradeActionNavigator> upgradeActionNavigatorProvider;

  public UnsupportedAndroidVersionActivity_MembersInjector(
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<UpgradeActionNavigator> upgradeActionNavigatorProvider) {
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.upgradeActionNavigatorProvider = upgradeActionNavigatorProvider;
  }

  public static MembersInjector<UnsupportedAndroidVersionActivity> create(
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<UpgradeActionNavigator> upgradeActionNavigatorProvider) {
    return new UnsupportedAndroidVersionActivity_MembersInjector(dynamicConfigProvider, upgradeActionNavigatorProvider);
  }

  @Override
  public void injectMembers(UnsupportedAndroidVersionActivity instance) {
    // dynamicConfig is set before upgradeActionNavigator, and nothing is rolled back. If the first
    // provider throws, the second field is left unset, and a second injectMembers call overwrites
    // both fields with fresh provider values.
    injectDynamicConfig(instance, dynamicConfigProvider.get());
    injectUpgradeActionNavigator(instance, upgradeActionNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity.dynamicConfig")
  public static void injectDynamicConfig(UnsupportedAndroidVersionActivity instance,
      DynamicConfig dynamicConfig) {
    instance.dynamicConfig = dynamicConfig;
  }

  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity.upgradeActionNavigator")
  public static void injectUpgradeActionNavigator(UnsupportedAndroidVersionActivity instance,
      UpgradeActionNavigator upgradeActionNavigator) {
    instance.upgradeActionNavigator = upgradeActionNavigator;
  }
}
