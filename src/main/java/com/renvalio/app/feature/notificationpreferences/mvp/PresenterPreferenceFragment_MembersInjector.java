/*
 * Sets the PresenterManager field of a PresenterPreferenceFragment from a Dagger Provider;
 * injectMembers asks the provider once per injection and hands the result to the static
 * injectMPresenterManager, which writes the field directly.
 */
package com.renvalio.app.feature.notificationpreferences.mvp;

import com.renvalio.app.mvp.PresenterManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PresenterPreferenceFragment_MembersInjector implements MembersInjector<PresenterPreferenceFragment> {
  private final Provider<PresenterManager> mPresenterManagerProvider;

  public PresenterPreferenceFragment_MembersInjector(Provider<PresenterManager> mPresenterManagerProvider) {
    this.mPresenterManagerProvider = mPresenterManagerProvider;
  }

  @Override
  public void injectMembers(PresenterPreferenceFragment instance) {
    injectMPresenterManager(instance, mPresenterManagerProvider.get());
  }

  public static MembersInjector<PresenterPreferenceFragment> create(Provider<PresenterManager> mPresenterManagerProvider) {
    return new PresenterPreferenceFragment_MembersInjector(mPresenterManagerProvider);
  }

  /**
   * The annotation records the fully qualified field this static setter writes, and the method can
   * also be called on its own to set the field without a Provider.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.notificationpreferences.mvp.PresenterPreferenceFragment.mPresenterManager")
  public static void injectMPresenterManager(PresenterPreferenceFragment instance, PresenterManager mPresenterManager) {
    instance.mPresenterManager = mPresenterManager;
  }
}
