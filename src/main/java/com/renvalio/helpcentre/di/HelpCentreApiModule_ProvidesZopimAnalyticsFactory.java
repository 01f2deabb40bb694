/*
 * Supplies ZopimAnalytics to the Dagger graph from HelpCentreApiModule.INSTANCE with no inputs;
 * create returns one shared stateless factory, and each get calls the module again, rejecting
 * null.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.analytics.ZopimAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreApiModule_ProvidesZopimAnalyticsFactory implements Factory<ZopimAnalytics> {
  @Override
  public ZopimAnalytics get() {
    // The result feeds the HelpCentreAnalytics factory, which asks for a ZopimAnalytics on each of
    // its own get calls.
    return providesZopimAnalytics();
  }

  public static HelpCentreApiModule_ProvidesZopimAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZopimAnalytics providesZopimAnalytics() {
    return Preconditions.checkNotNull(HelpCentreApiModule.INSTANCE.providesZopimAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreApiModule_ProvidesZopimAnalyticsFactory INSTANCE = new HelpCentreApiModule_ProvidesZopimAnalyticsFactory();
  }
}
