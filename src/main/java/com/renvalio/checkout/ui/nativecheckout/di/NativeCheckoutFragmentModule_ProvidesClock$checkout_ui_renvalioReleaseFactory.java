/*
 * Supplies an org.threeten.bp Clock from the module singleton's no-argument provide method and
 * rejects a null result. With no inputs, the factory keeps no state, and create() always returns
 * one shared instance held in a nested class.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class NativeCheckoutFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory implements Factory<Clock> {
  @Override
  public Clock get() {
    return providesClock$checkout_ui_renvalioRelease();
  }

  public static NativeCheckoutFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static Clock providesClock$checkout_ui_renvalioRelease() {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.providesClock$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM creates this instance during class initialisation the first time create() touches the
   * holder. That happens once and is thread-safe.
   */
  private static final class InstanceHolder {
    private static final NativeCheckoutFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory INSTANCE = new NativeCheckoutFragmentModule_ProvidesClock$checkout_ui_renvalioReleaseFactory();
  }
}
