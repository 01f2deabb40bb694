/*
 * Supplies MainNavigationController objects to the dependency graph. The factory keeps one
 * Provider per controller dependency, and each get() call resolves all of them in the order of the
 * controller's constructor. It then hands the values to newInstance, which calls that constructor.
 * GoogleSignInClient is the one dependency that is not resolved: it is passed as a Lazy built with
 * DoubleCheck.lazy, so the client is not requested until the controller asks for it. create() is a
 * static way to build the factory, and newInstance() builds a controller from values a caller
 * already holds.
 */
package com.renvalio.navigation.ui;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.GrowthOfferFeature;
import com.renvalio.experiment.fullstack.PermanentOffersInboxFeature;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.smartlock.CredentialsApiWrapper;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.squareup.otto.Bus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so the graph calls get() whenever it needs a MainNavigationController; the
 * class holds no controller of its own, so it never hands back an earlier one.
 */
public final class MainNavigationController_Factory implements Factory<MainNavigationController> {
  /**
   * Each provider field stays unresolved until get(), so no dependency is built for a controller
   * that is never requested.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<MainNavigationLogger> loggerProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<SafeGoogleApiClient> googleApiClientProvider;

  private final Provider<CredentialsApiWrapper> credentialsApiWrapperProvider;

  /**
   * The only provider that get() does not call directly: it is wrapped in a Lazy, so the sign-in
   * client is resolved when the controller first needs it rather than when the controller is
   * built.
   */
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<Dispatcher.Account> accountDispatcherProvider;

  private final Provider<Dispatcher.OfferList> offerListDispatcherProvider;

  private final Provider<Dispatcher.Home> homeDispatcherProvider;

  private final Provider<Dispatcher.Orders> ordersDispatcherProvider;

  private final Provider<Dispatcher.Debug> debugDispatcherProvider;

  private final Provider<Dispatcher.Settings> settingsDispatcherProvider;

  private final Provider<Dispatcher.Help> helpDispatcherProvider;

  private final Provider<Dispatcher.Feedback> feedbackDispatcherProvider;

  private final Provider<Dispatcher.NotificationPreferences> notificationPreferencesDispatcherProvider;

  private final Provider<GrowthOfferFeature> growthOfferFeatureProvider;

  private final Provider<PermanentOffersInboxFeature> permanentOffersInboxFeatureProvider;

