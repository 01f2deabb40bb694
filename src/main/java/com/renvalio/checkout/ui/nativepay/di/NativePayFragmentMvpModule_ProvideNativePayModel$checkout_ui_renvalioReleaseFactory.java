/*
 * Turns a NativePayViewModel into the NativePayModel through NativePayFragmentMvpModule.INSTANCE.
 * get() resolves the view model from its Provider and calls the static method, which throws
 * NullPointerException if the module returns null. The static method can also be called on its own
 * with a view model in hand.
 */
package com.renvalio.checkout.ui.nativepay.di;

import com.renvalio.checkout.ui.nativepay.NativePayModel;
import com.renvalio.checkout.ui.nativepay.model.vm.NativePayViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativePayFragmentMvpModule_ProvideNativePayModel$checkout_ui_renvalioReleaseFactory implements Factory<NativePayModel> {
  private final Provider<NativePayViewModel> viewModelProvider;

  public NativePayFragmentMvpModule_ProvideNativePayModel$checkout_ui_renvalioReleaseFactory(
      Provider<NativePayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public NativePayModel get() {
    // The view model is fetched from the provider on every get(); this factory keeps nothing
    // between calls.
    return provideNativePayModel$checkout_ui_renvalioRelease(viewModelProvider.get());
  }

  public static NativePayFragmentMvpModule_ProvideNativePayModel$checkout_ui_renvalioReleaseFactory create(
      Provider<NativePayViewModel> viewModelProvider) {
    return new NativePayFragmentMvpModule_ProvideNativePayModel$checkout_ui_renvalioReleaseFactory(viewModelProvider);
  }

  public static NativePayModel provideNativePayModel$checkout_ui_renvalioRelease(
      NativePayViewModel viewModel) {
    return Preconditions.checkNotNull(NativePayFragmentMvpModule.INSTANCE.provideNativePayModel$checkout_ui_renvalioRelease(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
