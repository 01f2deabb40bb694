package com.renvalio.home.api

import com.renvalio.home.api.model.HomeContentResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API that fetches personalised home content, either by postcode in the URL path or by
 * latitude and longitude query parameters. Both calls send the Personalisation: true header and an
 * optional Accept-Language. They return a Call, so the caller chooses to execute or enqueue it.
 */
interface HomeContentervice {

    @Headers("Personalisation: true")
    @GET(GET_RESTAURANTS_BY_ENDPOINT)
    fun getHomeContent(
        @Path(POSTCODE_PARAM) searchQuery: String?,
        @Header("Accept-Language") acceptLanguageHeaderValue: String?
    ): Call<HomeContentResponse>

    @Headers("Personalisation: true")
    @GET(GET_RESTAURANTS_BY_LATLONG_ENDPOINT)
    fun getHomeContent(
        @Query(LATITUDE_PARAM) latitude: Double,
        @Query(LONGITUDE_PARAM) longitude: Double,
        @Header("Accept-Language") acceptLanguageHeaderValue: String?
    ): Call<HomeContentResponse>

    companion object {

        // This same name fills the path template and the @Path annotation, so the two always
        // match.
        const val POSTCODE_PARAM = "postcode"

        // For example, postcode "AB1" requests restaurants/bypostcode/AB1.
        const val GET_RESTAURANTS_BY_ENDPOINT =
            "restaurants/bypostcode/{$POSTCODE_PARAM}"

        // The coordinates are appended as ?latitude=…&longitude=… by the @Query parameters.
        const val GET_RESTAURANTS_BY_LATLONG_ENDPOINT =
            "restaurants/bylatlong"

        const val LATITUDE_PARAM = "latitude"
        const val LONGITUDE_PARAM = "longitude"
    }
}
