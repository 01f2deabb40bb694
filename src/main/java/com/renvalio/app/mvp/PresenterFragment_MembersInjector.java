/*
 * Fills the injectable fields of a PresenterFragment from three Providers. injectMembers calls
 * get() on each once, writing the subscription holder and event logger into inherited fields
 * through JEFragment_MembersInjector and then the PresenterManager through this class's own static
 * helper. Whether repeated injections share objects is up to the Providers passed in.
 */
package com.renvalio.app.mvp;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.utilities.api.subscription.CompositeSubscription;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PresenterFragment_MembersInjector implements MembersInjector<PresenterFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Unresolved until injectMembers, like the other two Providers.
   */
  private final Provider<PresenterManager> presenterManagerProvider;

  public PresenterFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
  }

  public static MembersInjector<PresenterFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider) {
    return new PresenterFragment_MembersInjector(
        compositeSubscriptionProvider, eventLoggerProvider, presenterManagerProvider);
  }

  @Override
  public void injectMembers(PresenterFragment instance) {
    // Inherited fields are filled before the fragment's own presenterManager field.
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    injectMPresenterManager(instance, presenterManagerProvider.get());
  }

  /**
   * Static so that injectors for subclasses of PresenterFragment can fill the same field.
   */
  @InjectedFieldSignature("com.renvalio.app.mvp.PresenterFragment.mPresenterManager")
  public static void injectMPresenterManager(PresenterFragment instance,
      PresenterManager mPresenterManager) {
    // Writes the field directly, which requires it to be visible from this package.
    instance.presenterManager = mPresenterManager;
  }
}
