/*
 * Fills four fields of a VersionRecommendedUpgradeActivity: a build-date version check delegate,
 * an UpgradeActionNavigator, an UpdateManager and a RecommendedUpdateTracker. injectMembers
 * resolves the providers in that order and hands each value to a matching public static setter,
 * which writes the field directly. Because the setters are independent, a caller can refresh one
 * field without touching the others. Because they assign fields directly, those fields must stay
 * visible to this package.
 */
package com.renvalio.appsupport.version.ui;

import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate;
import com.renvalio.appsupport.version.analytics.RecommendedUpdateTracker;
import com.renvalio.appsupport.version.update.UpdateManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VersionRecommendedUpgradeActivity_MembersInjector implements MembersInjector<VersionRecommendedUpgradeActivity> {
  private final Provider<BuildDateVersionCheckDelegate> buildDateVersionDelegateProvider;

  private final Provider<UpgradeActionNavigator> upgradeNavigatorProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<RecommendedUpdateTracker> recommendedUpdateTrackerProvider;

  public VersionRecommendedUpgradeActivity_MembersInjector(
      Provider<BuildDateVersionCheckDelegate> buildDateVersionDelegateProvider,
      Provider<UpgradeActionNavigator> upgradeNavigatorProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<RecommendedUpdateTracker> recommendedUpdateTrackerProvider) {
    this.buildDateVersionDelegateProvider = buildDateVersionDelegateProvider;
    this.upgradeNavigatorProvider = upgradeNavigatorProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.recommendedUpdateTrackerProvider = recommendedUpdateTrackerProvider;
  }

  /**
   * create() stores the four providers without calling any of them, so building the injector does
   * not yet resolve a single dependency.
   */
  public static MembersInjector<VersionRecommendedUpgradeActivity> create(
      Provider<BuildDateVersionCheckDelegate> buildDateVersionDelegateProvider,
      Provider<UpgradeActionNavigator> upgradeNavigatorProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<RecommendedUpdateTracker> recommendedUpdateTrackerProvider) {
    return new VersionRecommendedUpgradeActivity_MembersInjector(buildDateVersionDelegateProvider, upgradeNavigatorProvider, updateManagerProvider, recommendedUpdateTrackerProvider);
  }

  @Override
  public void injectMembers(VersionRecommendedUpgradeActivity instance) {
    // Fields are written one after another with no rollback. For example, if the UpdateManager
    // provider throws, the delegate and navigator are already set, while updateManager and tracker
    // keep their previous values.
    injectBuildDateVersionDelegate(instance, buildDateVersionDelegateProvider.get());
    injectUpgradeNavigator(instance, upgradeNavigatorProvider.get());
    injectUpdateManager(instance, updateManagerProvider.get());
    // The RecommendedUpdateTracker feeds a field named tracker, the same field name the
    // forced-upgrade injector writes with a ForceUpgradeTracker, but here it belongs to a
    // different activity type.
    injectTracker(instance, recommendedUpdateTrackerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity.buildDateVersionDelegate")
  public static void injectBuildDateVersionDelegate(VersionRecommendedUpgradeActivity instance,
      BuildDateVersionCheckDelegate buildDateVersionDelegate) {
    instance.buildDateVersionDelegate = buildDateVersionDelegate;
  }

  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity.upgradeNavigator")
  public static void injectUpgradeNavigator(VersionRecommendedUpgradeActivity instance,
      UpgradeActionNavigator upgradeNavigator) {
    instance.upgradeNavigator = upgradeNavigator;
  }

  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity.updateManager")
  public static void injectUpdateManager(VersionRecommendedUpgradeActivity instance,
      UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  /**
   * A null tracker is not rejected here; the field is simply set to null.
   */
  @InjectedFieldSignature("com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity.tracker")
  public static void injectTracker(VersionRecommendedUpgradeActivity instance,
      RecommendedUpdateTracker tracker) {
    instance.tracker = tracker;
  }
}
