/*
 * Hands out a FormValidator from NativeCheckoutFragmentModule.INSTANCE through a factory with no
 * inputs, so a single lazily built factory instance serves every caller of create(). Each get()
 * reruns the module method and rejects a null result with a NullPointerException.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.utilities.validation.FormValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeCheckoutFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory implements Factory<FormValidator> {
  @Override
  public FormValidator get() {
    return provideFormValidator$checkout_ui_renvalioRelease();
  }

  public static NativeCheckoutFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FormValidator provideFormValidator$checkout_ui_renvalioRelease() {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideFormValidator$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Class initialization on the first create() builds the sole factory, and the JVM makes that
   * step thread-safe.
   */
  private static final class InstanceHolder {
    private static final NativeCheckoutFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory INSTANCE = new NativeCheckoutFragmentModule_ProvideFormValidator$checkout_ui_renvalioReleaseFactory();
  }
}
