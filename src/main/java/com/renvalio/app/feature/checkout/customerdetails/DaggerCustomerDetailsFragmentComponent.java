/*
 * Builds the dependency graph for CustomerDetailsFragment and fills its fields. Builder collects a
 * parent JEPresenterFragmentComponent and two modules, and build() checks which are required.
 * inject() then sets the fragment's base-class and own fields. The private methods hold no state
 * and construct a fresh object each time they are called. Most shared objects come from the parent
 * component, each null-checked where it is used.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.di.LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory;
import com.renvalio.app.feature.checkout.BasketInformationModule;
import com.renvalio.app.feature.checkout.BasketInformationModule_ProvideBasketInformationAbstractionFactory;
import com.renvalio.app.feature.checkout.basket.BasketInformationCompat;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.location.api.di.LocationApiModule;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesGson$location_api_releaseFactory;
import com.renvalio.location.api.di.LocationApiModule_ProvidesRetrofit$location_api_releaseFactory;
import com.renvalio.location.api.geo.client.GeolocationServiceClient;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.api.geo.service.GeolocationService;
import com.renvalio.location.di.LocationModule_ProvidesGeolocatorFactory;
import com.renvalio.location.network.api.Geolocator;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCustomerDetailsFragmentComponent implements CustomerDetailsFragmentComponent {
  /**
   * Source of application, activity, resources, network clients, config, preferences and other
   * shared objects; nothing taken from it is stored, it is re-read on each use.
   */
  private final JEPresenterFragmentComponent presenterFragmentComponent;

  /**
   * Never null after build(), which fills in a default when the caller sets none.
   */
  private final BasketInformationModule basketInformationModule;

  private final CustomerDetailsModule customerDetailsModule;

  /**
   * Only reached from Builder.build(), after the two required references have been checked.
   */
  private DaggerCustomerDetailsFragmentComponent(Builder builder) {
    this.presenterFragmentComponent = builder.presenterFragmentComponent;
    this.basketInformationModule = builder.basketInformationModule;
    this.customerDetailsModule = builder.customerDetailsModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new BasketCache is built from the parent's application on each call, so every
   * basketInformationCompat() gets its own cache object.
   */
  private BasketCache basketCache() {
    return new BasketCache(Preconditions.checkNotNull(presenterFragmentComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  private BasketInformationCompat basketInformationCompat() {
    return BasketInformationModule_ProvideBasketInformationAbstractionFactory.provideBasketInformationAbstraction(basketInformationModule, Preconditions.checkNotNull(presenterFragmentComponent.activity(), "Cannot return null from a non-@Nullable component method"), basketCache());
  }

  /**
   * The five parent objects are checked in argument order: resources, authStateProvider, bus,
   * eventLogger, accountDispatcher. The first null one throws, always with the same message.
   */
  private AccountCredentialChecker accountCredentialChecker() {
    return CustomerDetailsModule_ProvidesAccountCredentialCheckerFactory.providesAccountCredentialChecker(customerDetailsModule, Preconditions.checkNotNull(presenterFragmentComponent.resources(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.bus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.accountDispatcher(), "Cannot return null from a non-@Nullable component method"));
  }

  private CustomerDetailsInteractor customerDetailsInteractor() {
    // Uses the static helper rather than a factory instance, so the module is called directly with
    // already-resolved arguments.
    return CustomerDetailsModule_ProvidesCustomerDetailsInteractorFactory.providesCustomerDetailsInteractor(customerDetailsModule, Preconditions.checkNotNull(presenterFragmentComponent.rxConsumer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private Retrofit retrofit() {
    return LocationApiModule_ProvidesRetrofit$location_api_releaseFactory.providesRetrofit$location_api_release(okHttpClient(), Preconditions.checkNotNull(presenterFragmentComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), LocationApiModule_ProvidesGson$location_api_releaseFactory.providesGson$location_api_release());
  }

  private OkHttpClient okHttpClient() {
    return LocationApiHttpModule_ProvideLocationApiOkHttpClientFactory.provideLocationApiOkHttpClient(Preconditions.checkNotNull(presenterFragmentComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method"));
  }

  private GeolocationServiceClient geolocationServiceClient() {
    return LocationApiModule_ProvidesGeolocationServiceClient$location_api_releaseFactory.providesGeolocationServiceClient$location_api_release(geolocationService(), Preconditions.checkNotNull(presenterFragmentComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call rebuilds the whole location stack bottom-up: baseOkHttpClient, then location
   * OkHttpClient, then Retrofit (with networkConfiguration and a new Gson), then
   * GeolocationService, then GeolocationServiceClient (with dynamicConfig), then
   * GeolocationRepository, then Geolocator.
   */
  private Geolocator geolocator() {
    return LocationModule_ProvidesGeolocatorFactory.providesGeolocator(geolocationRepository());
  }

  private GeolocationRepository geolocationRepository() {
    return LocationApiModule_ProvidesGeolocationRepository$location_api_releaseFactory.providesGeolocationRepository$location_api_release(geolocationServiceClient());
  }

  private GeolocationService geolocationService() {
    return LocationApiModule_ProvidesGeolocationService$location_api_releaseFactory.providesGeolocationService$location_api_release(retrofit());
  }

  /**
   * Takes the module plus thirteen arguments. The basket abstraction, interactor, credential
   * checker, lifecycle handler and geolocator are built right here for this presenter. The rest
   * are read from the parent, so one call builds a complete, unshared presenter graph.
   */
  private CustomerDetailsPresenter customerDetailsPresenter() {
    return CustomerDetailsModule_ProvideCustomerDetailsPresenterFactory.provideCustomerDetailsPresenter(customerDetailsModule, basketInformationCompat(), Preconditions.checkNotNull(presenterFragmentComponent.resources(), "Cannot return null from a non-@Nullable component method"), customerDetailsInteractor(), Preconditions.checkNotNull(presenterFragmentComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"), accountCredentialChecker(), CustomerDetailsModule_ProvidesLifeCycleHandlerFactory.providesLifeCycleHandler(customerDetailsModule), Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.geocodableDeliveryBasketFeature(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method"), geolocator(), Preconditions.checkNotNull(presenterFragmentComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fields are set base class first (JEFragment's subscription and event logger, then
   * PresenterFragment's presenter manager), then the fragment's own presenter and intent creator.
   * compositeSubscription is read from the parent separately here and inside
   * customerDetailsPresenter(). The fragment and its presenter share one instance only if the
   * parent returns the same object each time.
   */
  private CustomerDetailsFragment injectFragment(CustomerDetailsFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(presenterFragmentComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, Preconditions.checkNotNull(presenterFragmentComponent.presenterManager(), "Cannot return null from a non-@Nullable component method"));
    CustomerDetailsFragment_MembersInjector.injectPresenter(instance, customerDetailsPresenter());
    CustomerDetailsFragment_MembersInjector.injectIntentCreator(instance, Preconditions.checkNotNull(presenterFragmentComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(CustomerDetailsFragment customerDetailsFragment) {
    // The fragment is changed in place; the value injectFragment returns is not needed.
    injectFragment(customerDetailsFragment);
  }

  public static final class Builder {
    private JEPresenterFragmentComponent presenterFragmentComponent;

    private BasketInformationModule basketInformationModule;

    private CustomerDetailsModule customerDetailsModule;

    private Builder() {
    }

    /**
     * The argument is null-checked and dropped; no field keeps it, and the location providers
     * above are called without a module instance.
     */
    @Deprecated
    public Builder locationApiModule(LocationApiModule locationApiModule) {
      Preconditions.checkNotNull(locationApiModule);
      return this;
    }

    public Builder basketInformationModule(BasketInformationModule basketInformationModule) {
      this.basketInformationModule = Preconditions.checkNotNull(basketInformationModule);
      return this;
    }

    public Builder customerDetailsModule(CustomerDetailsModule customerDetailsModule) {
      this.customerDetailsModule = Preconditions.checkNotNull(customerDetailsModule);
      return this;
    }

    public Builder jEPresenterFragmentComponent(
        JEPresenterFragmentComponent jEPresenterFragmentComponent) {
      this.presenterFragmentComponent = Preconditions.checkNotNull(jEPresenterFragmentComponent);
      return this;
    }

    /**
     * customerDetailsModule and the parent component are mandatory, and checkBuilderRequirement
     * throws IllegalStateException if either was never set. A missing BasketInformationModule is
     * quietly replaced with a new default instance.
     */
    public CustomerDetailsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(customerDetailsModule, CustomerDetailsModule.class);
      if (basketInformationModule == null) {
        this.basketInformationModule = new BasketInformationModule();
      }
      Preconditions.checkBuilderRequirement(presenterFragmentComponent, JEPresenterFragmentComponent.class);
      return new DaggerCustomerDetailsFragmentComponent(this);
    }
  }
}
