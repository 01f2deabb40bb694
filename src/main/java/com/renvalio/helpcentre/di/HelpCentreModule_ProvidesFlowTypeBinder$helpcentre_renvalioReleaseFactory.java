/*
 * Builds the FlowTypeBinder from help centre analytics and an org.threeten.bp Clock. Both are kept
 * as providers and resolved on each get(), analytics first and then clock, before the module
 * singleton's provider method creates the binder. A null binder raises a NullPointerException with
 * the stated message.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.ui.order.chapi.FlowTypeBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class HelpCentreModule_ProvidesFlowTypeBinder$helpcentre_renvalioReleaseFactory implements Factory<FlowTypeBinder> {
  private final Provider<HelpCentreAnalytics> analyticsProvider;

  /**
   * The binder receives whichever Clock the graph binds, so its time source is chosen when the
   * graph is wired.
   */
  private final Provider<Clock> clockProvider;

  public HelpCentreModule_ProvidesFlowTypeBinder$helpcentre_renvalioReleaseFactory(
      Provider<HelpCentreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public FlowTypeBinder get() {
    return providesFlowTypeBinder$helpcentre_renvalioRelease(analyticsProvider.get(), clockProvider.get());
  }

  public static HelpCentreModule_ProvidesFlowTypeBinder$helpcentre_renvalioReleaseFactory create(
      Provider<HelpCentreAnalytics> analyticsProvider, Provider<Clock> clockProvider) {
    return new HelpCentreModule_ProvidesFlowTypeBinder$helpcentre_renvalioReleaseFactory(analyticsProvider, clockProvider);
  }

  /**
   * Direct entry point for callers holding analytics and a clock. get() routes through it, so both
   * paths share the null check.
   */
  public static FlowTypeBinder providesFlowTypeBinder$helpcentre_renvalioRelease(
      HelpCentreAnalytics analytics, Clock clock) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesFlowTypeBinder$helpcentre_renvalioRelease(analytics, clock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
