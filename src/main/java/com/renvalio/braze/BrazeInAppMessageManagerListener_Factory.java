/*
 * Builds BrazeInAppMessageManagerListener objects, each wrapping a BrazeAnalytics instance. The
 * analytics provider is kept unresolved until get(), which fetches one BrazeAnalytics per call and
 * passes it through newInstance to the listener constructor. create() and the public constructor
 * are interchangeable ways to build the factory.
 */
package com.renvalio.braze;

import com.renvalio.braze.events.BrazeAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeInAppMessageManagerListener_Factory implements Factory<BrazeInAppMessageManagerListener> {
  private final Provider<BrazeAnalytics> analyticsProvider;

  public BrazeInAppMessageManagerListener_Factory(Provider<BrazeAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BrazeInAppMessageManagerListener get() {
    // A new listener is built on each call. Repeated get() calls share one BrazeAnalytics only if
    // its provider returns the same object each time.
    return newInstance(analyticsProvider.get());
  }

  public static BrazeInAppMessageManagerListener_Factory create(
      Provider<BrazeAnalytics> analyticsProvider) {
    return new BrazeInAppMessageManagerListener_Factory(analyticsProvider);
  }

  public static BrazeInAppMessageManagerListener newInstance(BrazeAnalytics analytics) {
    return new BrazeInAppMessageManagerListener(analytics);
  }
}
