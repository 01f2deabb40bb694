/*
 * Supplies the UkReorderService from ReorderApiModule.INSTANCE, passing it a Retrofit drawn from
 * the stored Provider on every get. It follows the same path as the international service factory:
 * get calls the static provideUkReorderService, whose null check throws NullPointerException with
 * the given message if the module returns null.
 */
package com.renvalio.reorder.api.di;

import com.renvalio.reorder.api.service.UkReorderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReorderApiModule_ProvideUkReorderServiceFactory implements Factory<UkReorderService> {
  private final Provider<Retrofit> retrofitProvider;

  public ReorderApiModule_ProvideUkReorderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ReorderApiModule_ProvideUkReorderServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ReorderApiModule_ProvideUkReorderServiceFactory(retrofitProvider);
  }

  public static UkReorderService provideUkReorderService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ReorderApiModule.INSTANCE.provideUkReorderService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UkReorderService get() {
    return provideUkReorderService(retrofitProvider.get());
  }
}
