/*
 * Converts the nullable API response into a domain token. It returns null unless the response
 * exists, has a non-blank access token and token type, and carries an expiry.
 */
package com.renvalio.authorization.api.kong.service.model.mapper

import com.renvalio.authorization.api.kong.service.model.api.ApiKongTokenResponse
import com.renvalio.authorization.api.kong.service.model.domain.DomainKongToken

class ApiKongTokenToDomainMapper {

    fun map(apiKongTokenResponse: ApiKongTokenResponse?): DomainKongToken? {
        if (apiKongTokenResponse == null) return null

        val accessToken = apiKongTokenResponse.accessToken
        val expiresIn = apiKongTokenResponse.expiresIn
        val tokenType = apiKongTokenResponse.tokenType

        // isNullOrBlank lets both strings smart-cast to non-null below; an expiry of zero or below
        // still passes.
        if (accessToken.isNullOrBlank()
            || expiresIn == null
            || tokenType.isNullOrBlank()) {
            return null
        }

        return DomainKongToken(
            clientToken = accessToken,
            expiresIn = expiresIn,
            tokenType = tokenType
        )
    }
}
