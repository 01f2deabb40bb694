/*
 * Combines four analytics tool instances into one AnalyticsTools value by calling
 * providesAnalyticsTools on an AnalyticsModule instance that the factory holds. Unlike the
 * AccountStoreModule factories, this one receives the module as an object at construction. get()
 * resolves the four tool providers in parameter order, calls the module and rejects a null result.
 * The static providesAnalyticsTools makes the same call for a caller that already holds the module
 * and tools.
 */
package com.renvalio.di.modules;

import com.renvalio.analytics.AnalyticsTools;
import com.renvalio.analytics.analyticstools.FacebookAnalyticsTool;
import com.renvalio.analytics.analyticstools.FirebaseAnalyticsTool;
import com.renvalio.analytics.analyticstools.OptimizelyAnalyticsTool;
import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesAnalyticsToolsFactory implements Factory<AnalyticsTools> {
  /**
   * Held as a reference and used on every get(). If it were null, get() would throw a
   * NullPointerException at the module call.
   */
  private final AnalyticsModule module;

  private final Provider<FirebaseAnalyticsTool> firebaseAnalyticsToolProvider;

  private final Provider<FacebookAnalyticsTool> facebookAnalyticsToolProvider;

  private final Provider<OptimizelyAnalyticsTool> optimizelyAnalyticsToolProvider;

  private final Provider<SnowPlowAnalyticsTool> snowPlowAnalyticsToolProvider;

  /**
   * Stores the module and the four providers without calling any of them.
   */
  public AnalyticsModule_ProvidesAnalyticsToolsFactory(AnalyticsModule module,
      Provider<FirebaseAnalyticsTool> firebaseAnalyticsToolProvider,
      Provider<FacebookAnalyticsTool> facebookAnalyticsToolProvider,
      Provider<OptimizelyAnalyticsTool> optimizelyAnalyticsToolProvider,
      Provider<SnowPlowAnalyticsTool> snowPlowAnalyticsToolProvider) {
    this.module = module;
    this.firebaseAnalyticsToolProvider = firebaseAnalyticsToolProvider;
    this.facebookAnalyticsToolProvider = facebookAnalyticsToolProvider;
    this.optimizelyAnalyticsToolProvider = optimizelyAnalyticsToolProvider;
    this.snowPlowAnalyticsToolProvider = snowPlowAnalyticsToolProvider;
  }

  /**
   * Each call fetches all four tools again from their providers and asks the module for a new
   * combination. Nothing is memoised here.
   */
  @Override public AnalyticsTools get() {
    return Preconditions.checkNotNull(
        module.providesAnalyticsTools(
            firebaseAnalyticsToolProvider.get(),
            facebookAnalyticsToolProvider.get(),
            optimizelyAnalyticsToolProvider.get(),
            snowPlowAnalyticsToolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, with the arguments in the same order.
   */
  public static AnalyticsModule_ProvidesAnalyticsToolsFactory create(AnalyticsModule module,
      Provider<FirebaseAnalyticsTool> firebaseAnalyticsToolProvider,
      Provider<FacebookAnalyticsTool> facebookAnalyticsToolProvider,
      Provider<OptimizelyAnalyticsTool> optimizelyAnalyticsToolProvider,
      Provider<SnowPlowAnalyticsTool> snowPlowAnalyticsToolProvider) {
    return new AnalyticsModule_ProvidesAnalyticsToolsFactory(
        module,
        firebaseAnalyticsToolProvider,
        facebookAnalyticsToolProvider,
        optimizelyAnalyticsToolProvider,
        snowPlowAnalyticsToolProvider);
  }

  /** Proxies {@link AnalyticsModule#providesAnalyticsTools(FirebaseAnalyticsTool, FacebookAnalyticsTool, OptimizelyAnalyticsTool, SnowPlowAnalyticsTool)}. */
  public static AnalyticsTools providesAnalyticsTools(
      AnalyticsModule instance,
      FirebaseAnalyticsTool firebaseAnalyticsTool,
      FacebookAnalyticsTool facebookAnalyticsTool,
      OptimizelyAnalyticsTool optimizelyAnalyticsTool,
      SnowPlowAnalyticsTool snowPlowAnalyticsTool) {
    // Applies the same null check as get(), but the caller passes the module instance and the four
    // tools directly, so no provider is consulted.
    return Preconditions.checkNotNull(
        instance.providesAnalyticsTools(
            firebaseAnalyticsTool,
            facebookAnalyticsTool,
            optimizelyAnalyticsTool,
            snowPlowAnalyticsTool),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
