/*
 * Turns one response into exactly one response holding only the restaurants FilterOpenRestaurants
 * accepts, in their original order.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.SerpResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object FetchAndFilterRestaurants : Function<SerpResponse, ObservableSource<out SerpResponse>> {

    /**
     * An empty or fully rejected list still yields one response with an empty restaurant list.
     */
    override fun apply(serpResponse: SerpResponse): ObservableSource<out SerpResponse> =
        Observable.fromIterable(serpResponse.restaurants)
            .filter(FilterOpenRestaurants)
            .toList()
            .toObservable()
            .map(ToFilteredSerpResponse(serpResponse))
}
