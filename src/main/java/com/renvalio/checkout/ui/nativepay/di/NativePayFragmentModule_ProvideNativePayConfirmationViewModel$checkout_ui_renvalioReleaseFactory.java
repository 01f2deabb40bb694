/*
 * Supplies the native pay screen's NativePayViewModel by passing a NativePayFragment and a
 * NativePayViewModelFactory to NativePayFragmentModule. Both inputs are Providers resolved on
 * every get(), fragment first, and the module's result is rejected if null. The static method lets
 * callers with both objects already in hand skip the factory. Which NativePayViewModel instance
 * comes back for a given fragment is decided by the module, not here.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel;
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModelFactory;
import com.renvalio.checkout.ui.nativepay.view.fragment.NativePayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentModule_ProvideNativePayConfirmationViewModel$checkout_ui_renvalioReleaseFactory implements Factory<NativePayViewModel> {
  /**
   * Resolved eagerly on each get(), unlike some other factories in this feature that forward a
   * fragment Provider unresolved, so a fragment instance must already be available when the view
   * model is requested.
   */
  private final Provider<NativePayFragment> fragmentProvider;

  private final Provider<NativePayViewModelFactory> viewModelFactoryProvider;

  public NativePayFragmentModule_ProvideNativePayConfirmationViewModel$checkout_ui_renvalioReleaseFactory(
      Provider<NativePayFragment> fragmentProvider,
      Provider<NativePayViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public NativePayViewModel get() {
    // The fragment Provider is resolved before the factory Provider because arguments are
    // evaluated left to right.
    return provideNativePayConfirmationViewModel$checkout_ui_renvalioRelease(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static NativePayFragmentModule_ProvideNativePayConfirmationViewModel$checkout_ui_renvalioReleaseFactory create(
      Provider<NativePayFragment> fragmentProvider,
      Provider<NativePayViewModelFactory> viewModelFactoryProvider) {
    return new NativePayFragmentModule_ProvideNativePayConfirmationViewModel$checkout_ui_renvalioReleaseFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static NativePayViewModel provideNativePayConfirmationViewModel$checkout_ui_renvalioRelease(
      NativePayFragment fragment, NativePayViewModelFactory viewModelFactory) {
    // Delegates to the module's INSTANCE. A null return becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(NativePayFragmentModule.INSTANCE.provideNativePayConfirmationViewModel$checkout_ui_renvalioRelease(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
