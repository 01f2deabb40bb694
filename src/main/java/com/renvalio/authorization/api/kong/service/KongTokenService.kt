package com.renvalio.authorization.api.kong.service

import com.renvalio.authorization.api.kong.service.model.api.ApiKongTokenResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The client-credentials token for the Kong gateway, from the same token endpoint as the login.
 */
interface KongTokenService {

    @FormUrlEncoded
    @POST("{pathRoot}/connect/token")
    fun getClientTokenAsync(
        @Path("pathRoot") pathRoot: String,
        @Header("Authorization") authorisation: String,
        @FieldMap params: HashMap<String, String>
    ): Deferred<Response<ApiKongTokenResponse>>
}
