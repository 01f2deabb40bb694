/*
 * Dagger Factory for OrderRate that defers to OrderRateApiModule.providesOrderRate through its own
 * static providesOrderRate. Each get call pulls a fresh RestAdapter and RetrofitObservableStorage
 * from their providers and asks the module again, so this class caches no OrderRate instance.
 * create is the static entry point that builds the factory from the module and the two providers.
 */
package com.renvalio.app.feature.rateorder.di.module;

import com.renvalio.api.OrderRate;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class OrderRateApiModule_ProvidesOrderRateFactory implements Factory<OrderRate> {

    private final OrderRateApiModule module;

    private final Provider<RestAdapter> restAdapterProvider;

    private final Provider<RetrofitObservableStorage> retrofitObservableStorageProvider;

    public OrderRateApiModule_ProvidesOrderRateFactory(OrderRateApiModule module,
                                                       Provider<RestAdapter> restAdapterProvider,
                                                       Provider<RetrofitObservableStorage> retrofitObservableStorageProvider) {
        this.module = module;
        this.restAdapterProvider = restAdapterProvider;
        this.retrofitObservableStorageProvider = retrofitObservableStorageProvider;
    }

    @Override
    public OrderRate get() {
        return providesOrderRate(module, restAdapterProvider.get(), retrofitObservableStorageProvider.get());
    }

    public static OrderRateApiModule_ProvidesOrderRateFactory create(OrderRateApiModule module,
                                            Provider<RestAdapter> restAdapterProvider,
                                            Provider<RetrofitObservableStorage> retrofitObservableStorageProvider) {
        return new OrderRateApiModule_ProvidesOrderRateFactory(module, restAdapterProvider, retrofitObservableStorageProvider);
    }

    public static OrderRate providesOrderRate(OrderRateApiModule module, RestAdapter restAdapter,
                                              RetrofitObservableStorage observableStorage) {
        return Preconditions.checkNotNull(
                module.providesOrderRate(restAdapter, observableStorage),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
