/*
 * Fills the view's two injected fields from providers, asking each provider for a value on every
 * injectMembers call. The static inject methods assign a single field directly. Because they write
 * the fields from this class, the view's fields can't be private.
 */
package com.renvalio.helpcentre.widget;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OrderDetailsHelpCentreView_MembersInjector implements MembersInjector<OrderDetailsHelpCentreView> {
  private final Provider<HelpCentreAnalytics> mAnalyticsProvider;

  private final Provider<HelpCentreConfiguration> mHelpCentreConfigurationProvider;

  public OrderDetailsHelpCentreView_MembersInjector(
      Provider<HelpCentreAnalytics> mAnalyticsProvider,
      Provider<HelpCentreConfiguration> mHelpCentreConfigurationProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mHelpCentreConfigurationProvider = mHelpCentreConfigurationProvider;
  }

  public static MembersInjector<OrderDetailsHelpCentreView> create(
      Provider<HelpCentreAnalytics> mAnalyticsProvider,
      Provider<HelpCentreConfiguration> mHelpCentreConfigurationProvider) {
    return new OrderDetailsHelpCentreView_MembersInjector(mAnalyticsProvider, mHelpCentreConfigurationProvider);
  }

  @Override
  public void injectMembers(OrderDetailsHelpCentreView instance) {
    // Each provider is queried once per injection. Whether it hands back a shared or a new
    // instance depends on how it is bound.
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMHelpCentreConfiguration(instance, mHelpCentreConfigurationProvider.get());
  }

  /**
   * The annotation names the view field that this method assigns.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.widget.OrderDetailsHelpCentreView.mAnalytics")
  public static void injectMAnalytics(OrderDetailsHelpCentreView instance,
      HelpCentreAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.widget.OrderDetailsHelpCentreView.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(OrderDetailsHelpCentreView instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.mHelpCentreConfiguration = mHelpCentreConfiguration;
  }
}
