/*
 * Sets the four injected fields of a LegalFragment from providers held since construction.
 * injectMembers calls get() on each provider once, in the order config, intent creator, bus, event
 * logger. Each value goes to a static setter that assigns the matching package-visible field. The
 * setters are public and static, so each can also set its single field on its own.
 */
package com.renvalio.app.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.configuration.DynamicConfig;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LegalFragment_MembersInjector implements MembersInjector<LegalFragment> {
  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public LegalFragment_MembersInjector(
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<Bus> busProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.intentCreatorProvider = intentCreatorProvider;
    this.busProvider = busProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Forwards to the constructor with the same argument order.
   */
  public static MembersInjector<LegalFragment> create(
      Provider<DynamicConfig> dynamicConfigProvider,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<Bus> busProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new LegalFragment_MembersInjector(
        dynamicConfigProvider, intentCreatorProvider, busProvider, eventLoggerProvider);
  }

  /**
   * If a provider throws, injection stops there. For example, a failing busProvider leaves
   * mEventLogger null, and logScreenEvent in LegalFragment would then throw.
   */
  @Override
  public void injectMembers(LegalFragment instance) {
    injectMDynamicConfig(instance, dynamicConfigProvider.get());
    injectMIntents(instance, intentCreatorProvider.get());
    injectMBus(instance, busProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Assigns with no null check; the annotation names the field being set.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.LegalFragment.mDynamicConfig")
  public static void injectMDynamicConfig(LegalFragment instance, DynamicConfig mDynamicConfig) {
    instance.mDynamicConfig = mDynamicConfig;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.LegalFragment.mIntents")
  public static void injectMIntents(LegalFragment instance, IntentCreator mIntents) {
    instance.mIntents = mIntents;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.LegalFragment.mBus")
  public static void injectMBus(LegalFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.LegalFragment.mEventLogger")
  public static void injectMEventLogger(LegalFragment instance, EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }
}
