/*
 * Supplies an ExperimentStateKeeper from ConfigurationModule.providesExperimentStateKeeper, which
 * takes no arguments, so the factory holds only the module. Nothing is cached here, so whether
 * repeated get() calls share one keeper depends entirely on the module method.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.experiment.ExperimentStateKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvidesExperimentStateKeeperFactory
    implements Factory<ExperimentStateKeeper> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvidesExperimentStateKeeperFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ExperimentStateKeeper get() {
    // A non-null result is returned unchanged. A null throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesExperimentStateKeeper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigurationModule_ProvidesExperimentStateKeeperFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvidesExperimentStateKeeperFactory(module);
  }

  /** Proxies {@link ConfigurationModule#providesExperimentStateKeeper()}. */
  public static ExperimentStateKeeper providesExperimentStateKeeper(ConfigurationModule instance) {
    // Same call and check as get(), with the module supplied by the caller.
    return Preconditions.checkNotNull(
        instance.providesExperimentStateKeeper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
