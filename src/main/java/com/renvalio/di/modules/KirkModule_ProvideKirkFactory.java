/*
 * Builds a Kirk from the KirkModule held in a field plus providers for the Application,
 * Environment, SharedPreferences, NetworkConfiguration, KirkLogSanitizer and a debug-build flag.
 * The constructor and create() only store references, so no dependency is resolved until get()
 * runs. get() resolves every provider in parameter order and forwards the values to the static
 * provideKirk. provideKirk delegates to the module and rejects a null result.
 */
package com.renvalio.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.kirk.Kirk;
import com.renvalio.kirk.KirkLogSanitizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KirkModule_ProvideKirkFactory implements Factory<Kirk> {
  /**
   * Module instance whose provideKirk does the actual construction; it is stored as passed, with
   * no null check here.
   */
  private final KirkModule module;

  private final Provider<Application> appProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<KirkLogSanitizer> sanitizerProvider;

  /**
   * Boxed flag that get() unboxes with booleanValue(), so a provider yielding null fails with
   * NullPointerException before provideKirk is reached.
   */
  private final Provider<Boolean> isDebugBuildProvider;

  public KirkModule_ProvideKirkFactory(KirkModule module,
      Provider<Application> appProvider, Provider<Environment> environmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<KirkLogSanitizer> sanitizerProvider, Provider<Boolean> isDebugBuildProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.environmentProvider = environmentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.sanitizerProvider = sanitizerProvider;
    this.isDebugBuildProvider = isDebugBuildProvider;
  }

  @Override
  public Kirk get() {
    // Each call asks all six providers again and runs the module method once more; any sharing of
    // the resulting object depends on the providers and the module, not on this factory.
    return provideKirk(module, appProvider.get(), environmentProvider.get(), sharedPreferencesProvider.get(), networkConfigurationProvider.get(), sanitizerProvider.get(), isDebugBuildProvider.get().booleanValue());
  }

  public static KirkModule_ProvideKirkFactory create(KirkModule module,
      Provider<Application> appProvider, Provider<Environment> environmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<KirkLogSanitizer> sanitizerProvider, Provider<Boolean> isDebugBuildProvider) {
    return new KirkModule_ProvideKirkFactory(module, appProvider, environmentProvider, sharedPreferencesProvider, networkConfigurationProvider, sanitizerProvider, isDebugBuildProvider);
  }

  /**
   * Static entry point that takes already-resolved values, so a caller can skip the providers;
   * get() goes through this same path.
   */
  public static Kirk provideKirk(KirkModule instance, Application app, Environment environment,
      SharedPreferences sharedPreferences, NetworkConfiguration networkConfiguration,
      KirkLogSanitizer sanitizer, boolean isDebugBuild) {
    // A null Kirk from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideKirk(app, environment, sharedPreferences, networkConfiguration, sanitizer, isDebugBuild), "Cannot return null from a non-@Nullable @Provides method");
  }
}
