/*
 * Provides GetRestaurantStatus in two steps. It makes a RestaurantStatusService from the injected
 * RestAdapter, then wraps that service in a client together with the API authorization header and
 * the observable storage.
 */
package com.renvalio.app.ui.module;

import com.renvalio.api.GetRestaurantStatus;
import com.renvalio.api.clients.GetRestaurantStatusClient;
import com.renvalio.api.clients.api.RestaurantStatusService;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Supplies the restaurant status client on the shared Retrofit 1 RestAdapter.
 */
@dagger.Module
public class GetRestaurantStatusApiModule {

  @Provides
  GetRestaurantStatus providesGetRestaurantStatusClient(RestAdapter restAdapter,
                                                        RetrofitObservableStorage retrofitObservableStorage,
                                                        NetworkConfiguration networkConfiguration) {
    RestaurantStatusService service = restAdapter.create(RestaurantStatusService.class);
    // The header is read from NetworkConfiguration each time this method runs, so a client made
    // later gets the value current at that time.
    return new GetRestaurantStatusClient(service,
                                         networkConfiguration.getApiAuthorizationHeader(),
                                         retrofitObservableStorage);
  }
}
