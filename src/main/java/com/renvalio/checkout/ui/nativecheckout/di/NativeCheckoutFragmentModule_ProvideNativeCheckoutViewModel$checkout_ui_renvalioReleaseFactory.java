/*
 * Supplies a NativeCheckoutViewModel by taking a NativeCheckoutFragment and a
 * NativeCheckoutViewModelFactory from two providers and handing both to the module singleton's
 * provide method. The constructor and create() only store the providers. All the work happens in
 * get(), which delegates to the static provide method, so a caller that already holds both
 * instances can skip the providers.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.nativecheckout.fragment.NativeCheckoutFragment;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModel;
import com.renvalio.checkout.ui.nativecheckout.model.vm.NativeCheckoutViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModel$checkout_ui_renvalioReleaseFactory implements Factory<NativeCheckoutViewModel> {
  /**
   * Kept unresolved. The fragment is looked up only when get() runs, not when this factory is
   * built.
   */
  private final Provider<NativeCheckoutFragment> fragmentProvider;

  private final Provider<NativeCheckoutViewModelFactory> viewModelFactoryProvider;

  public NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModel$checkout_ui_renvalioReleaseFactory(
      Provider<NativeCheckoutFragment> fragmentProvider,
      Provider<NativeCheckoutViewModelFactory> viewModelFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public NativeCheckoutViewModel get() {
    // Arguments are evaluated left to right, so the fragment is fetched before the view-model
    // factory. Nothing is cached, so every call goes through the module again.
    return provideNativeCheckoutViewModel$checkout_ui_renvalioRelease(fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModel$checkout_ui_renvalioReleaseFactory create(Provider<NativeCheckoutFragment> fragmentProvider, Provider<NativeCheckoutViewModelFactory> viewModelFactoryProvider) {
    return new NativeCheckoutFragmentModule_ProvideNativeCheckoutViewModel$checkout_ui_renvalioReleaseFactory(fragmentProvider, viewModelFactoryProvider);
  }

  public static NativeCheckoutViewModel provideNativeCheckoutViewModel$checkout_ui_renvalioRelease(NativeCheckoutFragment fragment, NativeCheckoutViewModelFactory viewModelFactory) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null never leaves this method.
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideNativeCheckoutViewModel$checkout_ui_renvalioRelease(fragment, viewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
