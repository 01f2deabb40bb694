/*
 * Declares a single method that yields an OrderRate from a RestAdapter and a
 * RetrofitObservableStorage.
 */
package com.renvalio.app.ui.module;

import com.renvalio.api.OrderRate;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import retrofit.RestAdapter;

public interface JEOrderRateApiModule {
  OrderRate providesOrderRate(RestAdapter adapter, RetrofitObservableStorage retrofitObservableStorage);
}
