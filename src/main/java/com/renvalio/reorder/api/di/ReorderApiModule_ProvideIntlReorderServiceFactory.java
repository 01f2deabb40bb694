/*
 * Supplies the IntlReorderService by delegating to ReorderApiModule.INSTANCE with a Retrofit taken
 * from the stored Provider. get reads the Provider on each call and routes through the static
 * provideIntlReorderService, which adds the null check.
 */
package com.renvalio.reorder.api.di;

import com.renvalio.reorder.api.service.IntlReorderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReorderApiModule_ProvideIntlReorderServiceFactory implements Factory<IntlReorderService> {
  private final Provider<Retrofit> retrofitProvider;

  public ReorderApiModule_ProvideIntlReorderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ReorderApiModule_ProvideIntlReorderServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ReorderApiModule_ProvideIntlReorderServiceFactory(retrofitProvider);
  }

  public static IntlReorderService provideIntlReorderService(Retrofit retrofit) {
    // A null from the module method fails here with a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(ReorderApiModule.INSTANCE.provideIntlReorderService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IntlReorderService get() {
    return provideIntlReorderService(retrofitProvider.get());
  }
}
