/*
 * Builds a DeepLinkDispatcherActivity's dependencies from two inputs: a JEActivityComponent that
 * supplies shared objects, and a GlobalDeepLinkModule that turns some of them into deep-link
 * trackers, a view-model factory and a GlobalDeepLinkIntegration. Callers get a builder from
 * builder(), set the activity component (the module is optional) and call build(), then call
 * inject() with the activity. inject() runs injectActivity(), which sets the base-activity fields
 * first and the dispatcher-specific ones second, building the composite objects through the
 * private create methods along the way. Nothing is cached, so every inject call makes fresh
 * trackers, a fresh integration and a fresh AccountDispatcher.
 */
package com.renvalio.app.links.component;

import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.links.DeepLinkDispatcherActivity;
import com.renvalio.app.links.DeepLinkDispatcherActivity_MembersInjector;
import com.renvalio.app.module.DeepLinkDispatcherModule;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.links.GlobalDeepLinkIntegration;
import com.renvalio.links.api.DeepLinkViewModel;
import com.renvalio.links.tracking.DeepLinkActivityTracker;
import com.renvalio.links.tracking.DeepLinkAppLaunchTracker;
import com.renvalio.links.tracking.DeepLinkCampaignInfoTracker;

import dagger.internal.Preconditions;

public final class DaggerDeepLinkDispatcherActivityComponent implements DeepLinkDispatcherActivityComponent {
  /**
   * Source of every object this graph does not build itself. Each accessor result is null-checked
   * where it is used, so a null makes injection fail with a NullPointerException that carries the
   * quoted message.
   */
  private final JEActivityComponent activityComponent;

  /**
   * Holds the provider methods, which are reached through the static provides methods of the
   * module's factory classes.
   */
  private final GlobalDeepLinkModule globalDeepLinkModule;

