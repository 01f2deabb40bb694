/*
 * Builds the dependency graph for the splash screen and injects it into SplashActivity. A caller
 * goes through builder, supplies both the Activity and the AppComponent, and calls build. The
 * constructor's initialize then links the providers in dependency order; many are thin adapters
 * that pull one value from AppComponent and reject null. The chain runs from those adapters
 * through the consumer client, the local data source and the repository to SplashViewModel. That
 * view model is registered under its class in a one-entry map feeding a single ViewModelFactory,
 * and inject sets the factory, a HomeDispatcher and the experiment state keeper on the activity.
 */
package com.renvalio.splash.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.base.AndroidEventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.splash.analytics.SplashEventTracker;
import com.renvalio.splash.analytics.SplashEventTracker_Factory;
import com.renvalio.splash.ui.SplashActivity;
import com.renvalio.splash.ui.SplashActivity_MembersInjector;
import com.renvalio.splash.ui.SplashViewModel;
import com.renvalio.splash.ui.SplashViewModel_Factory;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Kept after initialize because injectSplashActivity reads experimentStateKeeper from it
   * directly rather than through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * Every Provider field below is assigned exactly once, in initialize, and is null until the
   * constructor returns.
   */
  private Provider<RenvaLioPreferences> getRenvaLioPreferencesProvider;

  private Provider<Activity> activityProvider;

  private Provider<AndroidEventLogger> getAndroidEventLoggerProvider;

  private Provider<ConnectivityChecker> getConnectivityCheckerProvider;

  private Provider<ExperimentManager> getExperimentManagerProvider;

  private Provider<TokenUserDetailsProvider> getTokeUserDetailsProvider;

  private Provider<EventLogger> getEventLoggerProvider;

  private Provider<SharedPreferences> getSharedPreferencesProvider;

  /**
   * Builds a new tracker on each get, because its factory has no caching wrapper.
   * SplashViewModel_Factory.create receives this provider rather than a tracker instance.
   */
  private Provider<SplashEventTracker> splashEventTrackerProvider;

  private Provider<CountryCode> getCountryCodeProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<NetworkConfiguration> getNetworkConfigurationProvider;

  private Provider<ConsumerClient> providesConsumerClientProvider;

  private Provider<Application> getApplicationProvider;

  private Provider<NotificationPreferencesLocalDataSource> providesNotificationPreferencesLocalDataSourceProvider;

  private Provider<CoroutineContexts> getCoroutineContextsProvider;

  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  /**
   * Holds the one-entry map from view model class to provider that ViewModelFactory is built from.
   * The raw Provider cast at the put call is needed because splashViewModelProvider is typed to
   * SplashViewModel, not ViewModel.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in SingleCheck, so the first get creates the ViewModelFactory and later gets on this
   * component return that same instance.
   */
  private Provider<ViewModelFactory> providesViewModelFactoryProvider;

  /**
   * Private so the only way in is Builder.build, which has already checked that both arguments are
   * non-null.
   */
  private DaggerSplashComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, activityParam);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider cast used when filling the view model map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final Activity activityParam) {
    this.getRenvaLioPreferencesProvider = new GetRenvaLioPreferencesProvider(appComponentParam);
    // Bound as a fixed instance, so every get returns the exact Activity given to the builder.
    this.activityProvider = InstanceFactory.create(activityParam);
    this.getAndroidEventLoggerProvider = new GetAndroidEventLoggerProvider(appComponentParam);
    this.getConnectivityCheckerProvider = new GetConnectivityCheckerProvider(appComponentParam);
    this.getExperimentManagerProvider = new GetExperimentManagerProvider(appComponentParam);
    this.getTokeUserDetailsProvider = new GetTokeUserDetailsProvider(appComponentParam);
    this.getEventLoggerProvider = new GetEventLoggerProvider(appComponentParam);
    this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(appComponentParam);
    this.splashEventTrackerProvider = SplashEventTracker_Factory.create(activityProvider, getAndroidEventLoggerProvider, getConnectivityCheckerProvider, getExperimentManagerProvider, getRenvaLioPreferencesProvider, getTokeUserDetailsProvider, getEventLoggerProvider, getSharedPreferencesProvider);
    this.getCountryCodeProvider = new GetCountryCodeProvider(appComponentParam);
    this.getRetrofitProvider = new GetRetrofitProvider(appComponentParam);
    this.getNetworkConfigurationProvider = new GetNetworkConfigurationProvider(appComponentParam);
    // Depends on the country code, Retrofit and network configuration adapters, so those three
    // fields must be assigned first.
    this.providesConsumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(getCountryCodeProvider, getRetrofitProvider, getNetworkConfigurationProvider);
    this.getApplicationProvider = new GetApplicationProvider(appComponentParam);
    this.providesNotificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(getApplicationProvider);
    this.getCoroutineContextsProvider = new GetCoroutineContextsProvider(appComponentParam);
    this.consumerRepositoryProvider = ConsumerRepository_Factory.create(providesConsumerClientProvider, providesNotificationPreferencesLocalDataSourceProvider, getCoroutineContextsProvider);
    // Receives the same experiment manager adapter as the tracker, and that adapter asks
    // AppComponent anew on each get.
    this.splashViewModelProvider = SplashViewModel_Factory.create(getRenvaLioPreferencesProvider, splashEventTrackerProvider, getExperimentManagerProvider, consumerRepositoryProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(SplashViewModel.class, (Provider) splashViewModelProvider).build();
    this.providesViewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first injection creates the ViewModelFactory, and later injections through this
    // component reuse it.
    SplashActivity_MembersInjector.injectViewModelFactory(instance, providesViewModelFactoryProvider.get());
    // A new HomeDispatcher is constructed on each injection without using any dependencies from
    // the graph.
    SplashActivity_MembersInjector.injectDispatcher(instance, new HomeDispatcher());
    // Read straight from AppComponent with no provider field. A null return throws
    // NullPointerException with the given message.
    SplashActivity_MembersInjector.injectExperimentStateKeeper(instance, Preconditions.checkNotNull(appComponent.experimentStateKeeper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build fails if either
   * setter was never called.
   */
  private static final class Builder implements SplashComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public SplashComponent.Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SplashComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type, such as
      // Activity, when its setter was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Passes appComponent first to match the constructor's parameter order.
      return new DaggerSplashComponent(appComponent, activity);
    }
  }

  /**
   * Adapts AppComponent's androidEventLogger method into a Provider by calling that method on
   * every get instead of caching the result. The other Get*Provider classes below follow the same
   * pattern for their own AppComponent methods.
   */
  private static class GetAndroidEventLoggerProvider implements Provider<AndroidEventLogger> {
    private final AppComponent appComponent;

    GetAndroidEventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AndroidEventLogger get() {
      // A null from the component method throws NullPointerException with this message, so null
      // never reaches a constructor.
      return Preconditions.checkNotNull(appComponent.androidEventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    GetApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // In this component the Application is used only by the notification preferences local data
      // source factory.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetConnectivityCheckerProvider implements Provider<ConnectivityChecker> {
    private final AppComponent appComponent;

    GetConnectivityCheckerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectivityChecker get() {
      return Preconditions.checkNotNull(appComponent.connectivityChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetCountryCodeProvider implements Provider<CountryCode> {
    private final AppComponent appComponent;

    GetCountryCodeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      // The country code is used here only to build the consumer client.
      return Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetCoroutineContextsProvider implements Provider<CoroutineContexts> {
    private final AppComponent appComponent;

    GetCoroutineContextsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoroutineContexts get() {
      // In this component these contexts are used only by ConsumerRepository_Factory.
      return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetEventLoggerProvider implements Provider<EventLogger> {
    private final AppComponent appComponent;

    GetEventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetExperimentManagerProvider implements Provider<ExperimentManager> {
    private final AppComponent appComponent;

    GetExperimentManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExperimentManager get() {
      // One instance of this adapter serves both the splash tracker and the splash view model.
      return Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRenvaLioPreferencesProvider implements Provider<RenvaLioPreferences> {
    private final AppComponent appComponent;

    GetRenvaLioPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RenvaLioPreferences get() {
      return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetNetworkConfigurationProvider implements Provider<NetworkConfiguration> {
    private final AppComponent appComponent;

    GetNetworkConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NetworkConfiguration get() {
      return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    GetRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    GetSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetTokeUserDetailsProvider implements Provider<TokenUserDetailsProvider> {
    private final AppComponent appComponent;

    GetTokeUserDetailsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenUserDetailsProvider get() {
      // The value returned here is itself a provider-like object that the tracker receives as a
      // plain dependency.
      return Preconditions.checkNotNull(appComponent.tokeUserDetailsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
