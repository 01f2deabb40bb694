/*
 * Builds and holds the object graph for one web checkout activity from a parent AppComponent and
 * that Activity. The Builder demands both, the constructor wires every provider once in
 * initializeProviders, and inject then fills a WebCheckoutActivity by calling the static setters
 * of WebCheckoutActivity_MembersInjector directly. Providers wrapped in DoubleCheck cache their
 * first value for the life of this component. The small nested provider classes instead ask
 * AppComponent again on every get() and throw NullPointerException on a null result. BasketCache
 * is built fresh on each injection.
 */
package com.renvalio.webcheckout.uk.di;

import android.app.Activity;
import android.app.Application;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.CheckoutDispatcher;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.io.KeyValuePersistenceHelper;
import com.renvalio.webcheckout.uk.BrowserActivity_MembersInjector;
import com.renvalio.webcheckout.uk.JECookieManager;
import com.renvalio.webcheckout.uk.OrderCountData;
import com.renvalio.webcheckout.uk.OrderEventLogger;
import com.renvalio.webcheckout.uk.PushToRateTriggerCalculator;
import com.renvalio.webcheckout.uk.TransactionEventFactory;
import com.renvalio.webcheckout.uk.WebCheckoutActivity;
import com.renvalio.webcheckout.uk.WebCheckoutActivity_MembersInjector;
import com.renvalio.webcheckout.uk.vm.UkWebCheckoutViewModelViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * One instance belongs to one Activity, because the activity is bound through InstanceFactory and
 * every activity-based factory is memoized against it.
 */
public final class DaggerUkWebCheckoutComponent implements UkWebCheckoutComponent {
  /**
   * Kept after construction because injectActivity and createBasketCache read many values straight
   * from the parent component at injection time rather than through the provider fields.
   */
  private final AppComponent appComponent;

  private Provider<Activity> activityProvider;

  private Provider<CheckoutDispatcher.DispatcherData> checkoutDataProvider;

  private Provider<JECookieManager> cookieManagerProvider;

  private Provider<RenvaLioPreferences> renvaLioPreferencesProvider;

  private Provider<PushToRateTriggerCalculator> pushToRateTriggerCalculatorProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<Dispatcher.Account> accountDispatcherProvider;

  /**
   * Only feeds transactionEventFactoryProvider. It is not set on the activity directly.
   */
  private Provider<KeyValuePersistenceHelper<OrderCountData>> orderCountDataHelperProvider;

  private Provider<TransactionEventFactory> transactionEventFactoryProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<OrderEventLogger> orderEventLoggerProvider;

  private Provider<Dispatcher.Home> homeDispatcherProvider;

  private Provider<Dispatcher.Orders> ordersDispatcherProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<ConsumerClient> consumerClientProvider;

  private Provider<Application> applicationProvider;

  private Provider<NotificationPreferencesLocalDataSource> notificationPreferencesDataSourceProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * Not memoized, so each get() would build a new ConsumerRepository. It is read only through the
   * DoubleCheck around viewModelFactoryProvider, so this component builds at most one.
   */
  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<UkWebCheckoutViewModelViewModelFactory> viewModelFactoryProvider;

