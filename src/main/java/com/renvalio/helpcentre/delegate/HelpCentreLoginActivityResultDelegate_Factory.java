/*
 * Builds HelpCentreLoginActivityResultDelegate objects for the Dagger graph. Every get call asks
 * the analytics provider for a HelpCentreAnalytics and passes it straight into the delegate's
 * constructor through newInstance, so each call yields a new delegate.
 */
package com.renvalio.helpcentre.delegate;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCentreLoginActivityResultDelegate_Factory implements Factory<HelpCentreLoginActivityResultDelegate> {
  private final Provider<HelpCentreAnalytics> analyticsProvider;

  public HelpCentreLoginActivityResultDelegate_Factory(
      Provider<HelpCentreAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HelpCentreLoginActivityResultDelegate get() {
    return newInstance(analyticsProvider.get());
  }

  public static HelpCentreLoginActivityResultDelegate_Factory create(
      Provider<HelpCentreAnalytics> analyticsProvider) {
    return new HelpCentreLoginActivityResultDelegate_Factory(analyticsProvider);
  }

  /**
   * Lets a caller that already holds an analytics object build the delegate without going through
   * a provider.
   */
  public static HelpCentreLoginActivityResultDelegate newInstance(
      HelpCentreAnalytics analytics) {
    return new HelpCentreLoginActivityResultDelegate(analytics);
  }
}