  /**
   * Builds a new AccountDispatcher on each call around the activity component's auth state
   * provider; it is used once per injection.
   */
  private AccountDispatcher createAccountDispatcher() {
    return new AccountDispatcher(Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call yields a new tracker bound to the activity component's analytics.
   */
  private DeepLinkActivityTracker createActivityTracker() {
    return GlobalDeepLinkModule_ProvidesDeepLinkActivityTrackerFactory.providesDeepLinkActivityTracker(globalDeepLinkModule, Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new {@link DaggerDeepLinkDispatcherActivityComponent.Builder}.
   *
   * @return new deep link dispatcher activity component builder.
   */
  public static Builder builder() {
    // The Builder constructor is private, so this is the only way to obtain a builder.
    return new Builder();
  }

  /**
   * Arguments follow the factory method's parameter order. renvaLioGlobalPreferences therefore
   * fills the appPreferences slot and commonPreferences fills the sharedPreferences slot.
   * Reordering either list silently swaps values of matching types.
   */
  private DeepLinkAppLaunchTracker createAppLaunchTracker() {
    // Each of the eight dependencies is fetched and null-checked just before the call; the module
    // then builds a DeepLinkAppLaunchTrackerIntl from them.
    return GlobalDeepLinkModule_ProvidesDeepLinkAppLaunchTrackerFactory.providesDeepLinkAppLaunchTracker(globalDeepLinkModule, Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.tokenUserDetailsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.renvaLioGlobalPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeepLinkCampaignInfoTracker createCampaignInfoTracker() {
    // Needs only analytics; each call returns a new tracker.
    return GlobalDeepLinkModule_ProvidesDeepLinkCampaignInfoTrackerFactory.providesDeepLinkCampaignInfoTracker(globalDeepLinkModule, Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeepLinkViewModel.Factory createViewModelFactory() {
    // The module builds a separate DeepLinkComponent graph on each call and returns its view-model
    // factory, so every injection gets its own graph.
    return GlobalDeepLinkModule_ProvidesDeepLinkViewModelFactoryFactory.providesDeepLinkViewModelFactory(globalDeepLinkModule, Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method"));
  }

  private GlobalDeepLinkIntegration createGlobalDeepLinkIntegration() {
    // Java evaluates arguments left to right, so the activity is fetched first, then the
    // view-model factory and the activity, campaign and app-launch trackers are created, and the
    // crash logger is fetched last. A null at any step stops the chain before the integration
    // exists.
    return GlobalDeepLinkModule_ProvidesGlobalDeepLinkIntegrationFactory.providesGlobalDeepLinkIntegration(globalDeepLinkModule, Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method"), createViewModelFactory(), createActivityTracker(), createCampaignInfoTracker(), createAppLaunchTracker(), Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the thirteen base-activity members through JEActivity_MembersInjector, then the six
   * dispatcher-specific ones. Each value is produced just before its setter runs, so a failing
   * accessor leaves the earlier fields set and the later ones untouched. Returns the same instance
   * it was given.
   */
  private DeepLinkDispatcherActivity injectActivity(DeepLinkDispatcherActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, Preconditions.checkNotNull(activityComponent.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    // The crash logger is requested again below for the dispatcher's own field; each field gets
    // whatever the accessor returns on that call.
    JEActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, Preconditions.checkNotNull(activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectLocationResolver(instance, Preconditions.checkNotNull(activityComponent.locationResolver(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(activityComponent.renvaLioGlobalPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    DeepLinkDispatcherActivity_MembersInjector.injectMConnectivityChecker(instance, Preconditions.checkNotNull(activityComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method"));
    DeepLinkDispatcherActivity_MembersInjector.injectMCrashLogger(instance, Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    // All the deep-link trackers and the view-model factory are built at this point, inside the
    // integration's construction.
    DeepLinkDispatcherActivity_MembersInjector.injectMGlobalDeepLinkIntegration(instance, createGlobalDeepLinkIntegration());
    DeepLinkDispatcherActivity_MembersInjector.injectMExperimentManager(instance, Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"));
    // A new AccountDispatcher is made for each injection.
    DeepLinkDispatcherActivity_MembersInjector.injectMAccountDispatcher(instance, createAccountDispatcher());
    DeepLinkDispatcherActivity_MembersInjector.injectMExperimentStateKeeper(instance, Preconditions.checkNotNull(activityComponent.experimentStateKeeper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(DeepLinkDispatcherActivity activity) {
    // Ignores the returned instance; the activity is filled in place.
    injectActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * activity component is set.
   */
  private DaggerDeepLinkDispatcherActivityComponent(GlobalDeepLinkModule globalDeepLinkModuleParam,
      JEActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.globalDeepLinkModule = globalDeepLinkModuleParam;
  }

  /**
   * Builder for {@link DeepLinkDispatcherActivityComponent}.
   */
  public static final class Builder {
    private GlobalDeepLinkModule globalDeepLinkModule;

    private JEActivityComponent activityComponent;

    /**
     * Builds a new {@link DeepLinkDispatcherActivityComponent} instance.
     *
     * @return deep link dispatcher activity component instance
     */
    public DeepLinkDispatcherActivityComponent build() {
      // A missing module is replaced with a default instance, so setting one is optional. A second
      // build() on the same builder reuses that instance.
      if (globalDeepLinkModule == null) {
        this.globalDeepLinkModule = new GlobalDeepLinkModule();
      }
      // Throws IllegalStateException if jEActivityComponent() was never called. A null cannot
      // reach this point, because the setter rejects it.
      Preconditions.checkBuilderRequirement(activityComponent, JEActivityComponent.class);
      return new DaggerDeepLinkDispatcherActivityComponent(globalDeepLinkModule, activityComponent);
    }

    /**
     * Sets the {@link DeepLinkDispatcherModule}.
     *
     * @param deepLinkDispatcherModule deep link dispatcher module param
     *
     * @return builder
     */
    @Deprecated
    public Builder deepLinkDispatcherModule(DeepLinkDispatcherModule deepLinkDispatcherModule) {
      Preconditions.checkNotNull(deepLinkDispatcherModule);
      return this;
    }

    /**
     * Sets the {@link GlobalDeepLinkModule}.
     *
     * @param globalDeepLinkModule global deep link module param
     *
     * @return builder
     */
    public Builder globalDeepLinkModule(GlobalDeepLinkModule globalDeepLinkModule) {
      // A null is rejected here with a NullPointerException instead of being deferred to build().
      this.globalDeepLinkModule = Preconditions.checkNotNull(globalDeepLinkModule);
      return this;
    }

    /**
     * Sets the activity component dependency.
     *
     * @param activityComponent activity component param
     *
     * @return builder
     */
    public Builder jEActivityComponent(JEActivityComponent activityComponent) {
      // Required before build(); a null is rejected immediately.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    private Builder() {
    }
  }
}
