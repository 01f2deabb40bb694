/*
 * Builds the object graph for the address book screen. The Builder collects an AppComponent and
 * the current Activity, and the private constructor wires every provider once in initialize.
 * App-wide dependencies are reached through small adapter providers that call the matching
 * AppComponent method on each get() and reject null. Screen-level objects come from per-type
 * factories chained together. The two inject methods write a shared ViewModelFactory into the
 * activity or fragment, along with either a country code or a new AddressBookDispatcher. Only the
 * ViewModelFactory provider is wrapped in a caching provider here; all the others are used
 * unwrapped.
 */
package com.renvalio.addressbook.ui.addressbook.di;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity;
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivityViewModel;
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivityViewModel_Factory;
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookActivity_MembersInjector;
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig;
import com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragment;
import com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragmentViewModel;
import com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragmentViewModel_Factory;
import com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragment_MembersInjector;
import com.renvalio.addressbook.ui.addressbook.tracking.AddressBookTracker;
import com.renvalio.addressbook.ui.addressbook.tracking.AddressBookTracker_Factory;
import com.renvalio.addressbook.ui.common.IntentMapper_Factory;
import com.renvalio.addressbook.ui.common.ValidatedAddressMapper;
import com.renvalio.addressbook.ui.common.ValidatedAddressMapper_Factory;
import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.AddressBookDispatcher;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature_Factory;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAddressBookComponent implements AddressBookComponent {
    /**
     * The provider fields are assigned only in initialize, which the constructor calls, so all of
     * them are non-null once construction returns. They cannot be final because they are assigned
     * in a method rather than in the constructor body.
     */
    private Provider<com.renvalio.configuration.CountryCode> countryCodeProvider;

    private Provider<retrofit2.Retrofit> retrofitProvider;

    private Provider<com.renvalio.configuration.network.NetworkConfiguration> networkConfigurationProvider;

    private Provider<ConsumerClient> providesConsumerClientProvider;

    private Provider<Application> applicationProvider;

    private Provider<NotificationPreferencesLocalDataSource> providesNotificationPreferencesLocalDataSourceProvider;

    private Provider<CoroutineContexts> coroutineContextsProvider;

    private Provider<ConsumerRepository> consumerRepositoryProvider;

    private Provider<EventLogger> eventLoggerProvider;

    private Provider<AddressBookTracker> addressBookTrackerProvider;

    private Provider<Activity> activityProvider;

    private Provider<AddressBookConfig> providesAddressBookConfigProvider;

    private Provider<RecentSearchManagerProvider> providesRecentSearchManagerProvider;

    private Provider<ExperimentManager> experimentManagerProvider;

    private Provider<FeatureFlagManager> featureFlagManagerProvider;

    private Provider<LocationSearchAddressFeature> newAppLocationExperimentProvider;

    private Provider<Resources> providesResourcesProvider;

    private Provider<ValidatedAddressMapper> validatedAddressMapperProvider;

    private Provider<AddressBookFragmentViewModel> addressBookFragmentViewModelProvider;

    /**
     * Holds two entries keyed by view model class, and is the only input given to
     * ViewModelFactory_Factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Kept as a field as well as captured by the adapter providers, because
     * createAddressBookDispatcher and injectAddressBookActivity call AppComponent methods
     * directly.
     */
    private final AppComponent appComponent;

    /**
     * Builds a new dispatcher on every call, so each injected fragment gets its own
     * AddressBookDispatcher around whatever globalAddressBookFeature() returns at that moment. A
     * null from that method throws before the dispatcher is constructed.
     */
    private AddressBookDispatcher createAddressBookDispatcher() {
        return new AddressBookDispatcher(Preconditions.checkNotNull(appComponent.globalAddressBookFeature(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The order of these assignments matters. Each create call receives provider fields that must
     * already be assigned, and a field read before its own line would still be null and would be
     * handed to the factory as null. For example, consumerRepositoryProvider relies on the
     * consumer client, notification data source and coroutine contexts providers set just above
     * it.
     */
    private void initialize(final AppComponent appComponent, final Activity activityParam) {
        // The adapter providers only wrap appComponent. No AppComponent method runs until some
        // get() is called, so building this component does not fetch any app-wide object.
        this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponent);
        this.retrofitProvider = new com_renvalio_di_AppComponent_retrofit(appComponent);
        this.networkConfigurationProvider = new com_renvalio_di_AppComponent_networkConfiguration(appComponent);
        this.providesConsumerClientProvider = ConsumerModule_Companion_ProvidesConsumerClientFactory.create(countryCodeProvider, retrofitProvider, networkConfigurationProvider);
        this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponent);
        this.providesNotificationPreferencesLocalDataSourceProvider = ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(applicationProvider);
        this.coroutineContextsProvider = new com_renvalio_di_AppComponent_coroutineContexts(appComponent);
        this.consumerRepositoryProvider = ConsumerRepository_Factory.create(providesConsumerClientProvider, providesNotificationPreferencesLocalDataSourceProvider, coroutineContextsProvider);
        this.eventLoggerProvider = new com_renvalio_di_AppComponent_eventLogger(appComponent);
        this.addressBookTrackerProvider = AddressBookTracker_Factory.create(eventLoggerProvider);
        // InstanceFactory wraps the activity given to the builder, so every get() returns that
        // same Activity object.
        this.activityProvider = InstanceFactory.create(activityParam);
        // The IntentMapper factory is used only here, so it is passed inline and has no field of
        // its own.
        this.providesAddressBookConfigProvider = AddressBookModule_ProvidesAddressBookConfigFactory.create(activityProvider, IntentMapper_Factory.create());
        // The recent-search provider and the resources provider both read the Application through
        // the same applicationProvider adapter.
        this.providesRecentSearchManagerProvider = AddressBookModule_ProvidesRecentSearchManagerProviderFactory.create(applicationProvider);
        this.experimentManagerProvider = new com_renvalio_di_AppComponent_experimentManager(appComponent);
        this.featureFlagManagerProvider = new com_renvalio_di_AppComponent_featureFlagManager(appComponent);
        this.newAppLocationExperimentProvider = LocationSearchAddressFeature_Factory.create(experimentManagerProvider, featureFlagManagerProvider);
        this.providesResourcesProvider = AddressBookModule_ProvidesResourcesFactory.create(applicationProvider);
        this.validatedAddressMapperProvider = ValidatedAddressMapper_Factory.create(providesRecentSearchManagerProvider, newAppLocationExperimentProvider, providesResourcesProvider);
        // The fragment view model factory combines the repository, tracker, config and mapper
        // chains built above. Because this chain is not cached, every fragment view model request
        // calls each of those providers again.
        this.addressBookFragmentViewModelProvider = AddressBookFragmentViewModel_Factory.create(consumerRepositoryProvider, addressBookTrackerProvider, providesAddressBookConfigProvider, validatedAddressMapperProvider);
        // The map is sized for its two entries. The raw Provider casts let factories typed for
        // specific view models be stored as Provider<ViewModel>. The activity entry reuses the
        // shared stateless factory, which builds a new AddressBookActivityViewModel on each get().
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(AddressBookActivityViewModel.class, (Provider) AddressBookActivityViewModel_Factory.create()).put(AddressBookFragmentViewModel.class, (Provider) addressBookFragmentViewModelProvider).build();
        // SingleCheck caches the ViewModelFactory after its first get(). As a result, the activity
        // and fragment injected from this component receive the same factory object.
        this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(AddressBookActivity activity) {
        injectAddressBookActivity(activity);
    }

    @Override
    public void inject(AddressBookFragment fragment) {
        injectAddressBookFragment(fragment);
    }

    private AddressBookActivity injectAddressBookActivity(AddressBookActivity instance) {
        AddressBookActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The country code is read directly from appComponent rather than through
        // countryCodeProvider, but it goes through the same null check.
        AddressBookActivity_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
        // The fragment receives the same cached ViewModelFactory as the activity, but gets a
        // dispatcher built only for itself.
        AddressBookFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        AddressBookFragment_MembersInjector.injectAddressBookDispatcher(instance, createAddressBookDispatcher());
        return instance;
    }

    public static AddressBookComponent.Builder builder() {
        return new DaggerAddressBookComponent.Builder();
    }

    /**
     * Instances come only from Builder.build, which has already checked that both arguments are
     * present.
     */
    private DaggerAddressBookComponent(AppComponent appComponentParam, Activity activityParam) {
        this.appComponent = appComponentParam;
        initialize(appComponentParam, activityParam);
    }

    /**
     * Each adapter class in this component follows the same pattern. It stores the AppComponent,
     * calls one of its methods on every get(), and throws with the shared message if that method
     * returns null.
     */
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

    private static class com_renvalio_di_AppComponent_retrofit implements Provider<Retrofit> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_retrofit(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            // Retrofit and, further down, NetworkConfiguration are used only to build the consumer
            // client, together with the country code.
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_renvalio_di_AppComponent_networkConfiguration implements Provider<NetworkConfiguration> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_networkConfiguration(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public NetworkConfiguration get() {
            return Preconditions.checkNotNull(appComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_application(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // The Application feeds three providers in initialize: the notification preferences
            // data source, the recent-search manager provider and the resources provider.
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_renvalio_di_AppComponent_coroutineContexts implements Provider<CoroutineContexts> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_coroutineContexts(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CoroutineContexts get() {
            // The coroutine contexts are used only by the consumer repository chain.
            return Preconditions.checkNotNull(appComponent.coroutineContexts(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_renvalio_di_AppComponent_eventLogger implements Provider<EventLogger> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_eventLogger(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public EventLogger get() {
            return Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_renvalio_di_AppComponent_experimentManager implements Provider<ExperimentManager> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_experimentManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExperimentManager get() {
            // The experiment manager and the feature flag manager are used only together, as the
            // two inputs of newAppLocationExperimentProvider.
            return Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_renvalio_di_AppComponent_featureFlagManager implements Provider<FeatureFlagManager> {
        private final AppComponent appComponent;

        com_renvalio_di_AppComponent_featureFlagManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FeatureFlagManager get() {
            return Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null immediately, and build rejects a setter that was never called, so a
     * component cannot exist without both an Activity and an AppComponent. Calling a setter twice
     * keeps the last value.
     */
    private static final class Builder implements AddressBookComponent.Builder {
        private Activity activity;

        private AppComponent appComponent;

        @Override
        public AddressBookComponent.Builder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AddressBookComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AddressBookComponent build() {
            // checkBuilderRequirement throws, naming the missing class, if the matching setter was
            // never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The arguments go in appComponent-then-activity order to match the private
            // constructor, which differs from the order in which the setters are declared.
            return new DaggerAddressBookComponent(appComponent, activity);
        }
    }
}
