/*
 * Dagger members injector for BrowserActivity. It keeps one Provider per injected field, and
 * injectMembers takes a value from each and writes it straight into the package-private fields
 * environment, networkConfiguration and eventLogger, in that order. The static inject methods each
 * set one field and can be called on their own. Injection has to run before
 * BrowserActivity.onCreate, which reads networkConfiguration in configureWebviewSettings, and
 * before loadUrl.
 */
package com.renvalio.webcheckout.intl;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.network.Environment;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BrowserActivity_MembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<Environment> environmentProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public BrowserActivity_MembersInjector(
      Provider<Environment> environmentProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.environmentProvider = environmentProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<Environment> environmentProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new BrowserActivity_MembersInjector(
        environmentProvider, networkConfigurationProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // Each provider is asked for a value on every call, so whether instances are shared depends on
    // the provider's binding.
    injectEnvironment(instance, environmentProvider.get());
    injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * The annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.renvalio.webcheckout.intl.BrowserActivity.environment")
  public static void injectEnvironment(BrowserActivity instance, Environment environment) {
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.BrowserActivity.networkConfiguration")
  public static void injectNetworkConfiguration(BrowserActivity instance, NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.webcheckout.intl.BrowserActivity.eventLogger")
  public static void injectEventLogger(BrowserActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
