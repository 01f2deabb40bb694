/*
 * Builds the Optimizely analytics tool through AnalyticsModule from the experiment manager. get()
 * reads the manager provider and passes the value to the static method, which rejects a null
 * result.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.analyticstools.OptimizelyAnalyticsTool;
import com.renvalio.configuration.experiment.ExperimentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Optimizely tag tool over the experiment manager.
 */
public final class AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory implements Factory<OptimizelyAnalyticsTool> {
  private final AnalyticsModule module;

  /**
   * Supplies the ExperimentManager, read afresh on every get().
   */
  private final Provider<ExperimentManager> managerProvider;

  public AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory(AnalyticsModule module, Provider<ExperimentManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public OptimizelyAnalyticsTool get() {
    // No instance is kept, so each call builds through the module again.
    return providesOptimizelyAnalyticsTool(module, managerProvider.get());
  }

  public static AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory create(AnalyticsModule module, Provider<ExperimentManager> managerProvider) {
    return new AnalyticsModule_ProvidesOptimizelyAnalyticsToolFactory(module, managerProvider);
  }

  public static OptimizelyAnalyticsTool providesOptimizelyAnalyticsTool(AnalyticsModule instance, ExperimentManager manager) {
    // A null tool throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOptimizelyAnalyticsTool(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
