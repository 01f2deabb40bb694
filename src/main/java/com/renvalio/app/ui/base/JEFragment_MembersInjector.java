/*
 * Copies two dependencies into a JEFragment's fields. injectMembers takes one object from each
 * provider and hands it to the matching static setter, which writes straight into the fragment's
 * field. Because the setters are static, a component can fill these fields without building this
 * injector. The @InjectedFieldSignature tags tie each setter to the field it fills.
 */
package com.renvalio.app.ui.base;

import com.renvalio.analytics.EventLogger;
import com.renvalio.utilities.api.subscription.CompositeSubscription;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class JEFragment_MembersInjector implements MembersInjector<JEFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public JEFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<JEFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new JEFragment_MembersInjector(compositeSubscriptionProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(JEFragment instance) {
    injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    injectMEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.ui.base.JEFragment.compositeSubscription")
  public static void injectMCompositeSubscription(
      JEFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.compositeSubscription = mCompositeSubscription;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.base.JEFragment.eventLogger")
  public static void injectMEventLogger(JEFragment instance, EventLogger mEventLogger) {
    instance.eventLogger = mEventLogger;
  }
}