  /**
   * This field and the next hold Providers of the AuthStateProvider and TokenUserDetailsProvider
   * types, not the instances themselves; get() calls each one once per controller.
   */
  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<TokenUserDetailsProvider> tokenUserDetailsProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies. No null checks are made here, so a null provider shows up as a
   * NullPointerException in get(). The parameter order matches create() and must stay in step with
   * it.
   */
  public MainNavigationController_Factory(Provider<Activity> activityProvider,
      Provider<MainNavigationLogger> loggerProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<SafeGoogleApiClient> googleApiClientProvider,
      Provider<CredentialsApiWrapper> credentialsApiWrapperProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Dispatcher.OfferList> offerListDispatcherProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<Dispatcher.Debug> debugDispatcherProvider,
      Provider<Dispatcher.Settings> settingsDispatcherProvider,
      Provider<Dispatcher.Help> helpDispatcherProvider,
      Provider<Dispatcher.Feedback> feedbackDispatcherProvider,
      Provider<Dispatcher.NotificationPreferences> notificationPreferencesDispatcherProvider,
      Provider<GrowthOfferFeature> growthOfferFeatureProvider,
      Provider<PermanentOffersInboxFeature> permanentOffersInboxFeatureProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<Environment> environmentProvider, Provider<Bus> busProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.credentialsApiWrapperProvider = credentialsApiWrapperProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.accountDispatcherProvider = accountDispatcherProvider;
    this.offerListDispatcherProvider = offerListDispatcherProvider;
    this.homeDispatcherProvider = homeDispatcherProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.debugDispatcherProvider = debugDispatcherProvider;
    this.settingsDispatcherProvider = settingsDispatcherProvider;
    this.helpDispatcherProvider = helpDispatcherProvider;
    this.feedbackDispatcherProvider = feedbackDispatcherProvider;
    this.notificationPreferencesDispatcherProvider = notificationPreferencesDispatcherProvider;
    this.growthOfferFeatureProvider = growthOfferFeatureProvider;
    this.permanentOffersInboxFeatureProvider = permanentOffersInboxFeatureProvider;
    this.authStateProvider = authStateProvider;
    this.tokenUserDetailsProvider = tokenUserDetailsProvider;
    this.environmentProvider = environmentProvider;
    this.busProvider = busProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor, which it calls. Each call
   * returns a new factory, so two calls with the same providers give two factories that share
   * those providers.
   */
  public static MainNavigationController_Factory create(Provider<Activity> activityProvider,
      Provider<MainNavigationLogger> loggerProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<SafeGoogleApiClient> googleApiClientProvider,
      Provider<CredentialsApiWrapper> credentialsApiWrapperProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Dispatcher.Account> accountDispatcherProvider,
      Provider<Dispatcher.OfferList> offerListDispatcherProvider,
      Provider<Dispatcher.Home> homeDispatcherProvider,
      Provider<Dispatcher.Orders> ordersDispatcherProvider,
      Provider<Dispatcher.Debug> debugDispatcherProvider,
      Provider<Dispatcher.Settings> settingsDispatcherProvider,
      Provider<Dispatcher.Help> helpDispatcherProvider,
      Provider<Dispatcher.Feedback> feedbackDispatcherProvider,
      Provider<Dispatcher.NotificationPreferences> notificationPreferencesDispatcherProvider,
      Provider<GrowthOfferFeature> growthOfferFeatureProvider,
      Provider<PermanentOffersInboxFeature> permanentOffersInboxFeatureProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<Environment> environmentProvider, Provider<Bus> busProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new MainNavigationController_Factory(activityProvider, loggerProvider, preferencesProvider, googleApiClientProvider, credentialsApiWrapperProvider, googleSignInClientProvider, featureFlagManagerProvider, accountDispatcherProvider, offerListDispatcherProvider, homeDispatcherProvider, ordersDispatcherProvider, debugDispatcherProvider, settingsDispatcherProvider, helpDispatcherProvider, feedbackDispatcherProvider, notificationPreferencesDispatcherProvider, growthOfferFeatureProvider, permanentOffersInboxFeatureProvider, authStateProvider, tokenUserDetailsProvider, environmentProvider, busProvider, countryCodeProvider);
  }

  /**
   * Takes resolved values, except googleSignInClient, which stays a Lazy. The parameter order
   * mirrors MainNavigationController's constructor, so adding, removing or moving a dependency
   * means changing this signature, the constructor, create(), the fields and get() together.
   */
  public static MainNavigationController newInstance(Activity activity,
      MainNavigationLogger logger, RenvaLioPreferences preferences,
      SafeGoogleApiClient googleApiClient, CredentialsApiWrapper credentialsApiWrapper,
      Lazy<GoogleSignInClient> googleSignInClient, FeatureFlagManager featureFlagManager,
      Dispatcher.Account accountDispatcher, Dispatcher.OfferList offerListDispatcher,
      Dispatcher.Home homeDispatcher, Dispatcher.Orders ordersDispatcher,
      Dispatcher.Debug debugDispatcher, Dispatcher.Settings settingsDispatcher,
      Dispatcher.Help helpDispatcher, Dispatcher.Feedback feedbackDispatcher,
      Dispatcher.NotificationPreferences notificationPreferencesDispatcher,
      GrowthOfferFeature growthOfferFeature,
      PermanentOffersInboxFeature permanentOffersInboxFeature, AuthStateProvider authStateProvider,
      TokenUserDetailsProvider tokenUserDetailsProvider, Environment environment, Bus bus,
      CountryCode countryCode) {
    return new MainNavigationController(activity, logger, preferences, googleApiClient, credentialsApiWrapper, googleSignInClient, featureFlagManager, accountDispatcher, offerListDispatcher, homeDispatcher, ordersDispatcher, debugDispatcher, settingsDispatcher, helpDispatcher, feedbackDispatcher, notificationPreferencesDispatcher, growthOfferFeature, permanentOffersInboxFeature, authStateProvider, tokenUserDetailsProvider, environment, bus, countryCode);
  }

  /**
   * Returns a new controller on every call; whether two controllers share a dependency depends on
   * that dependency's provider, not on this factory. Java evaluates arguments left to right, so
   * activityProvider is called first and countryCodeProvider last. An exception from one provider
   * leaves the later ones uncalled and no controller built.
   */
  @Override
  public MainNavigationController get() {
    // DoubleCheck.lazy wraps googleSignInClientProvider so that the first Lazy.get() asks the
    // provider for the client, and later calls on the same Lazy return that first result.
    return newInstance(activityProvider.get(), loggerProvider.get(), preferencesProvider.get(), googleApiClientProvider.get(), credentialsApiWrapperProvider.get(), DoubleCheck.lazy(googleSignInClientProvider), featureFlagManagerProvider.get(), accountDispatcherProvider.get(), offerListDispatcherProvider.get(), homeDispatcherProvider.get(), ordersDispatcherProvider.get(), debugDispatcherProvider.get(), settingsDispatcherProvider.get(), helpDispatcherProvider.get(), feedbackDispatcherProvider.get(), notificationPreferencesDispatcherProvider.get(), growthOfferFeatureProvider.get(), permanentOffersInboxFeatureProvider.get(), authStateProvider.get(), tokenUserDetailsProvider.get(), environmentProvider.get(), busProvider.get(), countryCodeProvider.get());
  }
}
