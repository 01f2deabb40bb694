/*
 * Supplies IntlUserPreferenceService. get() takes the current Retrofit from its Provider, and
 * OrdersModule asks it to create the interface; a null result is rejected with
 * NullPointerException.
 */
package com.renvalio.orders.di;

import com.renvalio.user.preferences.api.service.IntlUserPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersModule_ProvideIntlUserPreferenceServiceFactory implements Factory<IntlUserPreferenceService> {
  private final Provider<Retrofit> retrofitProvider;

  public OrdersModule_ProvideIntlUserPreferenceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntlUserPreferenceService get() {
    // retrofitProvider.get() runs on every request, so each call creates a new service object from
    // whichever Retrofit the provider returns.
    return provideIntlUserPreferenceService(retrofitProvider.get());
  }

  public static OrdersModule_ProvideIntlUserPreferenceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OrdersModule_ProvideIntlUserPreferenceServiceFactory(retrofitProvider);
  }

  public static IntlUserPreferenceService provideIntlUserPreferenceService(Retrofit retrofit) {
    return Preconditions.checkNotNull(OrdersModule.provideIntlUserPreferenceService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
