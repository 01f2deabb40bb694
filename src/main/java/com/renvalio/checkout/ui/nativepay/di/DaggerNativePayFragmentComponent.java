/*
 * Builds the object graph for NativePayFragment from three inputs and then fills the fragment's
 * fields. The inputs are a parent NativePayActivityComponent, the fragment's root View and the
 * fragment itself. The Builder checks that all three are set, and initialize wires one Provider
 * field per dependency, in an order where each provider exists before any later factory receives
 * it. Providers wrapped in DoubleCheck hand out one shared instance per component, while the
 * nested wrapper classes forward every get() to the matching parent accessor. Basket, consumer and
 * checkout repositories are built from the parent's Retrofit and configuration and feed the view
 * model, model, payment provider and presenter that inject places into the fragment.
 */
package com.renvalio.checkout.ui.nativepay.di;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.ravelin.RavelinIdProvider;
import com.renvalio.basketapi.domain.mapper.ErrorMapper;
import com.renvalio.basketapi.domain.mapper.ErrorMapper_Factory;
import com.renvalio.basketapi.domain.provider.ErrorProvider_Factory;
import com.renvalio.basketapi.network.api.BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory;
import com.renvalio.basketapi.network.api.BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory;
import com.renvalio.basketapi.network.api.BasketService;
import com.renvalio.basketapi.network.api.LegacyBasketService;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.basketapi.repository.BasketCache_Factory;
import com.renvalio.basketapi.repository.BasketLogger;
import com.renvalio.basketapi.repository.BasketLogger_Factory;
import com.renvalio.basketapi.repository.BasketRepository;
import com.renvalio.basketapi.repository.BasketRepository_Factory;
import com.renvalio.checkout.api.client.CheckoutServiceClient;
import com.renvalio.checkout.api.di.CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory;
import com.renvalio.checkout.api.di.CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory;
import com.renvalio.checkout.api.repository.CheckoutRepository;
import com.renvalio.checkout.api.repository.CheckoutRepository_Factory;
import com.renvalio.checkout.api.service.UKCheckoutServiceKong;
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser;
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser_Factory;
import com.renvalio.checkout.di.GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory;
import com.renvalio.checkout.di.GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory;
import com.renvalio.checkout.di.GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory;
import com.renvalio.checkout.features.InflightStatusKongFeature;
import com.renvalio.checkout.features.InflightStatusKongFeature_Factory;
import com.renvalio.checkout.ui.activityresultdelegates.GooglePayActivityResultDelegate;
import com.renvalio.checkout.ui.activityresultdelegates.LoginActivityResultDelegate;
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;
import com.renvalio.checkout.ui.nativepay.NativePayModel;
import com.renvalio.checkout.ui.nativepay.NativePayPresenter;
import com.renvalio.checkout.ui.nativepay.NativePayView;
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider;
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel;
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModelFactory;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderCountData;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrderEventLogger;
import com.renvalio.checkout.ui.nativepay.util.tracking.OrdersInAppCounter;
import com.renvalio.checkout.ui.nativepay.util.tracking.PaymentTracker;
import com.renvalio.checkout.ui.nativepay.util.tracking.TransactionEventFactory;
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment;
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment_MembersInjector;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.modules.CommonRavelinModule_ProvidesRavelinProviderFactory;
import com.renvalio.dispatcher.AccountDispatcher;
import com.renvalio.dispatcher.AccountDispatcher_Factory;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.CheckoutDispatcher_Factory;
import com.renvalio.dispatcher.OrdersDispatcher_Factory;
import com.renvalio.experiment.fullstack.GlobalBasketKongMigrationFeature;
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature;
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature;
import com.renvalio.experiment.fullstack.GooglePayVoucherFeature;
import com.renvalio.experiment.fullstack.OrdersCreateOrderKongFeature;
import com.renvalio.experiment.fullstack.OrdersCreateOrderKongFeature_Factory;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.paypal.payment.PayPalPaymentsFacade;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.formatting.PrettyDateFormatter;
import com.renvalio.utilities.io.KeyValuePersistenceHelper;
import com.renvalio.utilities.ui.icons.IconographyFormatFactory;
import com.renvalio.utilities.validation.FormValidator;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.Clock;

