/*
 * Wires the version-support screens by pulling shared dependencies from an AppComponent and
 * pairing them with the current Activity. A caller obtains a Builder, sets both the activity and
 * the AppComponent, then calls build. After that, the inject methods fill the fields of the
 * forced-upgrade, recommended-upgrade and unsupported-Android activities through their
 * MembersInjector helpers. The component keeps no instance cache: every private helper builds a
 * new object on each call. It calls the module factories' static methods directly rather than
 * their get(), and it constructs the trackers and navigator with new.
 */
package com.renvalio.appsupport.version.di;

import android.app.Activity;

import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate;
import com.renvalio.appsupport.version.BuildDateVersionChecker;
import com.renvalio.appsupport.version.analytics.ForceUpgradeTracker;
import com.renvalio.appsupport.version.analytics.RecommendedUpdateTracker;
import com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity;
import com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity_MembersInjector;
import com.renvalio.appsupport.version.ui.UpgradeActionNavigator;
import com.renvalio.appsupport.version.ui.VersionForcedUpgradeActivity;
import com.renvalio.appsupport.version.ui.VersionForcedUpgradeActivity_MembersInjector;
import com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity;
import com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity_MembersInjector;
import com.renvalio.appsupport.version.update.InAppUpdater;
import com.renvalio.appsupport.version.update.UpdateManager;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.PlayStoreDispatcher;

import dagger.internal.Preconditions;

public final class DaggerAppSupportComponent implements AppSupportComponent {
  /**
   * Source of the app-wide dependencies, such as the loggers, preferences, config and application.
   * Each of its accessors is checked for null at the point of use.
   */
  private final AppComponent appComponent;

  /**
   * The Activity passed to every UpgradeActionNavigator this component creates, so the component
   * is tied to that one screen.
   */
  private final Activity activity;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * arguments are set.
   */
  private DaggerAppSupportComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    this.activity = activityParam;
  }

  /**
   * Returns a fresh Builder with nothing set. build fails unless both activity and appComponent
   * are supplied first.
   */
  public static AppSupportComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public BuildDateVersionCheckDelegate provideBuildDateVersionCheckDelegate() {
    // Builds a new checker and wraps it in a new delegate on each call. Two calls therefore return
    // independent delegates.
    return AppSupportModule_ProvidesBuildVersionCheckDelegateFactory.providesBuildVersionCheckDelegate(buildDateVersionChecker());
  }

  @Override
  public void inject(VersionForcedUpgradeActivity activity) {
    injectForcedUpgradeActivity(activity);
  }

  @Override
  public void inject(VersionRecommendedUpgradeActivity activity) {
    injectRecommendedUpgradeActivity(activity);
  }

  @Override
  public void inject(UnsupportedAndroidVersionActivity activity) {
    injectUnsupportedActivity(activity);
  }

  /**
   * Reads the feature flag and the preferences from the AppComponent. Each one is null-checked
   * with the quoted message before the module method sees it.
   */
  private BuildDateVersionChecker buildDateVersionChecker() {
    return AppSupportModule_ProvidesBuildDateVersionCheckerFactory.providesBuildDateVersionChecker(Preconditions.checkNotNull(appComponent.buildDateVersionCheckFeature(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  private ForceUpgradeTracker forceUpgradeTracker() {
    // Constructs the tracker with new instead of going through ForceUpgradeTracker_Factory. The
    // EventLogger is still null-checked.
    return new ForceUpgradeTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private InAppUpdater inAppUpdater() {
    // runningUiTest is passed as it stands. Only the Application is null-checked here.
    return AppSupportModule_ProvidesUpdateManagerWrapperFactory.providesUpdateManagerWrapper(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"), appComponent.runningUiTest());
  }

  private RecommendedUpdateTracker recommendedUpdateTracker() {
    return new RecommendedUpdateTracker(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpdateManager updateManager() {
    // Builds a new InAppUpdater and a new navigator for every UpdateManager, so the manager's
    // navigator is separate from any navigator injected elsewhere.
    return AppSupportModule_ProvidesUpdateManagerFactory.providesUpdateManager(inAppUpdater(), upgradeActionNavigator(), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private UpgradeActionNavigator upgradeActionNavigator() {
    // Creates a new PlayStoreDispatcher each time alongside the stored activity and the checked
    // dynamic config.
    return new UpgradeActionNavigator(activity, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), new PlayStoreDispatcher());
  }

  private UnsupportedAndroidVersionActivity injectUnsupportedActivity(
      UnsupportedAndroidVersionActivity instance) {
    // Sets the dynamic config before the navigator. Both come from fresh lookups on every
    // injection.
    UnsupportedAndroidVersionActivity_MembersInjector.injectDynamicConfig(instance, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    UnsupportedAndroidVersionActivity_MembersInjector.injectUpgradeActionNavigator(instance, upgradeActionNavigator());
    return instance;
  }

  private VersionForcedUpgradeActivity injectForcedUpgradeActivity(
      VersionForcedUpgradeActivity instance) {
    // The UpdateManager and tracker are built here during injection, which means each injection of
    // the forced-upgrade activity gets its own instances.
    VersionForcedUpgradeActivity_MembersInjector.injectUpdateManager(instance, updateManager());
    VersionForcedUpgradeActivity_MembersInjector.injectTracker(instance, forceUpgradeTracker());
    return instance;
  }

  private VersionRecommendedUpgradeActivity injectRecommendedUpgradeActivity(
      VersionRecommendedUpgradeActivity instance) {
    // The navigator injected on the next line and the one inside the UpdateManager on the line
    // after are distinct objects, because upgradeActionNavigator() runs once for each.
    VersionRecommendedUpgradeActivity_MembersInjector.injectBuildDateVersionDelegate(instance, provideBuildDateVersionCheckDelegate());
    VersionRecommendedUpgradeActivity_MembersInjector.injectUpgradeNavigator(instance, upgradeActionNavigator());
    VersionRecommendedUpgradeActivity_MembersInjector.injectUpdateManager(instance, updateManager());
    VersionRecommendedUpgradeActivity_MembersInjector.injectTracker(instance, recommendedUpdateTracker());
    return instance;
  }

  /**
   * Collects the two required inputs. Calling a setter twice keeps only the last value.
   */
  private static final class Builder implements AppSupportComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public AppSupportComponent build() {
      // Throws an IllegalStateException naming the missing type if the activity or the
      // AppComponent was never set. The activity is checked first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppSupportComponent(appComponent, activity);
    }

    @Override
    public AppSupportComponent.Builder activity(Activity activity) {
      // Rejects null right away with a NullPointerException, so build only ever sees unset fields,
      // never explicitly null ones.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppSupportComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
