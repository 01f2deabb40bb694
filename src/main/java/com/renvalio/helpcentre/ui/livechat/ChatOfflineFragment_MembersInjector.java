/*
 * Fills a ChatOfflineFragment's configuration and analytics fields from two providers,
 * configuration first, calling get on each provider once per injectMembers call. The static inject
 * methods each assign one field directly, so those fields in the fragment stay package-private
 * rather than private.
 */
package com.renvalio.helpcentre.ui.livechat;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChatOfflineFragment_MembersInjector implements MembersInjector<ChatOfflineFragment> {
  private final Provider<HelpCentreConfiguration> configurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  public ChatOfflineFragment_MembersInjector(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider) {
    this.configurationProvider = configurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor; the providers are stored and not called until injectMembers runs.
   */
  public static MembersInjector<ChatOfflineFragment> create(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider) {
    return new ChatOfflineFragment_MembersInjector(configurationProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ChatOfflineFragment instance) {
    // Values are taken from the providers on every call, so injecting the same fragment again
    // replaces both fields with whatever the providers return then.
    injectMHelpCentreConfiguration(instance, configurationProvider.get());
    injectMHelpCentreAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.livechat.ChatOfflineFragment.mHelpCentreAnalytics")
  public static void injectMHelpCentreAnalytics(ChatOfflineFragment instance,
      HelpCentreAnalytics mHelpCentreAnalytics) {
    instance.analytics = mHelpCentreAnalytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.livechat.ChatOfflineFragment.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(ChatOfflineFragment instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.configuration = mHelpCentreConfiguration;
  }
}
