/*
 * Sets thirteen fields on an existing LocationFragment, acting as Dagger's MembersInjector for
 * that fragment. Each field has one Provider, stored by the constructor or by create.
 * injectMembers asks every provider for a value and passes it to a matching static inject method,
 * and each of those methods is a single assignment to the fragment's field. This class writes none
 * of those fields until injectMembers is called, so fragment code that reads them must run after
 * injection. The static methods also let other code set a single field without going through a
 * provider.
 */
package com.renvalio.location.ui.searchbox;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.dispatcher.SerpDispatcher;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;
import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  /**
   * The thirteen providers map one-to-one onto the fragment fields written in injectMembers.
   * Adding an injected field means a new provider here, a new constructor and create parameter,
   * and a new inject call.
   */
  private final Provider<Environment> environmentProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SerpDispatcher> serpDispatcherProvider;

  private final Provider<Dispatcher.AppSettings> appSettingsDispatcherProvider;

  private final Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider;

  private final Provider<LocationInputConfiguration> inputConfigProvider;

  private final Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<LocationViewModelFactory> viewModelFactoryProvider;

  private final Provider<SystemPromptLauncher> systemPromptLauncherProvider;

  private final Provider<DefaultLocationPermissionTool> geoLocatorPermissionToolProvider;

  private final Provider<Boom> boomProvider;

  private final Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

  /**
   * Only keeps the providers; no provider is asked for a value until injectMembers runs.
   */
  public LocationFragment_MembersInjector(Provider<Environment> environmentProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SerpDispatcher> serpDispatcherProvider,
      Provider<Dispatcher.AppSettings> appSettingsDispatcherProvider,
      Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider,
      Provider<LocationInputConfiguration> inputConfigProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<LocationViewModelFactory> viewModelFactoryProvider,
      Provider<SystemPromptLauncher> systemPromptLauncherProvider,
      Provider<DefaultLocationPermissionTool> geoLocatorPermissionToolProvider,
      Provider<Boom> boomProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
    this.environmentProvider = environmentProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.serpDispatcherProvider = serpDispatcherProvider;
    this.appSettingsDispatcherProvider = appSettingsDispatcherProvider;
    this.addressFeatureHandlerProvider = addressFeatureHandlerProvider;
    this.inputConfigProvider = inputConfigProvider;
    this.suggestionSourceCheckerProvider = suggestionSourceCheckerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.systemPromptLauncherProvider = systemPromptLauncherProvider;
    this.geoLocatorPermissionToolProvider = geoLocatorPermissionToolProvider;
    this.boomProvider = boomProvider;
    this.locationSelectionFeatureProvider = locationSelectionFeatureProvider;
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // Fields are filled one at a time in this order. If a provider throws, the earlier fields are
    // already set and the later ones are left as they were, so a failure can leave the fragment
    // partly injected.
    injectEnvironment(instance, environmentProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectSerpDispatcher(instance, serpDispatcherProvider.get());
    injectAppSettingsDispatcher(instance, appSettingsDispatcherProvider.get());
    injectLocationSearchAddressFeatureHandler(instance, addressFeatureHandlerProvider.get());
    injectInputConfig(instance, inputConfigProvider.get());
    injectSuggestionSourceChecker(instance, suggestionSourceCheckerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    // Each call asks the provider again, so two injected fragments get whatever the provider's
    // scope yields: either one shared factory or two separate ones.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSystemPromptLauncher(instance, systemPromptLauncherProvider.get());
    injectGeoLocatorPermissionTool(instance, geoLocatorPermissionToolProvider.get());
    injectBoom(instance, boomProvider.get());
    injectLocationSelectionFeature(instance, locationSelectionFeatureProvider.get());
  }

  /**
   * Parameter order matches the constructor's. Because all thirteen provider types differ, passing
   * arguments in the wrong order fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<LocationFragment> create(
      Provider<Environment> environmentProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<SerpDispatcher> serpDispatcherProvider,
      Provider<Dispatcher.AppSettings> appSettingsDispatcherProvider,
      Provider<LocationSearchAddressFeatureHandler> addressFeatureHandlerProvider,
      Provider<LocationInputConfiguration> inputConfigProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<LocationViewModelFactory> viewModelFactoryProvider,
      Provider<SystemPromptLauncher> systemPromptLauncherProvider,
      Provider<DefaultLocationPermissionTool> geoLocatorPermissionToolProvider,
      Provider<Boom> boomProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
    return new LocationFragment_MembersInjector(environmentProvider, eventLoggerProvider, serpDispatcherProvider, appSettingsDispatcherProvider, addressFeatureHandlerProvider, inputConfigProvider, suggestionSourceCheckerProvider, featureFlagManagerProvider, viewModelFactoryProvider, systemPromptLauncherProvider, geoLocatorPermissionToolProvider, boomProvider, locationSelectionFeatureProvider);
  }

  /**
   * The InjectedFieldSignature annotation records the fully qualified field this method writes.
   * The assignment below needs that field to be visible from this class, which shares
   * LocationFragment's package.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.environment")
  public static void injectEnvironment(LocationFragment instance, Environment environment) {
    // No null check: whatever the caller passes, including null, is stored directly.
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.eventLogger")
  public static void injectEventLogger(LocationFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.serpDispatcher")
  public static void injectSerpDispatcher(LocationFragment instance,
      SerpDispatcher serpDispatcher) {
    instance.serpDispatcher = serpDispatcher;
  }

  /**
   * Dispatcher.AppSettings is a nested type of Dispatcher; this field is separate from
   * serpDispatcher and gets its value from its own provider.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.appSettingsDispatcher")
  public static void injectAppSettingsDispatcher(LocationFragment instance,
      Dispatcher.AppSettings appSettingsDispatcher) {
    instance.appSettingsDispatcher = appSettingsDispatcher;
  }

  /**
   * The field name differs from the provider's name, addressFeatureHandlerProvider. If the field
   * in LocationFragment is renamed, the assignment below breaks and this string goes stale, so the
   * two must change together.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.locationSearchAddressFeatureHandler")
  public static void injectLocationSearchAddressFeatureHandler(LocationFragment instance,
      LocationSearchAddressFeatureHandler locationSearchAddressFeatureHandler) {
    instance.locationSearchAddressFeatureHandler = locationSearchAddressFeatureHandler;
  }

  /**
   * LocationViewModelFactory_Factory also takes a LocationInputConfiguration, but the fragment's
   * value comes from a separate provider call.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.inputConfig")
  public static void injectInputConfig(LocationFragment instance,
      LocationInputConfiguration inputConfig) {
    instance.inputConfig = inputConfig;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.suggestionSourceChecker")
  public static void injectSuggestionSourceChecker(LocationFragment instance,
      SuggestionSourceChecker suggestionSourceChecker) {
    instance.suggestionSourceChecker = suggestionSourceChecker;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.featureFlagManager")
  public static void injectFeatureFlagManager(LocationFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.viewModelFactory")
  public static void injectViewModelFactory(LocationFragment instance,
      LocationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.systemPromptLauncher")
  public static void injectSystemPromptLauncher(LocationFragment instance,
      SystemPromptLauncher systemPromptLauncher) {
    instance.systemPromptLauncher = systemPromptLauncher;
  }

  /**
   * Stores a DefaultLocationPermissionTool under the field name geoLocatorPermissionTool, so the
   * field's declared type must accept this concrete type.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.geoLocatorPermissionTool")
  public static void injectGeoLocatorPermissionTool(LocationFragment instance,
      DefaultLocationPermissionTool geoLocatorPermissionTool) {
    instance.geoLocatorPermissionTool = geoLocatorPermissionTool;
  }

  /**
   * Boom is injected like the other fields, as a plain assignment; nothing here calls it.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.boom")
  public static void injectBoom(LocationFragment instance, Boom boom) {
    instance.boom = boom;
  }

  /**
   * Comes last in the injectMembers order, so it is set only after every earlier provider has
   * returned without throwing.
   */
  @InjectedFieldSignature("com.renvalio.location.ui.searchbox.LocationFragment.locationSelectionFeature")
  public static void injectLocationSelectionFeature(LocationFragment instance,
      LocationSelectionFeature locationSelectionFeature) {
    instance.locationSelectionFeature = locationSelectionFeature;
  }
}
