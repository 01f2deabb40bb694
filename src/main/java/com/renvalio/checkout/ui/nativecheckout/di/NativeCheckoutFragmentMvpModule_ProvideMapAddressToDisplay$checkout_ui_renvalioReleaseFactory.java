/*
 * Supplies the MapAddressToDisplay helper from the Mvp module singleton's no-argument provide
 * method and rejects a null result. With no fields, the factory is shared through a nested holder,
 * so create() always returns the same object.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.nativecheckout.MapAddressToDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeCheckoutFragmentMvpModule_ProvideMapAddressToDisplay$checkout_ui_renvalioReleaseFactory implements Factory<MapAddressToDisplay> {
  @Override
  public MapAddressToDisplay get() {
    // The result has the type that the presenter factory in this package takes as its last
    // argument.
    return provideMapAddressToDisplay$checkout_ui_renvalioRelease();
  }

  public static NativeCheckoutFragmentMvpModule_ProvideMapAddressToDisplay$checkout_ui_renvalioReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static MapAddressToDisplay provideMapAddressToDisplay$checkout_ui_renvalioRelease() {
    return Preconditions.checkNotNull(NativeCheckoutFragmentMvpModule.INSTANCE.provideMapAddressToDisplay$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NativeCheckoutFragmentMvpModule_ProvideMapAddressToDisplay$checkout_ui_renvalioReleaseFactory INSTANCE = new NativeCheckoutFragmentMvpModule_ProvideMapAddressToDisplay$checkout_ui_renvalioReleaseFactory();
  }
}
