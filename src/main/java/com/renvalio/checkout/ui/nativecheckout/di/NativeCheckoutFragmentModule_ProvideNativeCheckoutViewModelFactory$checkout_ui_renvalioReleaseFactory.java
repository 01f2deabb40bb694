/*
 * Builds the NativeCheckoutViewModelFactory from fifteen inputs: consumer, checkout and
 * geolocation repositories, country code, time and date formatting, auth state, dynamic and
 * network configuration, preferences, dispatcher data, address picking and mapping, and two
 * feature flags. The constructor and create() only keep the fifteen providers. get() resolves each
 * one in declaration order and passes the values to the static provide method, which forwards them
 * to the module singleton and rejects a null result. The ValidatedAddressMapperForCheckout input
 * has the type that the ProvidesValidatedAddressMapperForCheckout factory in this package yields.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.checkout.api.repository.CheckoutRepository;
import com.renvalio.checkout.ui.nativecheckout.addresses.BestAddressPicker;
import com.renvalio.checkout.ui.nativecheckout.addresses.ValidatedAddressMapperForCheckout;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModelFactory;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.experiment.fullstack.CheckoutDeliveryTimeBandsFeature;
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModelFactory$checkout_ui_renvalioReleaseFactory implements Factory<NativeCheckoutViewModelFactory> {
  private final Provider<ConsumerRepository> consumerRepositoryProvider;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<GeolocationRepository> geolocationRepositoryProvider;

  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Despite its name, this field is a Provider whose get() yields a TimeProvider. The module
   * receives that TimeProvider, not this Provider.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<PrettyDateFormatter> dateFormatterProvider;

  /**
   * Likewise a Provider wrapping an AuthStateProvider. get() unwraps one level before the value
   * reaches the module.
   */
  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  /**
   * Provides the nested CheckoutDispatcher.DispatcherData type, not a dispatcher.
   */
  private final Provider<CheckoutDispatcher.DispatcherData> dispatcherDataProvider;

  private final Provider<BestAddressPicker> bestAddressPickerProvider;

  private final Provider<CheckoutDeliveryTimeBandsFeature> deliveryTimeBandsFeatureProvider;

  private final Provider<ValidatedAddressMapperForCheckout> addressMapperProvider;

  /**
   * The same feature type is also an input of the address-mapper factory in this package. Here it
   * is passed to the module directly as well.
   */
  private final Provider<CheckoutSendValidatedLocationFeature> sendValidatedLocationFeatureProvider;

  /**
   * Stores the providers as given without calling any of them, so building this factory constructs
   * no dependencies. Every parameter has a distinct type, so a reordering mistake against get() or
   * create() fails to compile instead of miswiring.
   */
  public NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModelFactory$checkout_ui_renvalioReleaseFactory(
      Provider<ConsumerRepository> consumerRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<CountryCode> countryCodeProvider, Provider<TimeProvider> timeProvider,
      Provider<PrettyDateFormatter> dateFormatterProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<CheckoutDispatcher.DispatcherData> dispatcherDataProvider,
      Provider<BestAddressPicker> bestAddressPickerProvider,
      Provider<CheckoutDeliveryTimeBandsFeature> deliveryTimeBandsFeatureProvider,
      Provider<ValidatedAddressMapperForCheckout> addressMapperProvider,
      Provider<CheckoutSendValidatedLocationFeature> sendValidatedLocationFeatureProvider) {
    this.consumerRepositoryProvider = consumerRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.geolocationRepositoryProvider = geolocationRepositoryProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.timeProvider = timeProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.authStateProvider = authStateProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherDataProvider = dispatcherDataProvider;
    this.bestAddressPickerProvider = bestAddressPickerProvider;
    this.deliveryTimeBandsFeatureProvider = deliveryTimeBandsFeatureProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.sendValidatedLocationFeatureProvider = sendValidatedLocationFeatureProvider;
  }

  @Override
  public NativeCheckoutViewModelFactory get() {
    // Each provider is asked once per call, left to right in field order. If one throws, the later
    // ones are never reached and no factory is built. Nothing is stored, so two calls can return
    // two distinct factories unless the providers or the module hand back shared instances.
    return provideNativeCheckoutViewModelFactory$checkout_ui_renvalioRelease(consumerRepositoryProvider.get(), checkoutRepositoryProvider.get(), geolocationRepositoryProvider.get(), countryCodeProvider.get(), timeProvider.get(), dateFormatterProvider.get(), authStateProvider.get(), dynamicConfigProvider.get(), networkConfigurationProvider.get(), preferencesProvider.get(), dispatcherDataProvider.get(), bestAddressPickerProvider.get(), deliveryTimeBandsFeatureProvider.get(), addressMapperProvider.get(), sendValidatedLocationFeatureProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same fifteen providers in the same order.
   */
  public static NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModelFactory$checkout_ui_renvalioReleaseFactory create(
      Provider<ConsumerRepository> consumerRepositoryProvider,
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<GeolocationRepository> geolocationRepositoryProvider,
      Provider<CountryCode> countryCodeProvider, Provider<TimeProvider> timeProvider,
      Provider<PrettyDateFormatter> dateFormatterProvider,
      Provider<AuthStateProvider> authStateProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<CheckoutDispatcher.DispatcherData> dispatcherDataProvider,
      Provider<BestAddressPicker> bestAddressPickerProvider,
      Provider<CheckoutDeliveryTimeBandsFeature> deliveryTimeBandsFeatureProvider,
      Provider<ValidatedAddressMapperForCheckout> addressMapperProvider,
      Provider<CheckoutSendValidatedLocationFeature> sendValidatedLocationFeatureProvider) {
    return new NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModelFactory$checkout_ui_renvalioReleaseFactory(consumerRepositoryProvider, checkoutRepositoryProvider, geolocationRepositoryProvider, countryCodeProvider, timeProvider, dateFormatterProvider, authStateProvider, dynamicConfigProvider, networkConfigurationProvider, preferencesProvider, dispatcherDataProvider, bestAddressPickerProvider, deliveryTimeBandsFeatureProvider, addressMapperProvider, sendValidatedLocationFeatureProvider);
  }

  /**
   * Usable without providers when the caller already holds all fifteen instances. It adds only the
   * null check around the module call.
   */
  public static NativeCheckoutViewModelFactory provideNativeCheckoutViewModelFactory$checkout_ui_renvalioRelease(
      ConsumerRepository consumerRepository, CheckoutRepository checkoutRepository,
      GeolocationRepository geolocationRepository, CountryCode countryCode, TimeProvider timeProvider,
      PrettyDateFormatter dateFormatter, AuthStateProvider authStateProvider,
      DynamicConfig dynamicConfig, NetworkConfiguration networkConfiguration,
      RenvaLioPreferences preferences, CheckoutDispatcher.DispatcherData dispatcherData,
      BestAddressPicker bestAddressPicker,
      CheckoutDeliveryTimeBandsFeature deliveryTimeBandsFeature,
      ValidatedAddressMapperForCheckout addressMapper,
      CheckoutSendValidatedLocationFeature sendValidatedLocationFeature) {
    // A null from the module becomes a NullPointerException with this message here, when the
    // factory is built, instead of later wherever the factory is used.
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideNativeCheckoutViewModelFactory$checkout_ui_renvalioRelease(consumerRepository, checkoutRepository, geolocationRepository, countryCode, timeProvider, dateFormatter, authStateProvider, dynamicConfig, networkConfiguration, preferences, dispatcherData, bestAddressPicker, deliveryTimeBandsFeature, addressMapper, sendValidatedLocationFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
