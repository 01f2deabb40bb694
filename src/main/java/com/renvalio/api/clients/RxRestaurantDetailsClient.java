/*
 * Holds the Retrofit 2 restaurant details service, the authorization header value and the
 * observable storage passed in at construction. RxGetRestaurantDetails declares no methods, so
 * this class offers none and sends no request; it only carries these values to its receivers.
 */
package com.renvalio.api.clients;

import com.renvalio.api.RxGetRestaurantDetails;
import com.renvalio.api.clients.api.RxRestaurantDetailsService;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

public class RxRestaurantDetailsClient implements RxGetRestaurantDetails {

    private final RxRestaurantDetailsService rxRestaurantDetailsService;
    private final String authorizationHeader;
    private final RetrofitObservableStorage retrofitObservableStorage;

    public RxRestaurantDetailsClient(RxRestaurantDetailsService rxRestaurantDetailsService, String authorizationHeader,
                                     RetrofitObservableStorage retrofitObservableStorage) {
        this.rxRestaurantDetailsService = rxRestaurantDetailsService;
        this.authorizationHeader = authorizationHeader;
        this.retrofitObservableStorage = retrofitObservableStorage;
    }
}
