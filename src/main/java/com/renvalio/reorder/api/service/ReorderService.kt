package com.renvalio.reorder.api.service

import com.renvalio.reorder.api.model.ReorderResponse
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The smart gateway reorder: copies the basket of a past order into a new basket. Served from
 * kongApiUrl, with the tenant in the path.
 */
interface ReorderService {
    @Headers("Requires-Bearer-Auth: true")
    @POST("baskets/{tenant}/{basketId}/reorder")
    suspend fun reorder(
        @Path("tenant") tenant: String,
        @Path("basketId") basketId: String
    ): ReorderResponse
}
