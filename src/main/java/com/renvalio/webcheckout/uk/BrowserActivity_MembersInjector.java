/*
 * Sets the three dependency fields of a BrowserActivity from providers. The providers are fixed at
 * construction. Each injectMembers call asks every provider for a value and passes it to a static
 * setter that writes straight into the activity's package-private field. Injection has to happen
 * before onCreate, because onCreate reads networkConfiguration and the WebView callbacks use
 * eventLogger and crashLogger.
 */
package com.renvalio.webcheckout.uk;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.logging.CrashLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public BrowserActivity_MembersInjector(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  /**
   * Static entry point equal to calling the constructor; it adds no caching or checks.
   */
  public static MembersInjector<BrowserActivity> create(
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new BrowserActivity_MembersInjector(
        networkConfigurationProvider, eventLoggerProvider, crashLoggerProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // Each injection calls get() on every provider once. Whether activities share instances
    // therefore depends on how those providers are bound.
    injectMNetworkConfiguration(instance, networkConfigurationProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
    injectMCrashLogger(instance, crashLoggerProvider.get());
  }

  /**
   * The static setters can also be called on their own to place a chosen instance into the field.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.uk.BrowserActivity.mNetworkConfiguration")
  public static void injectMNetworkConfiguration(
      BrowserActivity instance, NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.BrowserActivity.mEventLogger")
  public static void injectMEventLogger(
      BrowserActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.uk.BrowserActivity.mCrashLogger")
  public static void injectMCrashLogger(
      BrowserActivity instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }
}
