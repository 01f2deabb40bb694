/*
 * Stores the Retrofit 2 basket service, the authorization header value and the observable storage
 * given to its constructor. RxBasket declares no methods, so this class exposes none, makes no
 * request and only holds these values.
 */
package com.renvalio.api.clients;

import com.renvalio.api.RxBasket;
import com.renvalio.api.clients.api.RxBasketService;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

public class RxBasketClient implements RxBasket {

    private final RxBasketService rxBasketService;
    private final String authorizationHeader;
    private final RetrofitObservableStorage retrofitObservableStorage;

    public RxBasketClient(RxBasketService rxBasketService, String authorizationHeader,
                          RetrofitObservableStorage retrofitObservableStorage) {
        this.rxBasketService = rxBasketService;
        this.authorizationHeader = authorizationHeader;
        this.retrofitObservableStorage = retrofitObservableStorage;
    }
}
