/*
 * Fills the two injected fields of a HelpCentreActivity from Dagger providers. injectMembers asks
 * the configuration provider first and then the analytics provider, once each per call, and hands
 * each value to its static setter. The setters assign the activity's field directly, so each can
 * also be called alone to set just that one field.
 */
package com.renvalio.helpcentre.ui.helpcentre;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HelpCentreActivity_MembersInjector implements MembersInjector<HelpCentreActivity> {
  private final Provider<HelpCentreConfiguration> configurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  public HelpCentreActivity_MembersInjector(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that does the same as the constructor; it keeps the two providers so later
   * injectMembers calls can take values from them.
   */
  public static MembersInjector<HelpCentreActivity> create(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider) {
    return new HelpCentreActivity_MembersInjector(configurationProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HelpCentreActivity instance) {
    injectMHelpCentreConfiguration(instance, configurationProvider.get());
    injectMHelpCentreAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity.mHelpCentreAnalytics")
  public static void injectMHelpCentreAnalytics(HelpCentreActivity instance,
      HelpCentreAnalytics mHelpCentreAnalytics) {
    // Plain field write with no null check, so whatever the provider returned, including null,
    // ends up in the activity.
    instance.mHelpCentreAnalytics = mHelpCentreAnalytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(HelpCentreActivity instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.mHelpCentreConfiguration = mHelpCentreConfiguration;
  }
}
