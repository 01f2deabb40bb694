/*
 * Supplies a GooglePayPaymentsUtil by passing a Google Play services PaymentsClient and a Gson to
 * GooglePayModule's provider method. get() resolves both providers per call. The static method
 * then delegates to the module's INSTANCE and rejects a null result.
 */
package com.renvalio.checkout.di;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.renvalio.checkout.ui.gpay.GooglePayPaymentsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory implements Factory<GooglePayPaymentsUtil> {
  private final Provider<PaymentsClient> paymentsClientProvider;

  private final Provider<Gson> gsonProvider;

  public GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory(
      Provider<PaymentsClient> paymentsClientProvider, Provider<Gson> gsonProvider) {
    this.paymentsClientProvider = paymentsClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GooglePayPaymentsUtil get() {
    // The payments client is requested first, then Gson; both are fetched again on every call, so
    // any sharing depends on the providers and on the module method.
    return providesGooglePayPaymentsUtil$checkout_ui_renvalioRelease(paymentsClientProvider.get(), gsonProvider.get());
  }

  public static GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory create(
      Provider<PaymentsClient> paymentsClientProvider, Provider<Gson> gsonProvider) {
    return new GooglePayModule_ProvidesGooglePayPaymentsUtil$checkout_ui_renvalioReleaseFactory(paymentsClientProvider, gsonProvider);
  }

  public static GooglePayPaymentsUtil providesGooglePayPaymentsUtil$checkout_ui_renvalioRelease(
      PaymentsClient paymentsClient, Gson gson) {
    // Preconditions.checkNotNull turns a null from the module into an immediate
    // NullPointerException with this message.
    return Preconditions.checkNotNull(GooglePayModule.INSTANCE.providesGooglePayPaymentsUtil$checkout_ui_renvalioRelease(paymentsClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
