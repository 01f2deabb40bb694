/*
 * Dagger factory for AddressModule's presenter binding. It keeps the module plus one provider for
 * each of the fifteen dependencies, and on each get() resolves all of them, hands them to the
 * module and checks that the result is not null. The static provideAddressPresenter method
 * performs the same module call for component code that already holds resolved objects, so both
 * paths share one null check. Creating the factory resolves nothing; providers are only invoked
 * from get().
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.address.AddressPresenter;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressPresenterFactory implements Factory<AddressPresenter> {
  /**
   * Module whose cached resource values reach every presenter built here.
   */
  private final AddressModule module;

  /**
   * The provider fields below are the presenter's injected dependencies, one each, declared in the
   * same order as the module method's parameters.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Consumer> consumerProvider;

  private final Provider<AuthStateProvider> authStateProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  /**
   * Typed as the interface, so which checker implementation arrives depends on the binding behind
   * this provider.
   */
  private final Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider;

  private final Provider<Geolocator> geolocatorProvider;

  private final Provider<PrepopulateNewAddressesFeature> prepopulateNewAddressesFeatureProvider;

  /**
   * DynamicConfig and CountryCode go to the presenter unchanged; the module does not read them
   * itself.
   */
  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Passed straight through; whether the presenter shares this instance with anything else is
   * decided by whoever supplies the provider.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider;

  private final Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider;

  private final Provider<DeliveryAddressPostcodeOptionalFeature> deliveryAddressPostcodeOptionalFeatureProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Stores each argument unchanged without calling any provider; nulls are not rejected here, so a
   * null provider only fails with NullPointerException when get() dereferences it.
   */
  public AddressModule_ProvideAddressPresenterFactory(AddressModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<Geolocator> geolocatorProvider,
      Provider<PrepopulateNewAddressesFeature> prepopulateNewAddressesFeatureProvider,
      Provider<DynamicConfig> dynamicConfigProvider, Provider<CountryCode> countryCodeProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider,
      Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider,
      Provider<DeliveryAddressPostcodeOptionalFeature> deliveryAddressPostcodeOptionalFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.consumerProvider = consumerProvider;
    this.authStateProviderProvider = authStateProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.suggestionSourceCheckerProvider = suggestionSourceCheckerProvider;
    this.geolocatorProvider = geolocatorProvider;
    this.prepopulateNewAddressesFeatureProvider = prepopulateNewAddressesFeatureProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.geocodableDeliveryBasketFeatureProvider = geocodableDeliveryBasketFeatureProvider;
    this.geocodableAddressValidationFeatureProvider = geocodableAddressValidationFeatureProvider;
    this.deliveryAddressPostcodeOptionalFeatureProvider = deliveryAddressPostcodeOptionalFeatureProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    // Calls get() on all fifteen providers from left to right before the module runs, so a failing
    // provider stops construction before any presenter exists. Each call produces a new presenter
    // because nothing here caches the result.
    return provideAddressPresenter(module, busProvider.get(), consumerProvider.get(), authStateProviderProvider.get(), eventLoggerProvider.get(), recentSearchManagerProvider.get(), suggestionSourceCheckerProvider.get(), geolocatorProvider.get(), prepopulateNewAddressesFeatureProvider.get(), dynamicConfigProvider.get(), countryCodeProvider.get(), compositeSubscriptionProvider.get(), geocodableDeliveryBasketFeatureProvider.get(), geocodableAddressValidationFeatureProvider.get(), deliveryAddressPostcodeOptionalFeatureProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. All fifteen provider types are distinct, so passing
   * arguments in the wrong position fails to compile rather than silently swapping dependencies.
   */
  public static AddressModule_ProvideAddressPresenterFactory create(AddressModule module,
      Provider<Bus> busProvider, Provider<Consumer> consumerProvider,
      Provider<AuthStateProvider> authStateProviderProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<Geolocator> geolocatorProvider,
      Provider<PrepopulateNewAddressesFeature> prepopulateNewAddressesFeatureProvider,
      Provider<DynamicConfig> dynamicConfigProvider, Provider<CountryCode> countryCodeProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider,
      Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider,
      Provider<DeliveryAddressPostcodeOptionalFeature> deliveryAddressPostcodeOptionalFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AddressModule_ProvideAddressPresenterFactory(module, busProvider, consumerProvider, authStateProviderProvider, eventLoggerProvider, recentSearchManagerProvider, suggestionSourceCheckerProvider, geolocatorProvider, prepopulateNewAddressesFeatureProvider, dynamicConfigProvider, countryCodeProvider, compositeSubscriptionProvider, geocodableDeliveryBasketFeatureProvider, geocodableAddressValidationFeatureProvider, deliveryAddressPostcodeOptionalFeatureProvider, featureFlagManagerProvider);
  }

  /**
   * The argument order here follows the module method, not the presenter constructor; the module
   * reorders them and adds its own four cached values. Because the binding is not marked nullable,
   * a null return becomes a NullPointerException with the quoted message.
   */
  public static AddressPresenter provideAddressPresenter(AddressModule module, Bus bus,
      Consumer consumer, AuthStateProvider authStateProvider, EventLogger eventLogger,
      RecentSearchManager recentSearchManager,
      SuggestionSourceChecker suggestionSourceChecker, Geolocator geolocator,
      PrepopulateNewAddressesFeature prepopulateNewAddressesFeature, DynamicConfig dynamicConfig,
      CountryCode countryCode, CompositeSubscription compositeSubscription,
      GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature,
      GeocodableAddressValidationFeature geocodableAddressValidationFeature,
      DeliveryAddressPostcodeOptionalFeature deliveryAddressPostcodeOptionalFeature,
      FeatureFlagManager featureFlagManager) {
    return Preconditions.checkNotNull(module.addressPresenter(bus, consumer, authStateProvider, eventLogger, recentSearchManager, suggestionSourceChecker, geolocator, prepopulateNewAddressesFeature, dynamicConfig, countryCode, compositeSubscription, geocodableDeliveryBasketFeature, geocodableAddressValidationFeature, deliveryAddressPostcodeOptionalFeature, featureFlagManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
