/*
 * Fetches a client token on the IO context. It calls the token service with the path root,
 * authorization header and form fields from the injected params, awaits the deferred response, and
 * passes a successful body to the domain mapper. A failed status, a body the mapper rejects, or
 * any thrown exception all reach the caller as null.
 */
package com.renvalio.authorization.api.kong

import com.renvalio.authorization.api.kong.service.KongTokenService
import com.renvalio.authorization.api.kong.service.model.domain.DomainKongToken
import com.renvalio.authorization.api.kong.service.model.mapper.ApiKongTokenToDomainMapper
import com.renvalio.authorization.api.kong.service.model.request.ClientRequestParams
import com.renvalio.configuration.coroutines.CoroutineContexts
import kotlinx.coroutines.withContext

class KongTokenServiceClient(
    private val kongTokenService: KongTokenService,
    private val kongTokenRequestParams: ClientRequestParams,
    private val domainMapper: ApiKongTokenToDomainMapper,
    private val coroutineContexts: CoroutineContexts
) {

    suspend fun getClientToken(): DomainKongToken? = withContext(coroutineContexts.io) {
        try {
            val response = kongTokenService.getClientTokenAsync(
                kongTokenRequestParams.getPathRoot(),
                kongTokenRequestParams.getAuthorisation(),
                kongTokenRequestParams.getFieldMapParams()
            ).await()

            if (response.isSuccessful) {
                domainMapper.map(response.body())
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
