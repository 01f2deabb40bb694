/*
 * Supplies a Clock from NativePayFragmentModule with no inputs, so one factory object serves every
 * caller. Each get() still asks the module again and checks that the result is not null.
 */
package com.renvalio.checkout.ui.nativepay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class NativePayFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$checkout_ui_renvalioRelease();
  }

  public static NativePayFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock$checkout_ui_renvalioRelease() {
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.providesClock$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Class initialization runs once, on first use in create(), so INSTANCE is built lazily and
   * create() always returns this same object.
   */
  private static final class InstanceHolder {
    private static final NativePayFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory INSTANCE = new NativePayFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory();
  }
}
