/*
 * Builds the object graph for the notification preferences screen on top of an AppComponent.
 * builder().appComponent(...).build() creates the component, and initialize wires the providers in
 * dependency order. Bridge providers read the application, country code, Retrofit, network
 * configuration and coroutine contexts from the AppComponent. These feed the consumer client and
 * the local data source, then ConsumerRepository, the get and update use cases, the view model, a
 * one-entry view-model map and finally ViewModelFactory. inject(fragment) sets the fragment's
 * viewModelFactory field; of all these providers, only the one for ViewModelFactory is wrapped in
 * a caching provider.
 */
package com.renvalio.notificationprefs.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.consumer.api.GetNotificationPrefsUseCaseProd;
import com.renvalio.consumer.api.GetNotificationPrefsUseCaseProd_Factory;
import com.renvalio.consumer.api.UpdateNotificationPrefUseCaseProd;
import com.renvalio.consumer.api.UpdateNotificationPrefUseCaseProd_Factory;
import com.renvalio.consumer.api.client.ConsumerClient;
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.consumer.api.repository.ConsumerRepository_Factory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesConsumerClientFactory;
import com.renvalio.consumer.di.ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.notificationprefs.ui.NotificationPreferenceViewModel;
import com.renvalio.notificationprefs.ui.NotificationPreferenceViewModel_Factory;
import com.renvalio.notificationprefs.ui.NotificationPreferencesFragment;
import com.renvalio.notificationprefs.ui.NotificationPreferencesFragment_MembersInjector;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerNotificationPreferencesComponent implements NotificationPreferencesComponent {
  private Provider<Application> applicationProvider;

  private Provider<CountryCode> countryCodeProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<NetworkConfiguration> networkConfigurationProvider;

  private Provider<CoroutineContexts> coroutineContextsProvider;

  private Provider<ConsumerClient> consumerClientProvider;

  private Provider<NotificationPreferencesLocalDataSource> localDataSourceProvider;

  private Provider<ConsumerRepository> consumerRepositoryProvider;

  private Provider<GetNotificationPrefsUseCaseProd> getPrefsUseCaseProvider;

  private Provider<UpdateNotificationPrefUseCaseProd> updatePrefUseCaseProvider;

  private Provider<NotificationPreferenceViewModel> viewModelProvider;

  /**
   * Map handed to ViewModelFactory, with NotificationPreferenceViewModel.class as its only key.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private; only Builder.build calls it, after checking that appComponent was set.
   */
  private DaggerNotificationPreferencesComponent(AppComponent appComponent) {
    initialize(appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields passed to it at that moment, so a
   * field read before it is assigned would be captured as null.
   */
  private void initialize(AppComponent appComponent) {

    // Bridge providers call the AppComponent on every get, not once here, so the values are read
    // lazily.
    this.countryCodeProvider = new com_renvalio_di_AppComponent_countryCode(appComponent);

    this.retrofitProvider = new com_renvalio_di_AppComponent_retrofit(appComponent);

    this.networkConfigurationProvider =
        new com_renvalio_di_AppComponent_networkConfiguration(appComponent);

    this.consumerClientProvider =
        ConsumerModule_Companion_ProvidesConsumerClientFactory.create(
            countryCodeProvider, retrofitProvider, networkConfigurationProvider);

    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponent);

    this.localDataSourceProvider =
        ConsumerModule_Companion_ProvidesNotificationPreferencesLocalDataSourceFactory.create(
            applicationProvider);

    this.coroutineContextsProvider =
        new com_renvalio_di_AppComponent_coroutineContexts(appComponent);

    this.consumerRepositoryProvider =
        ConsumerRepository_Factory.create(
            consumerClientProvider, localDataSourceProvider, coroutineContextsProvider);

    this.getPrefsUseCaseProvider =
        GetNotificationPrefsUseCaseProd_Factory.create(consumerRepositoryProvider);

    this.updatePrefUseCaseProvider =
        UpdateNotificationPrefUseCaseProd_Factory.create(consumerRepositoryProvider);

    // Raw casts let the providers of the Prod implementations be passed where the factory expects
    // providers of the use-case interfaces.
    this.viewModelProvider =
        NotificationPreferenceViewModel_Factory.create(
            (Provider) getPrefsUseCaseProvider, (Provider) updatePrefUseCaseProvider);

    // builder(1) sizes the map for its single entry.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(NotificationPreferenceViewModel.class, (Provider) viewModelProvider)
            .build();

    // SingleCheck builds the factory on the first get and returns that same instance afterwards,
    // so every fragment injected through this component shares one ViewModelFactory.
    this.viewModelFactoryProvider =
        SingleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
  }

  private NotificationPreferencesFragment injectNotificationPreferencesFragment(
      NotificationPreferencesFragment instance) {
    NotificationPreferencesFragment_MembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationPreferencesFragment target) {
    injectNotificationPreferencesFragment(target);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when appComponent was never supplied.
     */
    public NotificationPreferencesComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNotificationPreferencesComponent(appComponent);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, at the setter, rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridge from the AppComponent; get throws NullPointerException with the given message if the
   * AppComponent returns null, and the four bridges below behave the same way.
   */
  private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_countryCode implements Provider<CountryCode> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_countryCode(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CountryCode get() {
      return Preconditions.checkNotNull(
          appComponent.countryCode(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(
          appComponent.networkConfiguration(),
          "Cannot return null from a non-@Nullable component method");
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
      return Preconditions.checkNotNull(
          appComponent.coroutineContexts(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
