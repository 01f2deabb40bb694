/*
 * Retrofit call that fetches an ApplicationVersion with GET from the android path named by
 * fileName.
 */
package com.renvalio.appsupport.version.api.client

import com.renvalio.appsupport.version.api.client.model.ApplicationVersion
import retrofit2.http.GET
import retrofit2.http.Path

interface ApplicationVersionService {

    @GET("/android/{fileName}")
    suspend fun getInformation(@Path(value = "fileName") fileName: String): ApplicationVersion
}
