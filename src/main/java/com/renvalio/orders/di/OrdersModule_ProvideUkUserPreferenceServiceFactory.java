/*
 * Supplies UkUserPreferenceService. get() takes the current Retrofit from its Provider, and
 * OrdersModule asks it to create the interface; a null result is rejected with
 * NullPointerException.
 */
package com.renvalio.orders.di;

import com.renvalio.user.preferences.api.service.UkUserPreferenceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersModule_ProvideUkUserPreferenceServiceFactory implements Factory<UkUserPreferenceService> {
  private final Provider<Retrofit> retrofitProvider;

  public OrdersModule_ProvideUkUserPreferenceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UkUserPreferenceService get() {
    // Each call resolves Retrofit again and creates a new service object, since nothing here keeps
    // the previous one.
    return provideUkUserPreferenceService(retrofitProvider.get());
  }

  public static OrdersModule_ProvideUkUserPreferenceServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OrdersModule_ProvideUkUserPreferenceServiceFactory(retrofitProvider);
  }

  public static UkUserPreferenceService provideUkUserPreferenceService(Retrofit retrofit) {
    return Preconditions.checkNotNull(OrdersModule.provideUkUserPreferenceService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
