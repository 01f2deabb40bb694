/*
 * Builds a VersionNameProvider through ConfigurationModule for the given application. get() reads
 * the application provider and passes the value to the static method, which calls the module and
 * rejects null.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.configuration.network.VersionNameProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a VersionNameProvider for the application on each get().
 */
public final class ConfigurationModule_ProvideVersionNameProviderFactory implements Factory<VersionNameProvider> {
  private final ConfigurationModule module;

  /**
   * Queried on every get(); nothing is read at construction.
   */
  private final Provider<Application> applicationProvider;

  public ConfigurationModule_ProvideVersionNameProviderFactory(ConfigurationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VersionNameProvider get() {
    // Calls straight through to the static method, which other code can also use with an
    // Application already in hand.
    return provideVersionNameProvider(module, applicationProvider.get());
  }

  public static ConfigurationModule_ProvideVersionNameProviderFactory create(ConfigurationModule module, Provider<Application> applicationProvider) {
    return new ConfigurationModule_ProvideVersionNameProviderFactory(module, applicationProvider);
  }

  public static VersionNameProvider provideVersionNameProvider(ConfigurationModule instance, Application application) {
    // A null provider from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVersionNameProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
