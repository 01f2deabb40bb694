/*
 * Builds the GtmCustomTagManager through AnalyticsModule from the set of analytics tools. get()
 * reads the tools provider and hands the value to the static method, which rejects a null result.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.AnalyticsTools;
import com.renvalio.analytics.gtm.GtmCustomTagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the one tag manager, holding the first tools given.
 */
public final class AnalyticsModule_ProvidesGtmCustomTagManagerFactory implements Factory<GtmCustomTagManager> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsTools> analyticsToolsProvider;

  public AnalyticsModule_ProvidesGtmCustomTagManagerFactory(AnalyticsModule module, Provider<AnalyticsTools> analyticsToolsProvider) {
    this.module = module;
    this.analyticsToolsProvider = analyticsToolsProvider;
  }

  @Override
  public GtmCustomTagManager get() {
    // Each call fetches the tools and calls the module again; this class keeps no manager of its
    // own.
    return providesGtmCustomTagManager(module, analyticsToolsProvider.get());
  }

  public static AnalyticsModule_ProvidesGtmCustomTagManagerFactory create(AnalyticsModule module, Provider<AnalyticsTools> analyticsToolsProvider) {
    return new AnalyticsModule_ProvidesGtmCustomTagManagerFactory(module, analyticsToolsProvider);
  }

  public static GtmCustomTagManager providesGtmCustomTagManager(AnalyticsModule instance, AnalyticsTools analyticsTools) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesGtmCustomTagManager(analyticsTools), "Cannot return null from a non-@Nullable @Provides method");
  }
}
