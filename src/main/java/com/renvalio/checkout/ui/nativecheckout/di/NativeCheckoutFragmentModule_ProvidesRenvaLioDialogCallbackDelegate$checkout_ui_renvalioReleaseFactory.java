/*
 * Supplies a RenvaLioDialogCallbackDelegate from the module singleton's no-argument provide method
 * and wraps the result in a null check. The factory has no fields, so create() always returns one
 * shared instance from a nested holder class instead of allocating a new factory.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.activityresultdelegates.RenvaLioDialogCallbackDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NativeCheckoutFragmentModule_ProvidesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioReleaseFactory implements Factory<RenvaLioDialogCallbackDelegate> {
  @Override
  public RenvaLioDialogCallbackDelegate get() {
    return providesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioRelease();
  }

  public static NativeCheckoutFragmentModule_ProvidesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioReleaseFactory create(
      ) {
    // Sharing is harmless because get() depends on no instance state. Whether each get() yields a
    // new delegate depends only on the module method.
    return InstanceHolder.INSTANCE;
  }

  public static RenvaLioDialogCallbackDelegate providesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioRelease(
      ) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.providesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NativeCheckoutFragmentModule_ProvidesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioReleaseFactory INSTANCE = new NativeCheckoutFragmentModule_ProvidesRenvaLioDialogCallbackDelegate$checkout_ui_renvalioReleaseFactory();
  }
}
