/*
 * Supplies HelpCentreConfiguration, the object several help centre factories here take as input,
 * to the Dagger graph. The factory stores ten providers; each get resolves all ten in constructor
 * order and hands the values to the static providesHelpCentreConfiguration, which forwards them to
 * HelpCentreApiModule.INSTANCE and rejects a null result. Nothing is cached in the factory, so how
 * often the configuration and its inputs are rebuilt depends on the scoping of whoever holds this
 * factory and of each provider.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.helpcentre.ZendeskInitializer;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory implements Factory<HelpCentreConfiguration> {
  /**
   * None of the ten providers is read in the constructor; each is first touched inside get, so
   * building the factory does not build any input.
   */
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<HelpCentreFeature> helpCentreFeatureProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private final Provider<TokenUserDetailsProvider> tokenUserDetailsProvider;

  /**
   * Resolved last on every get; a ZendeskInitializer is obtained only after the nine inputs before
   * it have been obtained.
   */
  private final Provider<ZendeskInitializer> zendeskInitProvider;

  /**
   * Takes the providers in the same order as create and providesHelpCentreConfiguration; all ten
   * types differ, so a misordered argument fails to compile rather than wiring the wrong value.
   */
  public HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<HelpCentreFeature> helpCentreFeatureProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<ZendeskInitializer> zendeskInitProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.helpCentreFeatureProvider = helpCentreFeatureProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.environmentProvider = environmentProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.authStateProvider = authStateProvider;
    this.renvaLioPreferencesProvider = renvaLioPreferencesProvider;
    this.tokenUserDetailsProvider = tokenUserDetailsProvider;
    this.zendeskInitProvider = zendeskInitProvider;
  }

  @Override
  public HelpCentreConfiguration get() {
    // Arguments are evaluated left to right, so featureFlagManagerProvider is asked first and
    // zendeskInitProvider last; if, say, the fourth provider (environment) throws, the six after
    // it are never requested and no configuration is made.
    return providesHelpCentreConfiguration(featureFlagManagerProvider.get(), helpCentreFeatureProvider.get(), countryCodeProvider.get(), environmentProvider.get(), connectivityCheckerProvider.get(), networkConfigurationProvider.get(), authStateProvider.get(), renvaLioPreferencesProvider.get(), tokenUserDetailsProvider.get(), zendeskInitProvider.get());
  }

  /**
   * Unlike the no-argument factories here, this returns a new factory on each call because it has
   * to capture its ten providers.
   */
  public static HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory create(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<HelpCentreFeature> helpCentreFeatureProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<RenvaLioPreferences> renvaLioPreferencesProvider,
      Provider<TokenUserDetailsProvider> tokenUserDetailsProvider,
      Provider<ZendeskInitializer> zendeskInitProvider) {
    return new HelpCentreApiModule_ProvidesHelpCentreConfigurationFactory(featureFlagManagerProvider, helpCentreFeatureProvider, countryCodeProvider, environmentProvider, connectivityCheckerProvider, networkConfigurationProvider, authStateProvider, renvaLioPreferencesProvider, tokenUserDetailsProvider, zendeskInitProvider);
  }

  /**
   * Lets a caller build the configuration directly from ready values, bypassing the providers; the
   * module call is the same one get uses.
   */
  public static HelpCentreConfiguration providesHelpCentreConfiguration(
      FeatureFlagManager featureFlagManager, HelpCentreFeature helpCentreFeature,
      CountryCode countryCode, Environment environment,
      ConnectivityChecker connectivityChecker, NetworkConfiguration networkConfiguration,
      AuthStateProvider authStateProvider, RenvaLioPreferences renvaLioPreferences,
      TokenUserDetailsProvider tokenUserDetailsProvider, ZendeskInitializer zendeskInit) {
    // If the module hands back null, checkNotNull throws NullPointerException with this message,
    // so consumers such as the contact binder factories never receive a null configuration from
    // here.
    return Preconditions.checkNotNull(HelpCentreApiModule.INSTANCE.providesHelpCentreConfiguration(featureFlagManager, helpCentreFeature, countryCode, environment, connectivityChecker, networkConfiguration, authStateProvider, renvaLioPreferences, tokenUserDetailsProvider, zendeskInit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
