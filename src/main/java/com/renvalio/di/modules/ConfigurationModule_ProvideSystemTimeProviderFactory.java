/*
 * Gets a SystemTimeProvider from ConfigurationModule, which needs no inputs. get() calls the
 * static method, which calls the module and rejects a null result.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.SystemTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new SystemTimeProvider on each get().
 */
public final class ConfigurationModule_ProvideSystemTimeProviderFactory implements Factory<SystemTimeProvider> {
  private final ConfigurationModule module;

  /**
   * The module is the only state; there are no providers to hold.
   */
  public ConfigurationModule_ProvideSystemTimeProviderFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public SystemTimeProvider get() {
    return provideSystemTimeProvider(module);
  }

  public static ConfigurationModule_ProvideSystemTimeProviderFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideSystemTimeProviderFactory(module);
  }

  public static SystemTimeProvider provideSystemTimeProvider(ConfigurationModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSystemTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
