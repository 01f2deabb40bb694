/*
 * Wraps the module's integration method, which combines the activity, the view-model factory,
 * three trackers and the crash logger into a GlobalDeepLinkIntegration. The Factory form holds six
 * Providers and resolves all of them on every get(). The static form takes the six values
 * ready-made and is the form the component in this package calls. In either form a null from the
 * module becomes a NullPointerException.
 */
package com.renvalio.app.links.component;

import android.app.Activity;

import com.renvalio.links.GlobalDeepLinkIntegration;
import com.renvalio.links.api.DeepLinkViewModel;
import com.renvalio.links.tracking.DeepLinkActivityTracker;
import com.renvalio.links.tracking.DeepLinkAppLaunchTracker;
import com.renvalio.links.tracking.DeepLinkCampaignInfoTracker;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDeepLinkModule_ProvidesGlobalDeepLinkIntegrationFactory implements Factory<GlobalDeepLinkIntegration> {
  private final GlobalDeepLinkModule module;

  /**
   * The activity supplied here must be a FragmentActivity, because the module casts it.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<DeepLinkViewModel.Factory> viewModelFactoryProvider;

  private final Provider<DeepLinkActivityTracker> activityTrackerProvider;

  private final Provider<DeepLinkCampaignInfoTracker> campaignInfoTrackerProvider;

  private final Provider<DeepLinkAppLaunchTracker> appLaunchTrackerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Keeps the Providers unresolved. The parameter order matches the module method apart from the
   * leading module.
   */
  public GlobalDeepLinkModule_ProvidesGlobalDeepLinkIntegrationFactory(
      GlobalDeepLinkModule module, Provider<Activity> activityProvider,
      Provider<DeepLinkViewModel.Factory> viewModelFactoryProvider,
      Provider<DeepLinkActivityTracker> activityTrackerProvider,
      Provider<DeepLinkCampaignInfoTracker> campaignInfoTrackerProvider,
      Provider<DeepLinkAppLaunchTracker> appLaunchTrackerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.campaignInfoTrackerProvider = campaignInfoTrackerProvider;
    this.appLaunchTrackerProvider = appLaunchTrackerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public GlobalDeepLinkIntegration get() {
    // Providers are resolved left to right, activity first and crash logger last, so a Provider
    // that throws stops the later ones from being called. The module then adds a new
    // HomeDispatcher of its own.
    return Preconditions.checkNotNull(module.createGlobalDeepLinkIntegration(activityProvider.get(), viewModelFactoryProvider.get(), activityTrackerProvider.get(), campaignInfoTrackerProvider.get(), appLaunchTrackerProvider.get(), crashLoggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static GlobalDeepLinkModule_ProvidesGlobalDeepLinkIntegrationFactory create(
      GlobalDeepLinkModule module, Provider<Activity> activityProvider,
      Provider<DeepLinkViewModel.Factory> viewModelFactoryProvider,
      Provider<DeepLinkActivityTracker> activityTrackerProvider,
      Provider<DeepLinkCampaignInfoTracker> campaignInfoTrackerProvider,
      Provider<DeepLinkAppLaunchTracker> appLaunchTrackerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new GlobalDeepLinkModule_ProvidesGlobalDeepLinkIntegrationFactory(module, activityProvider, viewModelFactoryProvider, activityTrackerProvider, campaignInfoTrackerProvider, appLaunchTrackerProvider, crashLoggerProvider);
  }

  public static GlobalDeepLinkIntegration providesGlobalDeepLinkIntegration(
      GlobalDeepLinkModule instance, Activity activity,
      DeepLinkViewModel.Factory viewModelFactory, DeepLinkActivityTracker activityTracker,
      DeepLinkCampaignInfoTracker campaignInfoTracker, DeepLinkAppLaunchTracker appLaunchTracker,
      CrashLogger crashLogger) {
    // Expects values that are already built. The component passes trackers and a view-model
    // factory freshly made by its own create methods, and the module constructs a new integration
    // on every call.
    return Preconditions.checkNotNull(instance.createGlobalDeepLinkIntegration(activity, viewModelFactory, activityTracker, campaignInfoTracker, appLaunchTracker, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
