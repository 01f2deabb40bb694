/*
 * Fills a LiveChatActivity's feature, logger and configuration fields from three providers, in
 * that order, calling get on each provider once per injectMembers call. The static inject methods
 * each assign one field directly, which is why those fields in the activity are package-private
 * rather than private.
 */
package com.renvalio.helpcentre.ui.livechat;

import com.renvalio.experiment.fullstack.HelpCentreFeature;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.kirk.Kirk;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveChatActivity_MembersInjector implements MembersInjector<LiveChatActivity> {
  private final Provider<HelpCentreFeature> featureProvider;

  /**
   * Supplies the value assigned to the activity's logger field.
   */
  private final Provider<Kirk> kirkProvider;

  private final Provider<HelpCentreConfiguration> configurationProvider;

  public LiveChatActivity_MembersInjector(Provider<HelpCentreFeature> featureProvider,
      Provider<Kirk> kirkProvider, Provider<HelpCentreConfiguration> configurationProvider) {
    this.featureProvider = featureProvider;
    this.kirkProvider = kirkProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Same as the constructor; the providers are stored and not called until injectMembers runs.
   */
  public static MembersInjector<LiveChatActivity> create(
      Provider<HelpCentreFeature> featureProvider, Provider<Kirk> kirkProvider,
      Provider<HelpCentreConfiguration> configurationProvider) {
    return new LiveChatActivity_MembersInjector(featureProvider, kirkProvider, configurationProvider);
  }

  @Override
  public void injectMembers(LiveChatActivity instance) {
    // Values come from the providers on every call, so injecting the same activity again replaces
    // all three fields with whatever the providers return then.
    injectMHelpCentreFeature(instance, featureProvider.get());
    injectMKirk(instance, kirkProvider.get());
    injectMHelpCentreConfiguration(instance, configurationProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.livechat.LiveChatActivity.mHelpCentreFeature")
  public static void injectMHelpCentreFeature(LiveChatActivity instance,
      HelpCentreFeature mHelpCentreFeature) {
    instance.feature = mHelpCentreFeature;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.livechat.LiveChatActivity.mKirk")
  public static void injectMKirk(LiveChatActivity instance, Kirk mKirk) {
    instance.logger = mKirk;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.livechat.LiveChatActivity.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(LiveChatActivity instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.configuration = mHelpCentreConfiguration;
  }
}
