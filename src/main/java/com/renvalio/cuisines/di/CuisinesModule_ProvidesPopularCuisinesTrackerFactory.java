/*
 * Calls CuisinesModule to build the tracker for a given event logger and rejects a null result.
 */
package com.renvalio.cuisines.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.cuisines.PopularCuisinesTracker;

import dagger.internal.Preconditions;

/**
 * Dagger factory for PopularCuisinesTracker, provided by an instance method on CuisinesModule.
 */
public final class CuisinesModule_ProvidesPopularCuisinesTrackerFactory {

  /**
   * The private constructor means there are no instances, so callers use the static method.
   */
  private CuisinesModule_ProvidesPopularCuisinesTrackerFactory() {
  }

  public static PopularCuisinesTracker providesPopularCuisinesTracker(CuisinesModule module,
      EventLogger eventLogger) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.providesPopularCuisinesTracker(eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
