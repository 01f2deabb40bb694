package com.renvalio.cuisines.api

import com.renvalio.cuisines.api.model.CuisinesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The cuisines served in an area, on kongApiUrl; outside the UK the home screen shows these
 * instead of the home content feed.
 */
interface CuisineService {

    @GET(GET_CUISINES_BY_POSTCODE_ENDPOINT)
    fun getCuisines(
        @Path(POSTCODE_PARAM) searchTerm: String?,
        @Header("Accept-Language") acceptLanguageHeaderValue: String?
    ): Call<CuisinesResponse>

    @GET(GET_CUISINES_BY_LATLONG_ENDPOINT)
    fun getCuisinesByLatLng(
        @Query(LATITUDE_PARAM) latitude: Double,
        @Query(LONGITUDE_PARAM) longitude: Double,
        @Header("Accept-Language") acceptLanguageHeaderValue: String?
    ): Call<CuisinesResponse>

    companion object {
        const val POSTCODE_PARAM = "postcode"
        const val LATITUDE_PARAM = "latitude"
        const val LONGITUDE_PARAM = "longitude"

        const val GET_CUISINES_BY_POSTCODE_ENDPOINT = "cuisines/bypostcode/{$POSTCODE_PARAM}"
        const val GET_CUISINES_BY_LATLONG_ENDPOINT = "cuisines/bylatlong"
    }
}
