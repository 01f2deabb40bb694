/*
 * Builds the Facebook analytics tool through AnalyticsModule from the analytics flag and the
 * application. Each get() reads both providers and calls the module again, and no instance is kept
 * here.
 */
package com.renvalio.di.modules;

import android.app.Application;
import com.renvalio.analytics.analyticstools.FacebookAnalyticsTool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Facebook tool, or one that drops every event when analytics is disabled.
 */
public final class AnalyticsModule_ProvidesFacebookAnalyticsToolFactory implements Factory<FacebookAnalyticsTool> {
  private final AnalyticsModule module;

  /**
   * Provides a boxed Boolean that is unboxed at the static call, so a null would throw
   * NullPointerException before the module runs.
   */
  private final Provider<Boolean> enableAnalyticsProvider;

  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvidesFacebookAnalyticsToolFactory(AnalyticsModule module, Provider<Boolean> enableAnalyticsProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.enableAnalyticsProvider = enableAnalyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookAnalyticsTool get() {
    // The application is fetched whatever the flag says, since both providers are read first.
    return providesFacebookAnalyticsTool(module, enableAnalyticsProvider.get(), applicationProvider.get());
  }

  public static AnalyticsModule_ProvidesFacebookAnalyticsToolFactory create(AnalyticsModule module, Provider<Boolean> enableAnalyticsProvider, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvidesFacebookAnalyticsToolFactory(module, enableAnalyticsProvider, applicationProvider);
  }

  public static FacebookAnalyticsTool providesFacebookAnalyticsTool(AnalyticsModule instance, boolean enableAnalytics, Application application) {
    // Rejects a null tool with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providesFacebookAnalyticsTool(enableAnalytics, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
