/*
 * Fills the injectable fields of ChangePasswordFragment from five providers. The composite
 * subscription and event logger are set through JEFragment's injector, the presenter manager
 * through PresenterFragment's, and the keyboard and presenter directly. injectMembers sets the
 * superclass fields before this class's own and reads each provider once per call. The static
 * inject methods assign the fragment's fields directly and can also be called one at a time.
 */
package com.renvalio.app.ui.account;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.account.presenters.ChangePasswordPresenter;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.ui.Keyboard;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<PresenterManager> presenterManagerProvider;
  private final Provider<Keyboard> keyboardProvider;
  /**
   * Supplies the value that ends up in ChangePasswordFragment.mChangePasswordPresenter.
   */
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
    this.keyboardProvider = keyboardProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public static MembersInjector<ChangePasswordFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordFragment_MembersInjector(
        compositeSubscriptionProvider,
        eventLoggerProvider,
        presenterManagerProvider,
        keyboardProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Inherited fields are filled first, using the superclasses' injectors, so the fragment's own
    // fields come last.
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, presenterManagerProvider.get());
    injectMKeyboard(instance, keyboardProvider.get());
    injectMChangePasswordPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation records the field this method writes; the assignment only compiles because
   * mKeyboard is not private and this class shares its package.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.account.ChangePasswordFragment.mKeyboard")
  public static void injectMKeyboard(ChangePasswordFragment instance, Keyboard mKeyboard) {
    instance.mKeyboard = mKeyboard;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.account.ChangePasswordFragment.mChangePasswordPresenter")
  public static void injectMChangePasswordPresenter(ChangePasswordFragment instance, ChangePasswordPresenter mChangePasswordPresenter) {
    // Plain field write with no null check; whatever the provider returned is stored as is.
    instance.mChangePasswordPresenter = mChangePasswordPresenter;
  }
}
