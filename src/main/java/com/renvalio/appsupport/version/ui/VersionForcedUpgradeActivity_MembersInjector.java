/*
 * Sets the UpdateManager and ForceUpgradeTracker fields on a VersionForcedUpgradeActivity that
 * already exists. injectMembers resolves the update manager first and the tracker second, each
 * through its own static setter, and a caller can use either setter alone. The setters assign the
 * fields directly, so those fields must remain accessible from this package.
 */
package com.renvalio.appsupport.version.ui;

import com.renvalio.appsupport.version.analytics.ForceUpgradeTracker;
import com.renvalio.appsupport.version.update.UpdateManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VersionForcedUpgradeActivity_MembersInjector implements MembersInjector<VersionForcedUpgradeActivity> {
  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<ForceUpgradeTracker> forceUpgradeTrackerProvider;

  public VersionForcedUpgradeActivity_MembersInjector(
      Provider<UpdateManager> updateManagerProvider,
      Provider<ForceUpgradeTracker> forceUpgradeTrackerProvider) {
    this.updateManagerProvider = updateManagerProvider;
    this.forceUpgradeTrackerProvider = forceUpgradeTrackerProvider;
  }

  public static MembersInjector<VersionForcedUpgradeActivity> create(
      Provider<UpdateManager> updateManagerProvider,
      Provider<ForceUpgradeTracker> forceUpgradeTrackerProvider) {
    return new VersionForcedUpgradeActivity_MembersInjector(updateManagerProvider, forceUpgradeTrackerProvider);
  }

  @Override
  public void injectMembers(VersionForcedUpgradeActivity instance) {
    injectUpdateManager(instance, updateManagerProvider.get());
    // Each injectMembers call asks both providers again, so injecting the same activity twice
    // replaces both fields with whatever the providers return at that time.
    injectTracker(instance, forceUpgradeTrackerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.VersionForcedUpgradeActivity.updateManager")
  public static void injectUpdateManager(VersionForcedUpgradeActivity instance,
      UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  /**
   * The annotation records the fully qualified name of the field this method writes, tracker, even
   * though the method itself is named injectTracker.
   */
  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.VersionForcedUpgradeActivity.tracker")
  public static void injectTracker(VersionForcedUpgradeActivity instance,
      ForceUpgradeTracker tracker) {
    instance.tracker = tracker;
  }
}
