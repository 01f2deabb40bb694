/*
 * Builds SocialLoginViewModel instances for Dagger. Each get() obtains a
 * SocialLoginDelegatesParameter from the single stored provider and passes it as the view model's
 * only constructor argument.
 */
package com.renvalio.authorization.ui.social.vm;

import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegatesParameter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialLoginViewModel_Factory implements Factory<SocialLoginViewModel> {
  private final Provider<SocialLoginDelegatesParameter> parameterProvider;

  public SocialLoginViewModel_Factory(
      Provider<SocialLoginDelegatesParameter> parameterProvider) {
    this.parameterProvider = parameterProvider;
  }

  @Override
  public SocialLoginViewModel get() {
    return newInstance(parameterProvider.get());
  }

  public static SocialLoginViewModel_Factory create(
      Provider<SocialLoginDelegatesParameter> parameterProvider) {
    return new SocialLoginViewModel_Factory(parameterProvider);
  }

  /**
   * Lets a caller that already holds a parameter object create the view model without going
   * through the provider.
   */
  public static SocialLoginViewModel newInstance(SocialLoginDelegatesParameter parameter) {
    return new SocialLoginViewModel(parameter);
  }
}
