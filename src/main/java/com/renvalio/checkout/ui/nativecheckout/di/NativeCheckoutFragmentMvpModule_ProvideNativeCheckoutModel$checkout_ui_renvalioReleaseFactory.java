/*
 * Supplies a NativeCheckoutModel by passing a NativeCheckoutViewModel, the type the view-model
 * factory in this package yields, to the Mvp module singleton. Only the provider is stored. The
 * view model is looked up on every get(), and the result is null-checked before it is returned.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutModel;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutModel$checkout_ui_renvalioReleaseFactory implements Factory<NativeCheckoutModel> {
  private final Provider<NativeCheckoutViewModel> viewModelProvider;

  public NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutModel$checkout_ui_renvalioReleaseFactory(
      Provider<NativeCheckoutViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public NativeCheckoutModel get() {
    // Nothing is cached here. Repeated calls ask the view-model provider again and can return
    // different model objects if that provider returns new view models.
    return provideNativeCheckoutModel$checkout_ui_renvalioRelease(viewModelProvider.get());
  }

  public static NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutModel$checkout_ui_renvalioReleaseFactory create(
      Provider<NativeCheckoutViewModel> viewModelProvider) {
    return new NativeCheckoutFragmentMvpModule_ProvideNativeCheckoutModel$checkout_ui_renvalioReleaseFactory(viewModelProvider);
  }

  public static NativeCheckoutModel provideNativeCheckoutModel$checkout_ui_renvalioRelease(
      NativeCheckoutViewModel viewModel) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentMvpModule.INSTANCE.provideNativeCheckoutModel$checkout_ui_renvalioRelease(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
