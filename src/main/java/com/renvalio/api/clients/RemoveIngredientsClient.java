/*
 * Keeps the Retrofit 2 remove-ingredients service, the authorization header value and the
 * observable storage passed to its constructor. It implements RemoveIngredients, which declares no
 * methods, so an instance only carries these values and sends no request itself.
 */
package com.renvalio.api.clients;

import com.renvalio.api.RemoveIngredients;
import com.renvalio.api.clients.api.RemoveIngredientsService;
import com.renvalio.utilities.api.clients.retrofit.RetrofitObservableStorage;

public class RemoveIngredientsClient implements RemoveIngredients {

    private final RetrofitObservableStorage retrofitObservableStorage;
    private final RemoveIngredientsService removeIngredientsService;
    private final String authorizationHeader;

    public RemoveIngredientsClient(RetrofitObservableStorage retrofitObservableStorage,
                                   RemoveIngredientsService removeIngredientsService, String authorizationHeader) {
        this.retrofitObservableStorage = retrofitObservableStorage;
        this.removeIngredientsService = removeIngredientsService;
        this.authorizationHeader = authorizationHeader;
    }
}
