/*
 * Supplies DeferredActionHandler to the Dagger graph from a HelpCentreConfiguration, a Kirk, a
 * ConsumerHelpApiService and HelpCentreAnalytics. Each get resolves the four providers in that
 * order and passes them through the static provideDeferredActionHandler to
 * HelpCentreModule.INSTANCE, whose null result throws. Since the ConsumerHelpApiService factory
 * itself asks for a configuration and analytics, one get here can request both types twice;
 * whether those requests return the same objects depends on provider scoping.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvideDeferredActionHandlerFactory implements Factory<DeferredActionHandler> {
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<Kirk> kirkProvider;

  /**
   * Read third, after the configuration and Kirk, so any work building the service happens after
   * those two are obtained.
   */
  private final Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider;

  private final Provider<HelpCentreAnalytics> helpCentreAnalyticsProvider;

  public HelpCentreModule_ProvideDeferredActionHandlerFactory(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Kirk> kirkProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<HelpCentreAnalytics> helpCentreAnalyticsProvider) {
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.kirkProvider = kirkProvider;
    this.consumerHelpApiServiceProvider = consumerHelpApiServiceProvider;
    this.helpCentreAnalyticsProvider = helpCentreAnalyticsProvider;
  }

  @Override
  public DeferredActionHandler get() {
    // If the consumer help service provider throws, the analytics provider is never asked and no
    // handler is built.
    return provideDeferredActionHandler(helpCentreConfigurationProvider.get(), kirkProvider.get(), consumerHelpApiServiceProvider.get(), helpCentreAnalyticsProvider.get());
  }

  public static HelpCentreModule_ProvideDeferredActionHandlerFactory create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Kirk> kirkProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<HelpCentreAnalytics> helpCentreAnalyticsProvider) {
    return new HelpCentreModule_ProvideDeferredActionHandlerFactory(helpCentreConfigurationProvider, kirkProvider, consumerHelpApiServiceProvider, helpCentreAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds the four values build the handler with the same null check
   * that get uses.
   */
  public static DeferredActionHandler provideDeferredActionHandler(
      HelpCentreConfiguration helpCentreConfiguration, Kirk kirk,
      ConsumerHelpApiService consumerHelpApiService,
      HelpCentreAnalytics helpCentreAnalytics) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideDeferredActionHandler(helpCentreConfiguration, kirk, consumerHelpApiService, helpCentreAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
