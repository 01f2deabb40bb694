package com.renvalio.authorization.api.authorize.service

import com.renvalio.authorization.api.authorize.service.model.AuthorizationResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The OpenID token endpoint. It returns a Call rather than suspending, because the client reads
 * the error body of a 400 or 401 itself.
 */
interface AuthorizationService {

    /**
     * pathPrefix is "identity" in the UK and "auth" elsewhere. A null recaptchaAnswer leaves the
     * header out.
     */
    @FormUrlEncoded
    @POST("{pathPrefix}/connect/token")
    fun connect(
        @Path("pathPrefix") pathPrefix: String,
        @Header("Authorization") authorization: String,
        @Header("X-Recaptcha-Answer") recaptchaAnswer: String?,
        @FieldMap params: Map<String, String>
    ): Call<AuthorizationResponse>
}