import retrofit2.Retrofit;

/**
 * Each DoubleCheck cache lives only as long as this object, so components made by separate build()
 * calls never see each other's cached view, presenter, view model or payment provider.
 */
@SuppressWarnings("all")
public final class DaggerNativePayFragmentComponent implements NativePayFragmentComponent {
  /**
   * Kept after initialize so experimentManager() can query the parent on each call; the wrapper
   * providers each hold their own reference to the same object.
   */
  private final NativePayActivityComponent activityComponent;

  /**
   * Forwards to the parent's activity() on every get(). It feeds the view, the view model factory,
   * the payment provider, the PayPal facade, the PaymentsClient and order logging, so each of them
   * sees whatever activity the parent returns when it is built.
   */
  private Provider<Activity> activityProvider;

  /**
   * Named view rather than viewProvider; it wraps the root View from the Builder and returns that
   * same object on each get().
   */
  private Provider<View> view;

  private Provider<FormValidator> formValidatorProvider;

  private Provider<IconographyFormatFactory> iconographyFormatFactoryProvider;

  private Provider<MoneyFormatter> moneyFormatterProvider;

  private Provider<FeatureFlagManager> featureFlagManagerProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<AccountDispatcher> accountDispatcherProvider;

  private Provider<CheckoutDispatcher> checkoutDispatcherProvider;

  private Provider<Environment> environmentProvider;

  /**
   * Cached, so the same NativePayView reaches the fragment through injectFragment and is the one
   * handed to the payment provider and presenter factories.
   */
  private Provider<NativePayView> nativePayViewProvider;

  private Provider<NativePayFragment> nativePayFragmentProvider;

  private Provider<Application> applicationProvider;

  private Provider<BasketCache> basketCacheProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<GlobalBasketKongMigrationFeature> globalBasketKongMigrationFeatureProvider;

  private Provider<BasketService> basketServiceProvider;

  private Provider<LegacyBasketService> legacyBasketServiceProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<Clock> clockProvider;

  private Provider<Kirk> kirkProvider;

  private Provider<BasketLogger> basketLoggerProvider;

  private Provider<ConnectivityChecker> connectivityCheckerProvider;

  private Provider<ErrorMapper> errorMapperProvider;

  private Provider<GlobalBasketOrchestratorFeature> globalBasketOrchestratorFeatureProvider;

  /**
   * Not cached here: each get() asks BasketRepository_Factory again, so the view model factory
   * receives whatever that factory yields per call.
   */
  private Provider<BasketRepository> basketRepositoryProvider;

  private Provider<ConsumerClient> consumerClientProvider;

  private Provider<NotificationPreferencesLocalDataSource> notificationPreferencesLocalDataSourceProvider;

  private Provider<ConsumerRepository> consumerRepositoryProvider;

  /**
   * Cached Gson shared by ErrorBodyGsonParser and GooglePayPaymentsUtil, so both parse with one
   * instance.
   */
  private Provider<Gson> gsonProvider;

  private Provider<ErrorBodyGsonParser> errorBodyGsonParserProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  private Provider<InflightStatusKongFeature> inflightStatusKongFeatureProvider;

  private Provider<UKCheckoutServiceKong> ukCheckoutServiceKongProvider;

  private Provider<CheckoutServiceClient> checkoutServiceClientProvider;

  private Provider<GlobalCheckoutOrderDetailsApiFeature> globalCheckoutOrderDetailsApiFeatureProvider;

  private Provider<OrdersCreateOrderKongFeature> ordersCreateOrderKongFeatureProvider;

  private Provider<CheckoutRepository> checkoutRepositoryProvider;

  private Provider<NativePayViewModelFactory> nativePayViewModelFactoryProvider;

  /**
   * Cached view model; the model, the PayPal facade and the presenter all receive this provider,
   * so they work on one NativePayViewModel.
   */
  private Provider<NativePayViewModel> nativePayViewModelProvider;

