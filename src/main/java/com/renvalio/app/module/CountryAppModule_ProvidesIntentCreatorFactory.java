/*
 * Adapts CountryAppModule.providesIntentCreator to Dagger's Factory. The constructor stores the
 * module and one Provider per dependency, and get() resolves them in the order flag manager,
 * environment, address book before handing them to the static providesIntentCreator. That method
 * calls the module and turns a null result into a NullPointerException with the shown message.
 * Nothing is cached in this class, so every get() builds a new IEIntentCreator.
 */
package com.renvalio.app.module;

import com.renvalio.app.IntentCreator;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.Dispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryAppModule_ProvidesIntentCreatorFactory implements Factory<IntentCreator> {
  private final CountryAppModule module;

  /**
   * Dependencies are held as Providers, so none of them is created until get() runs.
   */
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Dispatcher.AddressBook> addressBookProvider;

  public CountryAppModule_ProvidesIntentCreatorFactory(
      CountryAppModule module,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Environment> environmentProvider,
      Provider<Dispatcher.AddressBook> addressBookProvider) {
    this.module = module;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.environmentProvider = environmentProvider;
    this.addressBookProvider = addressBookProvider;
  }

  @Override
  public IntentCreator get() {
    return providesIntentCreator(
        module,
        featureFlagManagerProvider.get(),
        environmentProvider.get(),
        addressBookProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static CountryAppModule_ProvidesIntentCreatorFactory create(
      CountryAppModule module,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Environment> environmentProvider,
      Provider<Dispatcher.AddressBook> addressBookProvider) {
    return new CountryAppModule_ProvidesIntentCreatorFactory(
        module, featureFlagManagerProvider, environmentProvider, addressBookProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies, bypassing the Providers.
   */
  public static IntentCreator providesIntentCreator(
      CountryAppModule instance,
      FeatureFlagManager featureFlagManager,
      Environment environment,
      Dispatcher.AddressBook addressBook) {
    return Preconditions.checkNotNull(instance.providesIntentCreator(featureFlagManager, environment, addressBook), "Cannot return null from a non-@Nullable @Provides method");
  }
}
