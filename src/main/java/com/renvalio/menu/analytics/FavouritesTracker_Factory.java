/*
 * Builds a FavouritesTracker for Dagger. Each get() asks the stored provider for an EventLogger
 * and passes it to the tracker constructor, so every call yields a new tracker. Whether the logger
 * is shared between trackers depends on how that provider is scoped.
 */
package com.renvalio.menu.analytics;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesTracker_Factory implements Factory<FavouritesTracker> {
  private final Provider<EventLogger> loggerProvider;

  public FavouritesTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FavouritesTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static FavouritesTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new FavouritesTracker_Factory(loggerProvider);
  }

  public static FavouritesTracker newInstance(EventLogger logger) {
    return new FavouritesTracker(logger);
  }
}
