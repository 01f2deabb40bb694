/*
 * Builds the real token request values once, at construction. The Basic authorization header comes
 * from the configured client ID, the path root is chosen by country, and the form fields request
 * client credentials. The getters return these stored values, so a missing client ID makes
 * construction throw rather than failing later.
 */
package com.renvalio.authorization.api.kong.service.model.request

import android.util.Base64
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig

class KongTokenRequestParams(
    dynamicConfig: DynamicConfig,
    countryCode: CountryCode
) : ClientRequestParams {

    private val authorisation: String = buildBasicAuthorisation(dynamicConfig.kongClientId)

    private val pathRoot: String = when (countryCode) {
        CountryCode.UK -> "identity"
        else -> "auth"
    }

    /**
     * The getter returns this same mutable map instance each time, so a change made by one caller
     * is seen by every later request.
     */
    private val fieldMapParams: HashMap<String, String> = hashMapOf(
        "grant_type" to "client_credentials",
        "scope" to "consumer_apis"
    )

    override fun getAuthorisation(): String {
        return authorisation
    }

    override fun getPathRoot(): String {
        return pathRoot
    }

    override fun getFieldMapParams(): HashMap<String, String> {
        return fieldMapParams
    }

    private fun buildBasicAuthorisation(clientId: String?): String {
        val authorisation = clientId ?: throw IllegalStateException(
            "Kong Client ID is required for SmartGateway connection (check your AndroidManifest.xml"
        )
        val encodedAuthorisation =
            Base64.encodeToString(authorisation.toByteArray(), Base64.NO_WRAP)
        return "Basic $encodedAuthorisation"
    }
}
