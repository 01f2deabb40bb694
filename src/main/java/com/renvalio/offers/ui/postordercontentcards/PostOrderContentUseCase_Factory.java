/*
 * Builds PostOrderContentUseCase objects from a Braze client and a CardValidator. get() asks each
 * provider for a value on every call and forwards them to newInstance(), which accepts ready-made
 * values directly.
 */
package com.renvalio.offers.ui.postordercontentcards;

import com.appboy.Appboy;
import com.renvalio.offers.validation.CardValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderContentUseCase_Factory implements Factory<PostOrderContentUseCase> {
  private final Provider<Appboy> appboyProvider;

  private final Provider<CardValidator> validatorProvider;

  public PostOrderContentUseCase_Factory(Provider<Appboy> appboyProvider,
      Provider<CardValidator> validatorProvider) {
    this.appboyProvider = appboyProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public PostOrderContentUseCase get() {
    // The client is fetched before the validator, and each call returns a new use case.
    return newInstance(appboyProvider.get(), validatorProvider.get());
  }

  public static PostOrderContentUseCase_Factory create(Provider<Appboy> appboyProvider,
      Provider<CardValidator> validatorProvider) {
    return new PostOrderContentUseCase_Factory(appboyProvider, validatorProvider);
  }

  public static PostOrderContentUseCase newInstance(Appboy appboy, CardValidator validator) {
    return new PostOrderContentUseCase(appboy, validator);
  }
}