  private Provider<NativePayModel> nativePayModelProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<PaymentTracker> paymentTrackerProvider;

  private Provider<PayPalPaymentsFacade> payPalPaymentsFacadeProvider;

  private Provider<PaymentsClient> paymentsClientProvider;

  private Provider<GooglePayPaymentsUtil> googlePayPaymentsUtilProvider;

  private Provider<GooglePayVoucherFeature> googlePayVoucherFeatureProvider;

  private Provider<PerformanceLogger> performanceLoggerProvider;

  private Provider<CrashLogger> crashLoggerProvider;

  private Provider<RavelinIdProvider> ravelinIdProviderProvider;

  /**
   * Cached; injectFragment reads it after the presenter, and DoubleCheck makes the fragment's
   * PaymentProvider the same object the presenter's factory gets from this provider.
   */
  private Provider<PaymentProvider> paymentProviderProvider;

  private Provider<PrettyDateFormatter> prettyDateFormatterProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<OrdersInAppCounter> ordersInAppCounterProvider;

  private Provider<KeyValuePersistenceHelper<OrderCountData>> orderCountDataPersistenceHelperProvider;

  private Provider<TransactionEventFactory> transactionEventFactoryProvider;

  private Provider<OrderEventLogger> orderEventLoggerProvider;

  /**
   * Cached presenter; repeated inject calls on one component set the same presenter on the
   * fragment.
   */
  private Provider<NativePayPresenter> nativePayPresenterProvider;

  /**
   * Private so only Builder.build() can create a component, and only after its three checks. The
   * parent is stored before initialize, though initialize itself reads only its parameters.
   */
  private DaggerNativePayFragmentComponent(
      NativePayActivityComponent activityComponentParam,
      View viewParam,
      NativePayFragment fragmentParam) {
    this.activityComponent = activityComponentParam;
    initialize(activityComponentParam, viewParam, fragmentParam);
  }

