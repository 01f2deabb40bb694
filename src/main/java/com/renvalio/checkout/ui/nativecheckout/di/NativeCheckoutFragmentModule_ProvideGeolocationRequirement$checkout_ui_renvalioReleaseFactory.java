/*
 * Builds the GeolocationRequirement for native checkout from the checkout features and the
 * checkout model. Both inputs come from providers stored at construction. get() resolves them,
 * features first, and passes them to the static helper, which calls
 * NativeCheckoutFragmentModule.INSTANCE and null-checks the result. The factory holds no other
 * state, so it can be asked repeatedly and recomputes the requirement each time.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.nativecheckout.GeolocationRequirement;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutFeatures;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvideGeolocationRequirement$checkout_ui_renvalioReleaseFactory implements Factory<GeolocationRequirement> {
  private final Provider<NativeCheckoutFeatures> nativeCheckoutFeaturesProvider;

  private final Provider<NativeCheckoutModel> nativeCheckoutModelProvider;

  public NativeCheckoutFragmentModule_ProvideGeolocationRequirement$checkout_ui_renvalioReleaseFactory(
      Provider<NativeCheckoutFeatures> nativeCheckoutFeaturesProvider,
      Provider<NativeCheckoutModel> nativeCheckoutModelProvider) {
    this.nativeCheckoutFeaturesProvider = nativeCheckoutFeaturesProvider;
    this.nativeCheckoutModelProvider = nativeCheckoutModelProvider;
  }

  public static NativeCheckoutFragmentModule_ProvideGeolocationRequirement$checkout_ui_renvalioReleaseFactory create(
      Provider<NativeCheckoutFeatures> nativeCheckoutFeaturesProvider,
      Provider<NativeCheckoutModel> nativeCheckoutModelProvider) {
    return new NativeCheckoutFragmentModule_ProvideGeolocationRequirement$checkout_ui_renvalioReleaseFactory(nativeCheckoutFeaturesProvider, nativeCheckoutModelProvider);
  }

  public static GeolocationRequirement provideGeolocationRequirement$checkout_ui_renvalioRelease(
      NativeCheckoutFeatures nativeCheckoutFeatures, NativeCheckoutModel nativeCheckoutModel) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideGeolocationRequirement$checkout_ui_renvalioRelease(nativeCheckoutFeatures, nativeCheckoutModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No caching: both providers are read and the module method runs on every call.
   */
  @Override
  public GeolocationRequirement get() {
    return provideGeolocationRequirement$checkout_ui_renvalioRelease(nativeCheckoutFeaturesProvider.get(), nativeCheckoutModelProvider.get());
  }
}
