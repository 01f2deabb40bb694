/*
 * Builds the objects for HomeActivity on top of a parent JEActivityComponent. inject first fills
 * the fields declared for JEActivity and then those for HomeActivity. Most values come straight
 * from the parent's accessor methods, while composite objects such as MainNavigationController are
 * assembled by private factory methods. Apart from the parent, the only state is the sign-in
 * provider created once in initialize, and every factory call makes new objects. Each accessor
 * result passes a null check that throws NullPointerException with a fixed message, and the
 * Builder must receive the parent before build.
 */
package com.renvalio.app.ui.component;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.renvalio.app.LogoutViewModelFactory;
import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.ui.HomeActivity;
import com.renvalio.app.ui.HomeActivity_MembersInjector;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.DebugDispatcher;
import com.renvalio.dispatcher.FeedbackDispatcher;
import com.renvalio.dispatcher.HelpDispatcher;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.dispatcher.NotificationPreferencesDispatcher;
import com.renvalio.dispatcher.OfferListDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.dispatcher.SettingsDispatcher;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.experiment.fullstack.PermanentOffersInboxFeature;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;
import com.renvalio.navigation.ui.MainNavigationController;
import com.renvalio.navigation.ui.MainNavigationLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  private final JEActivityComponent activityComponent;

  /**
   * Wraps the parent's googleSignInClient() accessor so it can be handed out lazily. It is
   * assigned in initialize, after the constructor has stored the parent.
   */
  private Provider<GoogleSignInClient> googleSignInClientProvider;

  private DaggerHomeActivityComponent(JEActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
    initialize(activityComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final JEActivityComponent activityComponent) {
    // Created once per component and reused by every injection, although each Lazy built from it
    // fetches and keeps its own value.
    this.googleSignInClientProvider = new com_renvalio_app_di_JEActivityComponent_googleSignInClient(activityComponent);
  }

  /**
   * A new AccountDispatcher on every call, fed with the parent's auth state provider.
   */
  private AccountDispatcher createAccountDispatcher() {
    return new AccountDispatcher(
        Preconditions.checkNotNull(
            activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built anew for every ProductionSuggestionSourceChecker, so no two checkers share a feature
   * object.
   */
  private LocationSelectionFeature createLocationSelectionFeature() {
    return new LocationSelectionFeature(
        Preconditions.checkNotNull(
            activityComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.configFeatureFlagManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LogoutViewModelFactory createLogoutViewModelFactory() {
    return new LogoutViewModelFactory(
        Preconditions.checkNotNull(
            activityComponent.accountRepositoryProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.authEventLogger(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles the navigation controller from parent-supplied services, a freshly built logger,
   * dispatchers and features; the eight dispatchers that take no arguments are created with new.
   * configFeatureFlagManager() and countryCode() are read here and again inside the nested feature
   * factories, so one injection calls each of them several times.
   */
  private MainNavigationController createMainNavigationController() {
    // The sign-in client is passed as a Lazy, so the parent's googleSignInClient() runs only when
    // the controller first asks for it, and that Lazy then keeps the value.
    return new MainNavigationController(
        Preconditions.checkNotNull(
            activityComponent.activity(), "Cannot return null from a non-@Nullable component method"),
        createMainNavigationLogger(),
        Preconditions.checkNotNull(
            activityComponent.renvaLioGlobalPreferences(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.credentialsWrapper(), "Cannot return null from a non-@Nullable component method"),
        DoubleCheck.lazy(googleSignInClientProvider),
        Preconditions.checkNotNull(
            activityComponent.configFeatureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        createAccountDispatcher(),
        new OfferListDispatcher(),
        new HomeDispatcher(),
        new OrdersDispatcher(),
        new DebugDispatcher(),
        new SettingsDispatcher(),
        new HelpDispatcher(),
        new FeedbackDispatcher(),
        new NotificationPreferencesDispatcher(),
        Preconditions.checkNotNull(
            activityComponent.growthOfferFeature(),
            "Cannot return null from a non-@Nullable component method"),
        createPermanentOffersInboxFeature(),
        Preconditions.checkNotNull(
            activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.tokenUserDetailsProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.environment(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new logger for each controller, wrapping the parent's event logger.
   */
  private MainNavigationLogger createMainNavigationLogger() {
    return new MainNavigationLogger(
        Preconditions.checkNotNull(
            activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One feature per MainNavigationController, reading experiments, feature flags and country code
   * from the parent.
   */
  private PermanentOffersInboxFeature createPermanentOffersInboxFeature() {
    return new PermanentOffersInboxFeature(
        Preconditions.checkNotNull(
            activityComponent.experimentManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.configFeatureFlagManager(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The checker also gets its own LocationSelectionFeature from createLocationSelectionFeature.
   */
  private ProductionSuggestionSourceChecker createProductionSuggestionSourceChecker() {
    return new ProductionSuggestionSourceChecker(
        Preconditions.checkNotNull(
            activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method"),
        createLocationSelectionFeature());
  }

  /**
   * Fields are written one by one into the given instance, base JEActivity fields first and
   * HomeActivity's after. A null from any parent accessor throws NullPointerException at that
   * point, and the fields after it stay unset. The same instance is returned.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(
        instance,
        Preconditions.checkNotNull(
            activityComponent.appStatusdelegateK(),
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMDynamicConfig(
        instance,
        Preconditions.checkNotNull(
            activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(
        instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(
        instance,
        Preconditions.checkNotNull(
            activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(
        instance,
        Preconditions.checkNotNull(
            activityComponent.compositeSubscription(),
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectSafeGoogleApiClient(
        instance,
        Preconditions.checkNotNull(
            activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectLocationResolver(
        instance,
        Preconditions.checkNotNull(
            activityComponent.locationResolver(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            activityComponent.renvaLioPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(
        instance,
        Preconditions.checkNotNull(
            activityComponent.renvaLioGlobalPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(
        instance,
        Preconditions.checkNotNull(
            activityComponent.authStateProvider(),
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(
        instance,
        Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(
        instance,
        Preconditions.checkNotNull(
            activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    // intentCreator() is asked a second time here for the HomeActivity injector, so whether both
    // fields hold the same object depends on the parent's scoping.
    HomeActivity_MembersInjector.injectMIntents(
        instance,
        Preconditions.checkNotNull(
            activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectAppIndexManager(
        instance,
        Preconditions.checkNotNull(
            activityComponent.appIndexManager(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectConsumer(
        instance,
        Preconditions.checkNotNull(
            activityComponent.consumer(), "Cannot return null from a non-@Nullable component method"));
    // Built for each injection rather than taken from the parent, with its own
    // LocationSelectionFeature.
    HomeActivity_MembersInjector.injectSourceChecker(instance, createProductionSuggestionSourceChecker());
    HomeActivity_MembersInjector.injectRecentSearchManager(
        instance,
        Preconditions.checkNotNull(
            activityComponent.recentSearchManager(),
            "Cannot return null from a non-@Nullable component method"));
    // Builds the whole navigation controller, with its dispatchers and features, for this one
    // activity.
    HomeActivity_MembersInjector.injectMainNavController(instance, createMainNavigationController());
    HomeActivity_MembersInjector.injectLogoutViewModelFactory(
        instance, createLogoutViewModelFactory());
    return instance;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Provider that puts off the parent's googleSignInClient() call until get and null-checks each
   * result. It caches nothing itself; DoubleCheck.lazy adds the caching.
   */
  private static class com_renvalio_app_di_JEActivityComponent_googleSignInClient
      implements Provider<GoogleSignInClient> {
    private final JEActivityComponent activityComponent;

    com_renvalio_app_di_JEActivityComponent_googleSignInClient(JEActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GoogleSignInClient get() {
      return Preconditions.checkNotNull(
          activityComponent.googleSignInClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the one required parent component. The setter rejects null at once, and build throws
   * IllegalStateException when no parent was set.
   */
  public static final class Builder {
    private JEActivityComponent activityComponent;

    private Builder() {}

    public HomeActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, JEActivityComponent.class);
      return new DaggerHomeActivityComponent(activityComponent);
    }

    public Builder jEActivityComponent(JEActivityComponent jEActivityComponent) {
      this.activityComponent = Preconditions.checkNotNull(jEActivityComponent);
      return this;
    }
  }
}
