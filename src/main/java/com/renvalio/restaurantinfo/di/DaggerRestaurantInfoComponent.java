/*
 * Wires the restaurant-info screen: it draws shared services from an AppComponent and injects them
 * into a RestaurantInfoActivity. A caller obtains a Builder, supplies an AppComponent and a
 * Context, and build checks both before the constructor runs initialize. The HygieneService is the
 * only object cached here; initialize wraps its factory in DoubleCheck, so one instance per
 * component is built lazily from the network configuration and the base OkHttpClient.
 * Repositories, use cases, mappers and the view model factory are built afresh on each inject call
 * through the chain of create methods.
 */
package com.renvalio.restaurantinfo.di;

import android.content.Context;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.restaurantinfo.config.RestaurantInfoConfig;
import com.renvalio.restaurantinfo.domain.GetRestaurantFsaResultUseCase;
import com.renvalio.restaurantinfo.domain.GetRestaurantInfoUseCase;
import com.renvalio.restaurantinfo.domain.mapper.ServiceTypeMapper;
import com.renvalio.restaurantinfo.model.mapper.DisplayOpeningTimesByServiceMapper;
import com.renvalio.restaurantinfo.model.mapper.DisplayRestaurantMapper;
import com.renvalio.restaurantinfo.network.api.HygieneService;
import com.renvalio.restaurantinfo.network.api.RestaurantInfoNetworkModule_ProvidesHygieneService$restaurant_info_renvalioReleaseFactory;
import com.renvalio.restaurantinfo.network.api.RestaurantInfoNetworkModule_ProvidesRestaurantInfoService$restaurant_info_renvalioReleaseFactory;
import com.renvalio.restaurantinfo.network.api.RestaurantInfoService;
import com.renvalio.restaurantinfo.repository.HygieneRepository;
import com.renvalio.restaurantinfo.repository.RestaurantInfoRepository;
import com.renvalio.restaurantinfo.ui.RestaurantInfoActivity;
import com.renvalio.restaurantinfo.ui.RestaurantInfoActivity_MembersInjector;
import com.renvalio.restaurantinfo.ui.viewbinder.InfoBinder;
import com.renvalio.restaurantinfo.viewmodel.RestaurantInfoViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerRestaurantInfoComponent implements RestaurantInfoComponent {
  /**
   * Source of the app-wide bindings; each accessor result is passed through checkNotNull, so a
   * null makes the call throw a NullPointerException carrying the given message.
   */
  private final AppComponent appComponent;

  /**
   * Bound through the builder and passed on only to InfoBinder.
   */
  private final Context context;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Memoised after its first get, so every HygieneRepository this component creates shares one
   * HygieneService.
   */
  private Provider<HygieneService> providesHygieneService$restaurant_info_renvalioReleaseProvider;

  private DaggerRestaurantInfoComponent(AppComponent appComponentParam,
      Context contextParam) {
    this.appComponent = appComponentParam;
    this.context = contextParam;
    // initialize only wires providers; no network object is built until the hygiene provider is
    // first read.
    initialize(appComponentParam, contextParam);
  }

  public static RestaurantInfoComponent.Builder builder() {
    return new Builder();
  }

  private RestaurantInfoService createRestaurantInfoService() {
    // The component does not cache this service; each repository built here triggers a fresh call
    // with the app's Retrofit instance.
    return RestaurantInfoNetworkModule_ProvidesRestaurantInfoService$restaurant_info_renvalioReleaseFactory.providesRestaurantInfoService$restaurant_info_renvalioRelease(Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  private RestaurantInfoRepository createRestaurantInfoRepository() {
    // Takes the service plus four app-level values, in this order: coroutine contexts, network
    // configuration, country code and crash logger.
    return new RestaurantInfoRepository(createRestaurantInfoService(), Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetRestaurantInfoUseCase createGetRestaurantInfoUseCase() {
    return new GetRestaurantInfoUseCase(createRestaurantInfoRepository());
  }

  private HygieneRepository createHygieneRepository() {
    // The arguments come in a different order from RestaurantInfoRepository's, and the service is
    // read from the memoised provider, not created per call.
    return new HygieneRepository(Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), providesHygieneService$restaurant_info_renvalioReleaseProvider.get());
  }

  private GetRestaurantFsaResultUseCase createGetRestaurantFsaResultUseCase() {
    return new GetRestaurantFsaResultUseCase(createHygieneRepository());
  }

  private DisplayOpeningTimesByServiceMapper createDisplayOpeningTimesByServiceMapper() {
    // ServiceTypeMapper is built directly; the clock comes from the module's static provider
    // method and is never null.
    return new DisplayOpeningTimesByServiceMapper(new ServiceTypeMapper(), RestaurantInfoModule_ProvidesClock$restaurant_info_renvalioReleaseFactory.providesClock$restaurant_info_renvalioRelease());
  }

  private DisplayRestaurantMapper createDisplayRestaurantMapper() {
    return new DisplayRestaurantMapper(createDisplayOpeningTimesByServiceMapper());
  }

  private RestaurantInfoViewModelFactory createRestaurantInfoViewModelFactory() {
    // Each call builds two independent repository chains, so nothing is shared between the info
    // and hygiene paths except the memoised hygiene service.
    return new RestaurantInfoViewModelFactory(createGetRestaurantInfoUseCase(), createGetRestaurantFsaResultUseCase(), createDisplayRestaurantMapper());
  }

  private InfoBinder createInfoBinder() {
    // Combines the Context bound at build time with the app's dynamic config.
    return new InfoBinder(context, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final AppComponent appComponentParam, final Context contextParam) {
    this.networkConfigurationProvider = new NetworkConfigurationProvider(appComponentParam);
    this.okHttpClientProvider = new BaseOkHttpClientProvider(appComponentParam);
    // The two providers must be assigned before this line because they are handed to the hygiene
    // factory as references. With DoubleCheck, the first get builds the service and later calls
    // return that same object.
    this.providesHygieneService$restaurant_info_renvalioReleaseProvider = DoubleCheck.provider(RestaurantInfoNetworkModule_ProvidesHygieneService$restaurant_info_renvalioReleaseFactory.create(networkConfigurationProvider, okHttpClientProvider));
  }

  @Override
  public void inject(RestaurantInfoActivity restaurantInfoActivity) {
    injectRestaurantInfoActivity(restaurantInfoActivity);
  }

  private RestaurantInfoActivity injectRestaurantInfoActivity(RestaurantInfoActivity instance) {
    // Each injection creates its own view model factory and binder, so injecting the same or a
    // second activity yields distinct instances.
    RestaurantInfoActivity_MembersInjector.injectViewModelFactory(instance, createRestaurantInfoViewModelFactory());
    RestaurantInfoActivity_MembersInjector.injectInfoBinder(instance, createInfoBinder());
    RestaurantInfoActivity_MembersInjector.injectIconographyFormatFactory(instance, Preconditions.checkNotNull(appComponent.iconographyFormatFactory(), "Cannot return null from a non-@Nullable component method"));
    RestaurantInfoActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    RestaurantInfoActivity_MembersInjector.injectEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    RestaurantInfoActivity_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    RestaurantInfoActivity_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    // The config is constructed here with no arguments rather than obtained from the app
    // component.
    RestaurantInfoActivity_MembersInjector.injectRestaurantInfoConfig(instance, new RestaurantInfoConfig());
    RestaurantInfoActivity_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null at once; build then throws an IllegalStateException if either value
   * was never set.
   */
  private static final class Builder implements RestaurantInfoComponent.Builder {
    private AppComponent appComponent;

    private Context context;

    @Override
    public Builder container(AppComponent appComp) {
      this.appComponent = Preconditions.checkNotNull(appComp);
      return this;
    }

    @Override
    public Builder bindContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public RestaurantInfoComponent build() {
      // Context is checked first, so when both are missing the error names Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRestaurantInfoComponent(appComponent, context);
    }
  }

  /**
   * Adapts the app component's baseOkHttpClient accessor to a Provider, so the client is looked up
   * on each get rather than when this object is built.
   */
  private static class BaseOkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    BaseOkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(appComponent.baseOkHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the networkConfiguration accessor as a Provider, so the configuration is fetched and
   * null-checked lazily at each get.
   */
  private static class NetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    NetworkConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
