/*
 * Populates five injected fields of a UserInfoFormFragment from Dagger providers: configuration,
 * analytics, a Kirk, a TimeProvider and an EventLogger. Providers are captured when the injector
 * is built and read only in injectMembers. That method takes one value from each provider and
 * writes it through a matching public static helper. Three of the target fields carry an m prefix,
 * and their helpers keep it in their names, as in injectMKirk.
 */
package com.renvalio.helpcentre.ui.userform;

import com.renvalio.analytics.EventLogger;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.kirk.Kirk;
import com.renvalio.utilities.time.TimeProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UserInfoFormFragment_MembersInjector implements MembersInjector<UserInfoFormFragment> {
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<Kirk> kirkProvider;

  /**
   * The doubled word in the name marks the provider of a TimeProvider. Its get() returns the
   * TimeProvider itself, not another provider.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public UserInfoFormFragment_MembersInjector(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider, Provider<Kirk> kirkProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<EventLogger> eventLoggerProvider) {
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.kirkProvider = kirkProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<UserInfoFormFragment> create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider, Provider<Kirk> kirkProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<EventLogger> eventLoggerProvider) {
    // Uses the constructor's argument order. Every parameter has a distinct type, so a mix-up
    // would not compile.
    return new UserInfoFormFragment_MembersInjector(helpCentreConfigurationProvider, analyticsProvider, kirkProvider, timeProviderProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(UserInfoFormFragment instance) {
    // Runs in a fixed order with one get() per provider. If a later provider throws, the fields
    // set earlier stay set and the rest keep their prior values.
    injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMKirk(instance, kirkProvider.get());
    injectMTimeProvider(instance, timeProviderProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.userform.UserInfoFormFragment.helpCentreConfiguration")
  public static void injectHelpCentreConfiguration(UserInfoFormFragment instance,
      HelpCentreConfiguration helpCentreConfiguration) {
    instance.helpCentreConfiguration = helpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.userform.UserInfoFormFragment.analytics")
  public static void injectAnalytics(UserInfoFormFragment instance, HelpCentreAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Writes into mKirk. If that field is renamed, this assignment fails to compile, but the
   * annotation string is plain text and must be updated by hand.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.userform.UserInfoFormFragment.mKirk")
  public static void injectMKirk(UserInfoFormFragment instance, Kirk mKirk) {
    instance.mKirk = mKirk;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.userform.UserInfoFormFragment.mTimeProvider")
  public static void injectMTimeProvider(UserInfoFormFragment instance,
      TimeProvider mTimeProvider) {
    instance.mTimeProvider = mTimeProvider;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.userform.UserInfoFormFragment.mEventLogger")
  public static void injectMEventLogger(UserInfoFormFragment instance, EventLogger mEventLogger) {
    // Null is stored as given, since nothing here checks the logger.
    instance.mEventLogger = mEventLogger;
  }
}
