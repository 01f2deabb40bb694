/*
 * Fills the @Inject fields of an AccountInfoFragment from six providers held by this instance.
 * injectMembers asks each provider for a value and writes it in. It first fills the fields the
 * fragment inherits, through the injectors named after JEFragment and PresenterFragment, then the
 * fragment's own presenter, keyboard and feature flag manager. The static inject methods each
 * write a single field directly, so they can also be called without an injector instance.
 */
package com.renvalio.app.ui.account;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.account.presenters.AccountInfoPresenter;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.renvalio.utilities.ui.Keyboard;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountInfoFragment_MembersInjector implements MembersInjector<AccountInfoFragment> {
  /**
   * One provider per injected field, in the same order the constructor and create take them; each
   * is asked for a value on every injectMembers call, not when it is stored here.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  private final Provider<AccountInfoPresenter> accountInfoPresenterProvider;

  private final Provider<Keyboard> keyboardProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AccountInfoFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AccountInfoPresenter> accountInfoPresenterProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
    this.accountInfoPresenterProvider = accountInfoPresenterProvider;
    this.keyboardProvider = keyboardProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Static entry point that only wraps the constructor and returns it as the MembersInjector
   * interface type.
   */
  public static MembersInjector<AccountInfoFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AccountInfoPresenter> accountInfoPresenterProvider,
      Provider<Keyboard> keyboardProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AccountInfoFragment_MembersInjector(compositeSubscriptionProvider, eventLoggerProvider, presenterManagerProvider, accountInfoPresenterProvider, keyboardProvider, featureFlagManagerProvider);
  }

  /**
   * The annotation names the exact field this method writes; the direct assignment works because
   * the field is package-private and this class shares the fragment's package.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountInfoFragment.mAccountInfoPresenter")
  public static void injectMAccountInfoPresenter(AccountInfoFragment instance,
      AccountInfoPresenter mAccountInfoPresenter) {
    instance.mAccountInfoPresenter = mAccountInfoPresenter;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountInfoFragment.mFeatureFlagManager")
  public static void injectMFeatureFlagManager(AccountInfoFragment instance,
      FeatureFlagManager mFeatureFlagManager) {
    instance.mFeatureFlagManager = mFeatureFlagManager;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.account.AccountInfoFragment.mKeyboard")
  public static void injectMKeyboard(AccountInfoFragment instance, Keyboard mKeyboard) {
    instance.mKeyboard = mKeyboard;
  }

  /**
   * The fragment's own code relies on these fields being set: initPresenters dereferences
   * mAccountInfoPresenter and mFeatureFlagManager, and onDetach uses mKeyboard. All three must
   * therefore be injected before those methods run, or they fail with a NullPointerException.
   */
  @Override
  public void injectMembers(AccountInfoFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, presenterManagerProvider.get());
    injectMAccountInfoPresenter(instance, accountInfoPresenterProvider.get());
    injectMKeyboard(instance, keyboardProvider.get());
    injectMFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }
}
