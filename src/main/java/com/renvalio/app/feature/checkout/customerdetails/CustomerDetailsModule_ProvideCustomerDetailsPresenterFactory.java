/*
 * Creates CustomerDetailsPresenter instances for the Dagger graph by delegating to
 * CustomerDetailsModule. The constructor or create stores the module and thirteen providers. Each
 * call to get pulls a value from every provider, in the module method's parameter order, passes
 * them on, and rejects a null result. The static provideCustomerDetailsPresenter does the same
 * work for callers that already hold the values; it takes the interactor as Object and casts it.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.util.LifecycleHandler;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerDetailsModule_ProvideCustomerDetailsPresenterFactory implements Factory<CustomerDetailsPresenter> {
  /**
   * Holds the fragment and activity captured at construction, and does the actual building of the
   * presenter.
   */
  private final CustomerDetailsModule module;

  /**
   * There is one provider for each parameter of the module's presenter method, in the same order.
   * Each provider is queried on every call to get.
   */
  private final Provider<BasketInformationCompat> basketInformationCompatProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CustomerDetailsInteractor> interactorProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<AccountCredentialChecker> accountCredentialCheckerProvider;

  private final Provider<LifecycleHandler<FragmentEvent>> lifecycleHandlerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<GeocodableDeliveryBasketFeature> deliveryBasketFeatureProvider;

  private final Provider<GeocodableAddressValidationFeature> addressValidationFeatureProvider;

  private final Provider<Geolocator> geolocatorProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public CustomerDetailsModule_ProvideCustomerDetailsPresenterFactory(CustomerDetailsModule module,
      Provider<BasketInformationCompat> basketInformationCompatProvider,
      Provider<Resources> resourcesProvider,
      Provider<CustomerDetailsInteractor> interactorProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<AccountCredentialChecker> accountCredentialCheckerProvider,
      Provider<LifecycleHandler<FragmentEvent>> lifecycleHandlerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<GeocodableDeliveryBasketFeature> deliveryBasketFeatureProvider,
      Provider<GeocodableAddressValidationFeature> addressValidationFeatureProvider,
      Provider<Geolocator> geolocatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.module = module;
    this.basketInformationCompatProvider = basketInformationCompatProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProvider = interactorProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountCredentialCheckerProvider = accountCredentialCheckerProvider;
    this.lifecycleHandlerProvider = lifecycleHandlerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.deliveryBasketFeatureProvider = deliveryBasketFeatureProvider;
    this.addressValidationFeatureProvider = addressValidationFeatureProvider;
    this.geolocatorProvider = geolocatorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  /**
   * Each call asks the module again, and the module constructs a new presenter every time.
   * checkNotNull throws NullPointerException with the given message if the module returns null.
   */
  @Override
  public CustomerDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCustomerDetailsPresenter(basketInformationCompatProvider.get(), resourcesProvider.get(), interactorProvider.get(), preferencesProvider.get(), accountCredentialCheckerProvider.get(), lifecycleHandlerProvider.get(), eventLoggerProvider.get(), deliveryBasketFeatureProvider.get(), addressValidationFeatureProvider.get(), geolocatorProvider.get(), compositeSubscriptionProvider.get(), dynamicConfigProvider.get(), countryCodeProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the module first and then the providers in the same order.
   */
  public static CustomerDetailsModule_ProvideCustomerDetailsPresenterFactory create(
      CustomerDetailsModule module,
      Provider<BasketInformationCompat> basketInformationCompatProvider,
      Provider<Resources> resourcesProvider,
      Provider<CustomerDetailsInteractor> interactorProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<AccountCredentialChecker> accountCredentialCheckerProvider,
      Provider<LifecycleHandler<FragmentEvent>> lifecycleHandlerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<GeocodableDeliveryBasketFeature> deliveryBasketFeatureProvider,
      Provider<GeocodableAddressValidationFeature> addressValidationFeatureProvider,
      Provider<Geolocator> geolocatorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new CustomerDetailsModule_ProvideCustomerDetailsPresenterFactory(module, basketInformationCompatProvider, resourcesProvider, interactorProvider, preferencesProvider, accountCredentialCheckerProvider, lifecycleHandlerProvider, eventLoggerProvider, deliveryBasketFeatureProvider, addressValidationFeatureProvider, geolocatorProvider, compositeSubscriptionProvider, dynamicConfigProvider, countryCodeProvider);
  }

  /**
   * The interactor arrives as Object and is cast back. Passing anything other than a
   * CustomerDetailsInteractor throws ClassCastException before the module is called. The null
   * check matches get.
   */
  public static CustomerDetailsPresenter provideCustomerDetailsPresenter(
      CustomerDetailsModule instance,
      BasketInformationCompat basketInformationCompat,
      Resources resources,
      Object customerDetailsInteractor,
      RenvaLioPreferences renvaLioPreferences,
      AccountCredentialChecker accountCredentialChecker,
      LifecycleHandler<FragmentEvent> lifecycleHandler,
      EventLogger eventLogger,
      GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature,
      GeocodableAddressValidationFeature geocodableAddressValidationFeature,
      Geolocator geolocator,
      CompositeSubscription compositeSubscription,
      DynamicConfig dynamicConfig,
      CountryCode countryCode) {
    return Preconditions.checkNotNull(instance.provideCustomerDetailsPresenter(basketInformationCompat, resources, (CustomerDetailsInteractor) customerDetailsInteractor, renvaLioPreferences, accountCredentialChecker, lifecycleHandler, eventLogger, geocodableDeliveryBasketFeature, geocodableAddressValidationFeature, geolocator, compositeSubscription, dynamicConfig, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
