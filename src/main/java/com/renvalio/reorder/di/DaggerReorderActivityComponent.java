/*
 * Wires the object graph for ReorderActivity from three inputs: the activity, a
 * ReorderUiActionView and the app-wide AppComponent. The builder checks that all three are set,
 * and the constructor keeps the AppComponent and calls initialize. initialize chains providers so
 * that values read from the activity feed ReorderParams and app-level services feed the
 * repositories and the use case; both reach ReorderScreenViewModel, which goes through a one-entry
 * map into ViewModelFactory. inject then pulls from these providers to fill the activity's fields.
 * The providers are shared component state: DoubleCheck and SingleCheck ones keep one instance per
 * component, and the rest build a new object on each get.
 */
package com.renvalio.reorder.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.basketapi.repository.BasketCache_Factory;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.experiment.fullstack.ReorderKongMigrationFeature;
import com.renvalio.experiment.fullstack.ReorderKongMigrationFeature_Factory;
import com.renvalio.reorder.ReorderActivity;
import com.renvalio.reorder.ReorderActivity_MembersInjector;
import com.renvalio.reorder.ReorderScreenViewModel;
import com.renvalio.reorder.ReorderScreenViewModel_Factory;
import com.renvalio.reorder.api.client.ReorderClient;
import com.renvalio.reorder.api.di.ReorderApiModule_ProvideIntlReorderServiceFactory;
import com.renvalio.reorder.api.di.ReorderApiModule_ProvideReorderClientFactory;
import com.renvalio.reorder.api.di.ReorderApiModule_ProvideSmartGatewayReorderServiceFactory;
import com.renvalio.reorder.api.di.ReorderApiModule_ProvideUkReorderServiceFactory;
import com.renvalio.reorder.api.repository.LegacyReorderRepository;
import com.renvalio.reorder.api.repository.LegacyReorderRepository_Factory;
import com.renvalio.reorder.api.repository.ReorderRepository;
import com.renvalio.reorder.api.repository.ReorderRepository_Factory;
import com.renvalio.reorder.api.service.IntlReorderService;
import com.renvalio.reorder.api.service.ReorderService;
import com.renvalio.reorder.api.service.UkReorderService;
import com.renvalio.reorder.model.ReorderParams;
import com.renvalio.reorder.response.LegacyReorderResponseMapper_Factory;
import com.renvalio.reorder.response.ReorderResponseMapper_Factory;
import com.renvalio.reorder.response.ReorderStatusMapper;
import com.renvalio.reorder.response.ReorderStatusMapper_Factory;
import com.renvalio.reorder.uiaction.ReorderBinder;
import com.renvalio.reorder.uiaction.ReorderBinder_Factory;
import com.renvalio.reorder.uiaction.ReorderUiActionView;
import com.renvalio.reorder.usecase.ReorderUseCaseMigration;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerReorderActivityComponent implements ReorderActivityComponent {
  private Provider<Activity> activityProvider;

  private Provider<ReorderUiActionView> viewProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ReorderService> provideSmartGatewayReorderServiceProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<ReorderRepository> reorderRepositoryProvider;

  private Provider<IntlReorderService> provideIntlReorderServiceProvider;

  private Provider<UkReorderService> provideUkReorderServiceProvider;

  private Provider<ReorderClient> provideReorderClientProvider;

  private Provider<LegacyReorderRepository> legacyReorderRepositoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<BasketCache> basketCacheProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<ReorderKongMigrationFeature> reorderKongMigrationFeatureProvider;

  private Provider<ReorderUseCaseMigration> provideReorderUseCaseProvider;

  private Provider<ReorderStatusMapper> reorderStatusMapperProvider;

  private Provider<ReorderScreenViewModel> reorderScreenViewModelProvider;

  /**
   * Keyed by view-model class; it is built with capacity one and holds only
   * ReorderScreenViewModel, the single entry this component gives ViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ReorderBinder> reorderBinderProvider;

  private Provider<String> provideRestaurantIdProvider;

  private Provider<String> provideOrderNumberProvider;

  private Provider<String> provideOrderIdProvider;

  private Provider<String> provideRestaurantSeoNameProvider;

  private Provider<Dispatcher.Reorder.LocationParams> provideMenuLocationParamsProvider;

  private Provider<ReorderParams> provideInputProvider;

  /**
   * Kept after initialize because injectReorderActivity reads countryCode and environment straight
   * from it, not through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * Fields are assigned in dependency order because each create call captures the provider objects
   * passed to it at that moment. Moving an assignment below its first use would hand a null
   * provider to a factory, and that would fail only later, on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
    final AppComponent appComponentParam, final ReorderUiActionView viewParam, Activity activityParam) {
    // InstanceFactory wraps the given object, so every get returns this same activity or view.
    this.activityProvider = InstanceFactory.create(activityParam);
    this.viewProvider = InstanceFactory.create(viewParam);
    // DoubleCheck caches the first ReorderBinder it builds, so the binder is created once per
    // component no matter how often get is called.
    this.reorderBinderProvider =
        DoubleCheck.provider(ReorderBinder_Factory.create(viewProvider));
    this.provideRestaurantIdProvider =
        ReorderModule_ProvideRestaurantIdFactory.create(activityProvider);
    this.provideOrderNumberProvider =
        ReorderModule_ProvideOrderNumberFactory.create(activityProvider);
    this.provideOrderIdProvider =
        ReorderModule_ProvideOrderIdFactory.create(activityProvider);
    this.provideRestaurantSeoNameProvider =
        ReorderModule_ProvideRestaurantSeoNameFactory.create(activityProvider);
    this.provideMenuLocationParamsProvider =
        ReorderModule_ProvideMenuLocationParamsFactory.create(activityProvider);
    // ReorderParams gathers five values read from the activity by ReorderModule; this provider is
    // unscoped, so each get reads the activity again.
    this.provideInputProvider =
        ReorderModule_ProvideInputFactory.create(
            provideRestaurantIdProvider,
            provideOrderNumberProvider,
            provideOrderIdProvider,
            provideRestaurantSeoNameProvider,
            provideMenuLocationParamsProvider);
    // The AppComponent adapters call appComponentParam on each get, not here, so app-level objects
    // are fetched lazily and a null return only shows up on first use.
    this.networkConfigurationProvider =
        new com_renvalio_di_AppComponent_networkConfiguration(appComponentParam);
    // This one Retrofit provider feeds the smart gateway, Intl and Uk service factories.
    this.retrofitProvider = new com_renvalio_di_AppComponent_retrofit(appComponentParam);
    this.provideSmartGatewayReorderServiceProvider =
        ReorderApiModule_ProvideSmartGatewayReorderServiceFactory.create(
            networkConfigurationProvider,
            retrofitProvider);
    this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponentParam);
    this.coroutineContextsProvider =
        new com_renvalio_di_AppComponent_coroutineContexts(appComponentParam);
    // Both repository providers are unscoped, so each get builds a new repository from its
    // services, country code and coroutine contexts.
    this.reorderRepositoryProvider =
        ReorderRepository_Factory.create(
            provideSmartGatewayReorderServiceProvider,
            countryCodeProvider,
            coroutineContextsProvider);
    this.provideIntlReorderServiceProvider =
        ReorderApiModule_ProvideIntlReorderServiceFactory.create(retrofitProvider);
    this.provideUkReorderServiceProvider =
        ReorderApiModule_ProvideUkReorderServiceFactory.create(retrofitProvider);
    // ReorderClient is given the country code together with both the Intl and the Uk service.
    this.provideReorderClientProvider =
        ReorderApiModule_ProvideReorderClientFactory.create(
            countryCodeProvider,
            provideIntlReorderServiceProvider,
            provideUkReorderServiceProvider);
    this.legacyReorderRepositoryProvider =
        LegacyReorderRepository_Factory.create(provideReorderClientProvider, coroutineContextsProvider);
    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponentParam);
    this.basketCacheProvider = BasketCache_Factory.create(applicationProvider);
    this.experimentManagerProvider =
        new com_renvalio_di_AppComponent_experimentManager(appComponentParam);
    this.featureFlagManagerProvider =
        new com_renvalio_di_AppComponent_featureFlagManager(appComponentParam);
    this.reorderKongMigrationFeatureProvider =
        ReorderKongMigrationFeature_Factory.create(
            experimentManagerProvider,
            featureFlagManagerProvider);
    // Neither response mapper has dependencies, so their factories are created inline. The use
    // case is unscoped and gets a fresh repository pair, basket cache and migration feature on
    // each get.
    this.provideReorderUseCaseProvider =
        ReorderModule_ProvideReorderUseCaseFactory.create(
            reorderRepositoryProvider,
            legacyReorderRepositoryProvider,
            ReorderResponseMapper_Factory.create(),
            LegacyReorderResponseMapper_Factory.create(),
            basketCacheProvider,
            reorderKongMigrationFeatureProvider);
    // The status mapper and the view model are cached with DoubleCheck, so the view model, and
    // with it the ReorderParams and use case it was built from, exists once per component.
    this.reorderStatusMapperProvider =
        DoubleCheck.provider(ReorderStatusMapper_Factory.create());
    this.reorderScreenViewModelProvider =
        DoubleCheck.provider(
            ReorderScreenViewModel_Factory.create(
                provideInputProvider,
                provideReorderUseCaseProvider,
                reorderStatusMapperProvider));
    // The raw Provider cast lets a Provider<ReorderScreenViewModel> sit in a map whose values are
    // typed Provider<ViewModel>; the class-level @SuppressWarnings covers it.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(ReorderScreenViewModel.class, (Provider) reorderScreenViewModelProvider)
            .build();
    // SingleCheck also keeps a single instance, but it does so without the locking DoubleCheck
    // uses.
    this.viewModelFactoryProvider =
        SingleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Fills the activity's injected members. The binder and the view-model factory come from cached
   * providers, while the two dispatchers are new objects on each call.
   */
  private ReorderActivity injectReorderActivity(ReorderActivity instance) {
    ReorderActivity_MembersInjector.injectBinder(instance, reorderBinderProvider.get());
    ReorderActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ReorderActivity_MembersInjector.injectOrdersDispatcher(
        instance, new OrdersDispatcher());
    // Country code and environment are read from the AppComponent at injection time, and
    // checkNotNull throws NullPointerException with this message if either comes back null.
    ReorderActivity_MembersInjector.injectCountryCode(
        instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    ReorderActivity_MembersInjector.injectEnvironment(
        instance, Preconditions.checkNotNull(appComponent.environment(), "Cannot return null from a non-@Nullable component method"));
    ReorderActivity_MembersInjector.injectMenuDispatcher(instance, new MenuDispatcher());
    return instance;
  }

  public static ReorderActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Since the binder and factory providers cache, injecting twice through one component hands out
   * the same binder and factory both times.
   */
  @Override
  public void inject(ReorderActivity instance) {
    injectReorderActivity(instance);
  }

  /**
   * Reached only through Builder.build, which has already checked all three arguments.
   */
  private DaggerReorderActivityComponent(
      AppComponent appComponentParam, ReorderUiActionView viewParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, viewParam, activityParam);
  }

  /**
   * Collects the three required inputs. Each setter throws NullPointerException on null and
   * returns the builder so calls can be chained, and build throws IllegalStateException naming the
   * type of any input that was never set.
   */
  private static final class Builder implements ReorderActivityComponent.Builder {
    private ReorderUiActionView view;

    private Activity activity;

    private AppComponent appComponent;

    @Override
    public ReorderActivityComponent.Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ReorderActivityComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReorderActivityComponent.Builder reorderUiStateView(ReorderUiActionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ReorderActivityComponent build() {
      // Checks run in the order view, activity, appComponent, so when several inputs are missing
      // the error names the first one in that order.
      Preconditions.checkBuilderRequirement(view, ReorderUiActionView.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerReorderActivityComponent(appComponent, view, activity);
    }
  }

  /**
   * Each adapter below holds the AppComponent and forwards get to the matching component method on
   * every call, with no caching. It throws NullPointerException with the shown message when that
   * method returns null.
   */
  private static class com_renvalio_di_AppComponent_featureFlagManager
      implements Provider<FeatureFlagManager> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_featureFlagManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_experimentManager
      implements Provider<ExperimentManager> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_experimentManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_networkConfiguration
      implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_networkConfiguration(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_coroutineContexts
      implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_coroutineContexts(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_countryCode implements Provider<CountryCode> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_countryCode(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