  /**
   * Private so construction goes through the Builder, which has already checked that both
   * arguments are non-null.
   */
  private DaggerUkWebCheckoutComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    initializeProviders(appComponentParam, activityParam);
  }

  public static UkWebCheckoutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new BasketCache on every call, so injecting two activities, or the same one twice,
   * gives two separate caches. The application comes from appComponent and throws
   * NullPointerException if it is null.
   */
  private BasketCache createBasketCache() {
    return new BasketCache(Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at creation time. For
   * example, orderEventLoggerProvider needs activityProvider, transactionEventFactoryProvider and
   * eventLoggerProvider already assigned. Moving its line above them would hand it null providers.
   */
  private void initializeProviders(final AppComponent appComponentParam, Activity activityParam) {
    this.activityProvider = InstanceFactory.create(activityParam);
    // DoubleCheck caches the first DispatcherData read from the activity, so later injections from
    // this component reuse that object even if the activity's data changes.
    this.checkoutDataProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesBasketInformationCompat$webcheckout_renvalioReleaseFactory.create(activityProvider));
    this.cookieManagerProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesCookieManager$webcheckout_renvalioReleaseFactory.create());
    // This adapter only feeds the push-to-rate factory. injectActivity reads renvaLioPreferences
    // straight from appComponent. The same holds for authStateProviderProvider and
    // eventLoggerProvider below.
    this.renvaLioPreferencesProvider = new RenvaLioPreferencesProvider(appComponentParam);
    this.pushToRateTriggerCalculatorProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesPushToRateTriggerCalculator$webcheckout_renvalioReleaseFactory.create(renvaLioPreferencesProvider));
    this.authStateProviderProvider = new AuthStateProviderProvider(appComponentParam);
    this.accountDispatcherProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesAccountDispatcher$webcheckout_renvalioReleaseFactory.create(authStateProviderProvider));
    // Together with the next three lines this is a dependency chain: order count helper, then
    // transaction event factory, then event logger adapter, then order event logger, each resolved
    // lazily on the first orderEventLoggerProvider.get().
    this.orderCountDataHelperProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvideOrderCountDataHelper$webcheckout_renvalioReleaseFactory.create(activityProvider));
    this.transactionEventFactoryProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesTransactionEventFactory$webcheckout_renvalioReleaseFactory.create(orderCountDataHelperProvider));
    this.eventLoggerProvider = new EventLoggerProvider(appComponentParam);
    this.orderEventLoggerProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesOrderEventsLogger$webcheckout_renvalioReleaseFactory.create(activityProvider, transactionEventFactoryProvider, eventLoggerProvider));
    // The home and orders dispatchers take no inputs, yet DoubleCheck still makes each a single
    // instance per component.
    this.homeDispatcherProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesHomeDispatcher$webcheckout_renvalioReleaseFactory.create());
    this.ordersDispatcherProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesOrdersDispatcher$webcheckout_renvalioReleaseFactory.create());
    this.countryCodeProvider = new CountryCodeProvider(appComponentParam);
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.networkConfigurationProvider = new NetworkConfigurationProvider(appComponentParam);
    // The three AppComponent adapters it receives are read each time this unmemoized factory is
    // asked, so a changed country code would be picked up only if the client were built again.
    this.consumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.notificationPreferencesDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
    this.coroutineContextsProvider = new CoroutineContextsProvider(appComponentParam);
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(consumerClientProvider, notificationPreferencesDataSourceProvider, coroutineContextsProvider);
    // This is the only memoized step of the consumer chain. The first get() builds client, local
    // data source and repository once, and later injections reuse the same factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(UkWebCheckoutModule_ProvidesUkWebCheckoutViewModelViewModelFactory$webcheckout_renvalioReleaseFactory.create(consumerRepositoryProvider));
  }

  /**
   * Delegates to injectActivity and discards its return value.
   */
  @Override
  public void inject(WebCheckoutActivity instance) {
    injectActivity(instance);
  }

  /**
   * Sets every field in a fixed order and stops at the first exception, leaving later fields
   * unset. Calling it twice on one component gives the same cached DispatcherData, cookie manager
   * and view model factory, but a new BasketCache each time.
   */
  private WebCheckoutActivity injectActivity(WebCheckoutActivity instance) {
    // The BrowserActivity_MembersInjector setters receive values read directly from appComponent,
    // not through the adapter providers held in fields.
    BrowserActivity_MembersInjector.injectMNetworkConfiguration(instance, Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    BrowserActivity_MembersInjector.injectMCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    WebCheckoutActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    WebCheckoutActivity_MembersInjector.injectMBasketCache(instance, createBasketCache());
    WebCheckoutActivity_MembersInjector.injectMCheckoutData(instance, checkoutDataProvider.get());
    WebCheckoutActivity_MembersInjector.injectMJECookieManager(instance, cookieManagerProvider.get());
    WebCheckoutActivity_MembersInjector.injectMPushToRateTriggerCalculator(instance, pushToRateTriggerCalculatorProvider.get());
    WebCheckoutActivity_MembersInjector.injectMAccountDispatcher(instance, accountDispatcherProvider.get());
    // appComponent.eventLogger() and crashLogger() are called a second time here, so this setter
    // gets whatever the parent returns on that second call.
    WebCheckoutActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    WebCheckoutActivity_MembersInjector.injectMCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    WebCheckoutActivity_MembersInjector.injectMOrderEventLogger(instance, orderEventLoggerProvider.get());
    WebCheckoutActivity_MembersInjector.injectMNetworkConfiguration(instance, Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
    // Read straight from appComponent, unlike pushToRateTriggerCalculatorProvider, which gets its
    // preferences through the RenvaLioPreferencesProvider adapter.
    WebCheckoutActivity_MembersInjector.injectMRenvaLioPreferences(instance, Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    WebCheckoutActivity_MembersInjector.injectMHomeDispatcher(instance, homeDispatcherProvider.get());
    WebCheckoutActivity_MembersInjector.injectMOrdersDispatcher(instance, ordersDispatcherProvider.get());
    WebCheckoutActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    WebCheckoutActivity_MembersInjector.injectUkWebCheckoutViewModelViewModelFactory(instance, viewModelFactoryProvider.get());
    WebCheckoutActivity_MembersInjector.injectMPerformanceLogger(instance, Preconditions.checkNotNull(appComponent.performanceLogger(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same object it was given, now populated.
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException. build() rejects a value that was
   * never set with the IllegalStateException from checkBuilderRequirement.
   */
  private static final class Builder implements UkWebCheckoutComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    /**
     * Calling this twice keeps only the last activity; nothing is built until build().
     */
    @Override
    public UkWebCheckoutComponent.Builder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public UkWebCheckoutComponent.Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public UkWebCheckoutComponent build() {
      // Checks run activity first, so if both values are missing the error names Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUkWebCheckoutComponent(appComponent, activity);
    }
  }

  /**
   * This and the nested providers below each wrap one AppComponent accessor. They are not
   * memoized, so every get() calls the parent again and throws NullPointerException with the
   * shared message if it returns null.
   */
  private static class RenvaLioPreferencesProvider implements Provider<RenvaLioPreferences> {
    private final AppComponent appComponent;

    RenvaLioPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthStateProviderProvider implements Provider<AuthStateProvider> {
    private final AppComponent appComponent;

    AuthStateProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AuthStateProvider get() {
      return Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EventLoggerProvider implements Provider<EventLogger> {
    private final AppComponent appComponent;

    EventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the consumer client factory, which reads it each time a client is built.
   */
  private static class CountryCodeProvider implements Provider<CountryCode> {
    private final AppComponent appComponent;

    CountryCodeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  /**
   * Supplies the notification preferences data source. createBasketCache reads the application
   * through appComponent instead.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The last input of ConsumerRepository_Factory, and read only when a repository is actually
   * built, which this component does at most once.
   */
  private static class CoroutineContextsProvider implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    CoroutineContextsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