  /**
   * Returns a new Builder on each call; a component is built only after fragment, layout and
   * activityComponent have all been supplied.
   */
  public static NativePayFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call asks the parent again. A null from the parent becomes a
   * NullPointerException with the message below rather than a null return.
   */
  @Override
  public ExperimentManager experimentManager() {
    return Preconditions.checkNotNull(
        activityComponent.experimentManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Wiring only. It stores providers, and the wrapper classes call the parent only inside get().
   * Order matters because each factory create() receives the current value of earlier fields;
   * moving a line above the assignment of a provider it uses would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NativePayActivityComponent activityComponentParam,
      final View viewParam,
      final NativePayFragment fragmentParam) {
    this.activityProvider = new ActivityProvider(activityComponentParam);
    // InstanceFactory returns the exact View given to the Builder on every get(); the
    // NativePayView provider below builds on it.
    this.view = InstanceFactory.create(viewParam);
    // DoubleCheck makes the first get() call the module factory and every later get() return that
    // result; its double-checked lock keeps this to one instance even across threads.
    this.formValidatorProvider = DoubleCheck.provider(NativePayFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory.create());
    this.iconographyFormatFactoryProvider = new IconographyFormatFactoryProvider(activityComponentParam);
    this.moneyFormatterProvider = new MoneyFormatterProvider(activityComponentParam);
    this.featureFlagManagerProvider = new FeatureFlagManagerProvider(activityComponentParam);
    this.countryCodeProvider = new CountryCodeProvider(activityComponentParam);
    this.authStateProviderProvider = new AuthStateProviderProvider(activityComponentParam);
    // AccountDispatcher is not cached here, so the checkout dispatcher and the view each take
    // their own result from the factory rather than a shared one.
    this.accountDispatcherProvider = AccountDispatcher_Factory.create(authStateProviderProvider);
    // The raw Provider cast drops the generic type of accountDispatcherProvider for this argument;
    // such unchecked casts are why initialize carries @SuppressWarnings("unchecked").
    this.checkoutDispatcherProvider = CheckoutDispatcher_Factory.create(featureFlagManagerProvider, countryCodeProvider, (Provider) accountDispatcherProvider, authStateProviderProvider);
    this.environmentProvider = new EnvironmentProvider(activityComponentParam);
    // The view needs ten inputs, including an OrdersDispatcher factory created inline rather than
    // stored in a field. Every other argument is assigned on the lines above, which is why this
    // line follows environmentProvider.
    this.nativePayViewProvider = DoubleCheck.provider(NativePayFragmentMvpModule_ProvideNativePayView$checkout_ui_renvalioReleaseFactory.create(activityProvider, view, formValidatorProvider, iconographyFormatFactoryProvider, moneyFormatterProvider, OrdersDispatcher_Factory.create(), checkoutDispatcherProvider, (Provider) accountDispatcherProvider, environmentProvider, countryCodeProvider));
    // Wrapped so factories can take the fragment as a Provider; the same fragment is an input to
    // the view model and the object injectFragment fills.
    this.nativePayFragmentProvider = InstanceFactory.create(fragmentParam);
    this.applicationProvider = new ApplicationProvider(activityComponentParam);
    this.basketCacheProvider = BasketCache_Factory.create(applicationProvider);
    this.retrofitProvider = new RetrofitProvider(activityComponentParam);
    this.networkConfigurationProvider = new NetworkConfigurationProvider(activityComponentParam);
    this.globalBasketKongMigrationFeatureProvider = new GlobalBasketKongMigrationFeatureProvider(activityComponentParam);
    // Both basket services take the same Retrofit, NetworkConfiguration and migration feature
    // providers, and neither service is cached in this component.
    this.basketServiceProvider = BasketNetworkModule_ProvidesBasketService$basket_api_releaseFactory.create(retrofitProvider, networkConfigurationProvider, globalBasketKongMigrationFeatureProvider);
    this.legacyBasketServiceProvider = BasketNetworkModule_ProvidesLegacyBasketService$basket_api_releaseFactory.create(retrofitProvider, networkConfigurationProvider, globalBasketKongMigrationFeatureProvider);
    this.coroutineContextsProvider = new CoroutineContextsProvider(activityComponentParam);
    // Cached, so every BasketRepository produced here reads time from one Clock instance.
    this.clockProvider = DoubleCheck.provider(NativePayFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory.create());
    this.kirkProvider = new KirkProvider(activityComponentParam);
    this.basketLoggerProvider = BasketLogger_Factory.create(kirkProvider);
    this.connectivityCheckerProvider = new ConnectivityCheckerProvider(activityComponentParam);
    this.errorMapperProvider = ErrorMapper_Factory.create(connectivityCheckerProvider);
    this.globalBasketOrchestratorFeatureProvider = new GlobalBasketOrchestratorFeatureProvider(activityComponentParam);
    // BasketRepository takes nine inputs: two services, the cache, coroutine contexts, the clock,
    // an ErrorProvider factory, the logger, the error mapper and the orchestrator feature. Of
    // these, only the clock is DoubleCheck-cached.
    this.basketRepositoryProvider = BasketRepository_Factory.create(basketServiceProvider, legacyBasketServiceProvider, basketCacheProvider, coroutineContextsProvider, clockProvider, ErrorProvider_Factory.create(), basketLoggerProvider, errorMapperProvider, globalBasketOrchestratorFeatureProvider);
    this.consumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
    this.notificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(consumerClientProvider, notificationPreferencesLocalDataSourceProvider, coroutineContextsProvider);
    this.gsonProvider = DoubleCheck.provider(GooglePayModule_ProvidesGson$checkout_ui_renvalioReleaseFactory.create());
    // The parser takes the cached Gson, so it shares that instance with GooglePayPaymentsUtil
    // further down.
    this.errorBodyGsonParserProvider = ErrorBodyGsonParser_Factory.create(gsonProvider);
    this.experimentManagerProvider = new ExperimentManagerProvider(activityComponentParam);
    this.inflightStatusKongFeatureProvider = InflightStatusKongFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    this.ukCheckoutServiceKongProvider = CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory.create(retrofitProvider, networkConfigurationProvider);
    // The checkout client combines Retrofit, the error parser, InflightStatusKongFeature and
    // UKCheckoutServiceKong, which is why the parser, feature and service are wired on the lines
    // just above.
    this.checkoutServiceClientProvider = CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory.create(countryCodeProvider, retrofitProvider, errorBodyGsonParserProvider, inflightStatusKongFeatureProvider, ukCheckoutServiceKongProvider, kirkProvider);
    this.globalCheckoutOrderDetailsApiFeatureProvider = new GlobalCheckoutOrderDetailsApiFeatureProvider(activityComponentParam);
    this.ordersCreateOrderKongFeatureProvider = OrdersCreateOrderKongFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
    // CheckoutRepository reads the client and two features. The order-details feature comes
    // straight from the parent, while OrdersCreateOrderKongFeature is built here from the
    // experiment and flag managers.
    this.checkoutRepositoryProvider = CheckoutRepository_Factory.create(coroutineContextsProvider, checkoutServiceClientProvider, globalCheckoutOrderDetailsApiFeatureProvider, ordersCreateOrderKongFeatureProvider, networkConfigurationProvider);
    // The view model factory is not cached, and its only consumer in this component is the cached
    // view model provider on the next line.
    this.nativePayViewModelFactoryProvider = NativePayFragmentModule_ProvidesNativePayConfirmationViewModelFactory$checkout_ui_renvalioReleaseFactory.create(activityProvider, basketCacheProvider, basketRepositoryProvider, consumerRepositoryProvider, checkoutRepositoryProvider);
    // The view model is built from the fragment and the factory and then cached, so the model,
    // PayPal facade and presenter share one instance.
    this.nativePayViewModelProvider = DoubleCheck.provider(NativePayFragmentModule_ProvideNativePayConfirmationViewModel$checkout_ui_renvalioReleaseFactory.create(nativePayFragmentProvider, nativePayViewModelFactoryProvider));
    this.nativePayModelProvider = DoubleCheck.provider(NativePayFragmentMvpModule_ProvideNativePayModel$checkout_ui_renvalioReleaseFactory.create(nativePayViewModelProvider));
    this.eventLoggerProvider = new EventLoggerProvider(activityComponentParam);
    // PaymentTracker depends on the model, which depends on the view model, so this line must
    // follow both.
    this.paymentTrackerProvider = DoubleCheck.provider(NativePayFragmentMvpModule_ProvidePaymentTracker$checkout_ui_renvalioReleaseFactory.create(eventLoggerProvider, nativePayModelProvider));
    this.payPalPaymentsFacadeProvider = DoubleCheck.provider(NativePayFragmentMvpModule_ProvidePayPalPaymentsFacade$checkout_ui_renvalioReleaseFactory.create(activityProvider, nativePayViewModelProvider));
    this.paymentsClientProvider = DoubleCheck.provider(GooglePayModule_ProvidesPaymentsClient$checkout_ui_renvalioReleaseFactory.create(activityProvider));
    // Two cached layers: the PaymentsClient built from the activity, and GooglePayPaymentsUtil,
    // which pairs it with the shared Gson.
    this.googlePayPaymentsUtilProvider = DoubleCheck.provider(GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory.create(paymentsClientProvider, gsonProvider));
    this.googlePayVoucherFeatureProvider = new GooglePayVoucherFeatureProvider(activityComponentParam);
    this.performanceLoggerProvider = new PerformanceLoggerProvider(activityComponentParam);
    this.crashLoggerProvider = new CrashLoggerProvider(activityComponentParam);
    // RavelinIdProvider is not cached here. It draws on the application, performance logger,
    // feature flags, crash logger and connectivity checker, all forwarded from the parent.
    this.ravelinIdProviderProvider = CommonRavelinModule_ProvidesRavelinProviderFactory.create(applicationProvider, performanceLoggerProvider, featureFlagManagerProvider, crashLoggerProvider, connectivityCheckerProvider);
    // PaymentProvider takes eleven providers, including the view, model, fragment, tracker, PayPal
    // facade, GooglePayPaymentsUtil and voucher feature, so every one of them must be assigned
    // above this line.
    this.paymentProviderProvider = DoubleCheck.provider(NativePayFragmentMvpModule_ProvidesPaymentProvider$checkout_ui_renvalioReleaseFactory.create(activityProvider, nativePayViewProvider, nativePayModelProvider, nativePayFragmentProvider, kirkProvider, paymentTrackerProvider, payPalPaymentsFacadeProvider, googlePayPaymentsUtilProvider, googlePayVoucherFeatureProvider, countryCodeProvider, ravelinIdProviderProvider));
    this.prettyDateFormatterProvider = new PrettyDateFormatterProvider(activityComponentParam);
    this.renvaLioPreferencesProvider = new RenvaLioPreferencesProvider(activityComponentParam);
    this.ordersInAppCounterProvider = DoubleCheck.provider(NativePayFragmentModule_ProvidesOrdersInAppCounter$checkout_ui_renvalioReleaseFactory.create(renvaLioPreferencesProvider));
    // The OrderCountData persistence helper is built from the activity and cached;
    // TransactionEventFactory below is its only consumer in this component.
    this.orderCountDataPersistenceHelperProvider = DoubleCheck.provider(NativePayFragmentModule_ProvideOrderCountDataKeyValuePersistenceHelper$checkout_ui_renvalioReleaseFactory.create(activityProvider));
    // Held in a local first so the next line passes the very same provider object; the field
    // assignment after it keeps field and local identical.
    Provider<TransactionEventFactory> transactionEventFactoryProvider = DoubleCheck.provider(NativePayFragmentModule_ProvidesTransactionEventFactory$checkout_ui_renvalioReleaseFactory.create(orderCountDataPersistenceHelperProvider));
    this.transactionEventFactoryProvider = transactionEventFactoryProvider;
    Provider<OrderEventLogger> orderEventLoggerProvider = DoubleCheck.provider(NativePayFragmentModule_ProvidesOrderEventsLogger$checkout_ui_renvalioReleaseFactory.create(activityProvider, transactionEventFactoryProvider, eventLoggerProvider));
    this.orderEventLoggerProvider = orderEventLoggerProvider;
    // Built last because it consumes thirteen providers, including paymentProviderProvider and
    // orderEventLoggerProvider from just above.
    this.nativePayPresenterProvider = DoubleCheck.provider(NativePayFragmentMvpModule_ProvideNativePayPresenter$checkout_ui_renvalioReleaseFactory.create(paymentProviderProvider, nativePayFragmentProvider, nativePayViewProvider, nativePayViewModelProvider, crashLoggerProvider, moneyFormatterProvider, prettyDateFormatterProvider, kirkProvider, ordersInAppCounterProvider, orderEventLoggerProvider, renvaLioPreferencesProvider, googlePayPaymentsUtilProvider, paymentTrackerProvider));
  }

  @Override
  public void inject(NativePayFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * View, presenter and PaymentProvider come from cached providers, so calling inject again on the
   * same component sets the same objects. The two result delegates are new on every call. The
   * PaymentProvider set last is the same object the presenter's factory obtained through
   * paymentProviderProvider.
   */
  private NativePayFragment injectFragment(NativePayFragment instance) {
    NativePayFragment_MembersInjector.injectView(instance, nativePayViewProvider.get());
    NativePayFragment_MembersInjector.injectPresenter(instance, nativePayPresenterProvider.get());
    // A new delegate on each call; nothing else in this component keeps a reference to it.
    NativePayFragment_MembersInjector.injectGooglePayActivityResultDelegate(instance, new GooglePayActivityResultDelegate());
    NativePayFragment_MembersInjector.injectLoginActivityResultDelegate(instance, new LoginActivityResultDelegate());
    NativePayFragment_MembersInjector.injectPaymentProvider(instance, paymentProviderProvider.get());
    return instance;
  }

  /**
   * Collects the three required inputs in any order. Each setter rejects null at once, and build()
   * rejects any input left unset.
   */
  private static final class Builder implements NativePayFragmentComponent.Builder {
    private NativePayFragment fragment;

    private View view;

    private NativePayActivityComponent activityComponent;

    @Override
    public Builder fragment(NativePayFragment fragmentValue) {
      // checkNotNull throws NullPointerException here, so a null fragment fails at the setter
      // rather than at build().
      this.fragment = Preconditions.checkNotNull(fragmentValue);
      return this;
    }

    @Override
    public Builder layout(View viewValue) {
      this.view = Preconditions.checkNotNull(viewValue);
      return this;
    }

    @Override
    public Builder activityComponent(NativePayActivityComponent activityComponentValue) {
      this.activityComponent = Preconditions.checkNotNull(activityComponentValue);
      return this;
    }

    @Override
    public NativePayFragmentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. For example,
      // a Builder given only fragment and activityComponent fails on View.class before any
      // component is constructed.
      Preconditions.checkBuilderRequirement(view, View.class);
      Preconditions.checkBuilderRequirement(fragment, NativePayFragment.class);
      Preconditions.checkBuilderRequirement(activityComponent, NativePayActivityComponent.class);
      // Each build() makes a separate component, so two builds from one Builder share the inputs
      // but no cached instances.
      return new DaggerNativePayFragmentComponent(activityComponent, view, fragment);
    }
  }

  /**
   * Unlike the DoubleCheck providers, this wrapper caches nothing: every get() calls activity() on
   * the parent, and a null result throws NullPointerException with the message below. The wrapper
   * classes that follow use the same pattern for their own parent accessors.
   */
  private static class ActivityProvider implements Provider<Activity> {
    private final NativePayActivityComponent activityComponent;

    ActivityProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Activity get() {
      return Preconditions.checkNotNull(activityComponent.activity(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the NativePayView provider in this component.
   */
  private static class IconographyFormatFactoryProvider implements Provider<IconographyFormatFactory> {
    private final NativePayActivityComponent activityComponent;

    IconographyFormatFactoryProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public IconographyFormatFactory get() {
      return Preconditions.checkNotNull(activityComponent.iconographyFormatFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the view and the presenter factories; each gets whatever the parent returns at
   * the time of its get().
   */
  private static class MoneyFormatterProvider implements Provider<MoneyFormatter> {
    private final NativePayActivityComponent activityComponent;

    MoneyFormatterProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public MoneyFormatter get() {
      return Preconditions.checkNotNull(activityComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared input for the checkout dispatcher, InflightStatusKongFeature,
   * OrdersCreateOrderKongFeature and RavelinIdProvider; each read goes to the parent again.
   */
  private static class FeatureFlagManagerProvider implements Provider<FeatureFlagManager> {
    private final NativePayActivityComponent activityComponent;

    FeatureFlagManagerProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FeatureFlagManager get() {
      return Preconditions.checkNotNull(activityComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the checkout dispatcher, the view, the consumer client, the checkout client and the
   * payment provider.
   */
  private static class CountryCodeProvider implements Provider<CountryCode> {
    private final NativePayActivityComponent activityComponent;

    CountryCodeProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(activityComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed both to the account dispatcher and directly to the checkout dispatcher, so the checkout
   * dispatcher receives auth state through two paths.
   */
  private static class AuthStateProviderProvider implements Provider<AuthStateProvider> {
    private final NativePayActivityComponent activityComponent;

    AuthStateProviderProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AuthStateProvider get() {
      return Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EnvironmentProvider implements Provider<Environment> {
    private final NativePayActivityComponent activityComponent;

    EnvironmentProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Environment get() {
      return Preconditions.checkNotNull(activityComponent.environment(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the basket cache, the notification preferences data source and RavelinIdProvider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final NativePayActivityComponent activityComponent;

    ApplicationProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Five factories take this wrapper: both basket services, the consumer client,
   * UKCheckoutServiceKong and the checkout client.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final NativePayActivityComponent activityComponent;

    RetrofitProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(activityComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both basket services, the consumer client, UKCheckoutServiceKong and
   * CheckoutRepository.
   */
  private static class NetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final NativePayActivityComponent activityComponent;

    NetworkConfigurationProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(activityComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalBasketKongMigrationFeatureProvider implements Provider<GlobalBasketKongMigrationFeature> {
    private final NativePayActivityComponent activityComponent;

    GlobalBasketKongMigrationFeatureProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GlobalBasketKongMigrationFeature get() {
      return Preconditions.checkNotNull(activityComponent.globalBasketKongMigrationFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies coroutine contexts to the basket, consumer and checkout repositories.
   */
  private static class CoroutineContextsProvider implements Provider<CoroutineContexts> {
    private final NativePayActivityComponent activityComponent;

    CoroutineContextsProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(activityComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the basket logger, the checkout client, the payment provider and the presenter.
   */
  private static class KirkProvider implements Provider<Kirk> {
    private final NativePayActivityComponent activityComponent;

    KirkProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Kirk get() {
      return Preconditions.checkNotNull(activityComponent.kirk(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by ErrorMapper and RavelinIdProvider.
   */
  private static class ConnectivityCheckerProvider implements Provider<ConnectivityChecker> {
    private final NativePayActivityComponent activityComponent;

    ConnectivityCheckerProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ConnectivityChecker get() {
      return Preconditions.checkNotNull(activityComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalBasketOrchestratorFeatureProvider implements Provider<GlobalBasketOrchestratorFeature> {
    private final NativePayActivityComponent activityComponent;

    GlobalBasketOrchestratorFeatureProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GlobalBasketOrchestratorFeature get() {
      return Preconditions.checkNotNull(activityComponent.globalBasketOrchestratorFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Uses the same parent accessor as the public experimentManager() method; in initialize it feeds
   * the InflightStatusKongFeature and OrdersCreateOrderKongFeature factories.
   */
  private static class ExperimentManagerProvider implements Provider<ExperimentManager> {
    private final NativePayActivityComponent activityComponent;

    ExperimentManagerProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ExperimentManager get() {
      return Preconditions.checkNotNull(activityComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GlobalCheckoutOrderDetailsApiFeatureProvider implements Provider<GlobalCheckoutOrderDetailsApiFeature> {
    private final NativePayActivityComponent activityComponent;

    GlobalCheckoutOrderDetailsApiFeatureProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GlobalCheckoutOrderDetailsApiFeature get() {
      return Preconditions.checkNotNull(activityComponent.globalCheckoutOrderDetailsApiFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the payment tracker and the order event logger, both of which are cached, so each of
   * them keeps the EventLogger returned when it was built.
   */
  private static class EventLoggerProvider implements Provider<EventLogger> {
    private final NativePayActivityComponent activityComponent;

    EventLoggerProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GooglePayVoucherFeatureProvider implements Provider<GooglePayVoucherFeature> {
    private final NativePayActivityComponent activityComponent;

    GooglePayVoucherFeatureProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public GooglePayVoucherFeature get() {
      return Preconditions.checkNotNull(activityComponent.googlePayVoucherFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PerformanceLoggerProvider implements Provider<PerformanceLogger> {
    private final NativePayActivityComponent activityComponent;

    PerformanceLoggerProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PerformanceLogger get() {
      return Preconditions.checkNotNull(activityComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by RavelinIdProvider and the presenter.
   */
  private static class CrashLoggerProvider implements Provider<CrashLogger> {
    private final NativePayActivityComponent activityComponent;

    CrashLoggerProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public CrashLogger get() {
      return Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrettyDateFormatterProvider implements Provider<PrettyDateFormatter> {
    private final NativePayActivityComponent activityComponent;

    PrettyDateFormatterProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public PrettyDateFormatter get() {
      return Preconditions.checkNotNull(activityComponent.prettyDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the cached OrdersInAppCounter and the presenter.
   */
  private static class RenvaLioPreferencesProvider implements Provider<RenvaLioPreferences> {
    private final NativePayActivityComponent activityComponent;

    RenvaLioPreferencesProvider(NativePayActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
