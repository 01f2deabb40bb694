/*
 * Dagger module that supplies the OrderRate API: it asks the Retrofit RestAdapter for an
 * OrderRatingService implementation and wraps it, together with the RetrofitObservableStorage, in
 * an OrderRateClient.
 */
package com.renvalio.app.feature.rateorder.di.module;

import com.renvalio.api.OrderRate;
import com.renvalio.api.clients.OrderRateClient;
import com.renvalio.api.clients.api.OrderRatingService;
import com.renvalio.app.ui.module.JEOrderRateApiModule;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import dagger.Provides;

import retrofit.RestAdapter;

@dagger.Module
public class OrderRateApiModule implements JEOrderRateApiModule {

    @Provides
    @Override
    public OrderRate providesOrderRate(RestAdapter restAdapter, RetrofitObservableStorage observableStorage) {
        OrderRatingService service = restAdapter.create(OrderRatingService.class);
        return new OrderRateClient(service, observableStorage);
    }
}
