/*
 * Wraps NativeCheckoutModule.provideNativeCheckoutPresenter for Dagger. get() calls the static
 * helper, which calls the module and checks the result.
 */
package com.renvalio.app.feature.checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Makes a new NativeCheckoutPresenter through the module on every get().
 */
public final class NativeCheckoutModule_ProvideNativeCheckoutPresenterFactory implements Factory<NativeCheckoutPresenter> {
  private final NativeCheckoutModule module;

  public NativeCheckoutModule_ProvideNativeCheckoutPresenterFactory(NativeCheckoutModule module) {
    this.module = module;
  }

  @Override
  public NativeCheckoutPresenter get() {
    return provideNativeCheckoutPresenter(module);
  }

  public static NativeCheckoutModule_ProvideNativeCheckoutPresenterFactory create(
      NativeCheckoutModule module) {
    return new NativeCheckoutModule_ProvideNativeCheckoutPresenterFactory(module);
  }

  public static NativeCheckoutPresenter provideNativeCheckoutPresenter(
      NativeCheckoutModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; it is the
    // same guard the other factories write out with an explicit message.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeCheckoutPresenter());
  }
}
