/*
 * Builds DynamicConfig through ConfigurationModule for the given application. get() reads the
 * application provider, and the static method calls the module and rejects null.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.configuration.DynamicConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds DynamicConfig from the application's manifest meta-data; the component scopes it.
 */
public final class ConfigurationModule_DynamicConfigFactory implements Factory<DynamicConfig> {
  private final ConfigurationModule module;

  /**
   * Read on each get() to supply the Application.
   */
  private final Provider<Application> applicationProvider;

  public ConfigurationModule_DynamicConfigFactory(ConfigurationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicConfig get() {
    // This factory keeps nothing itself, so every get() calls the module again.
    return dynamicConfig(module, applicationProvider.get());
  }

  public static ConfigurationModule_DynamicConfigFactory create(ConfigurationModule module, Provider<Application> applicationProvider) {
    return new ConfigurationModule_DynamicConfigFactory(module, applicationProvider);
  }

  public static DynamicConfig dynamicConfig(ConfigurationModule instance, Application application) {
    // Throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.dynamicConfig(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
