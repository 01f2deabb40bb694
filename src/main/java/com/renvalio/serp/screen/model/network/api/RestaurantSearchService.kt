package com.renvalio.serp.screen.model.network.api

import com.renvalio.network.KotlinXSerialization
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurantsResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Restaurant search on kongApiUrl. The whole Response is returned so the client can read the
 * conversation id header; a null dish or Accept-Language is left out of the request.
 */
internal interface RestaurantSearchService {

    @KotlinXSerialization
    @GET(GET_RESTAURANTS_BY_POSTCODE_ENDPOINT)
    fun getRestaurants(
        @Path(POSTCODE_PARAM) postcode: String,
        @Query(DISH_PARAM) dish: String?,
        @Header("Accept-Language") acceptLanguageHeaderValue: String?
    ): Observable<Response<ApiRestaurantsResponse>>

    @KotlinXSerialization
    @GET(GET_RESTAURANTS_BY_LATLONG_ENDPOINT)
    fun getRestaurantsByLatLng(
        @Query(LATITUDE_PARAM) latitude: Double,
        @Query(LONGITUDE_PARAM) longitude: Double,
        @Header("Accept-Language") acceptLanguageHeaderValue: String?
    ): Observable<Response<ApiRestaurantsResponse>>

    companion object {
        const val POSTCODE_PARAM = "postcode"
        const val DISH_PARAM = "dish"
        const val LATITUDE_PARAM = "latitude"
        const val LONGITUDE_PARAM = "longitude"

        const val GET_RESTAURANTS_BY_POSTCODE_ENDPOINT = "restaurants/bypostcode/{$POSTCODE_PARAM}"
        const val GET_RESTAURANTS_BY_LATLONG_ENDPOINT = "restaurants/bylatlong"
    }
}
