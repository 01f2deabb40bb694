/*
 * Describes the social sign-in providers a country can offer: each variant pairs a country code,
 * client id and scopes with a fixed grant type.
 */
package com.renvalio.authorization.api.config

import com.renvalio.authorization.api.GrantType
import com.renvalio.configuration.CountryCode

/**
 * Each subclass fixes type, so callers can read it from any variant without matching on the
 * subclass.
 */
sealed class SocialProviderConfig(
    open val countryCode: CountryCode,
    val type: GrantType,
    open val clientId: String,
    open val scopes: List<String>
) {
    data class FacebookSocialProviderConfig(
        override val countryCode: CountryCode,
        override val clientId: String,
        override val scopes: List<String>
    ): SocialProviderConfig(countryCode, GrantType.Facebook, clientId, scopes)
    data class GoogleSocialProviderConfig(
        override val countryCode: CountryCode,
        override val clientId: String,
        override val scopes: List<String>
    ): SocialProviderConfig(countryCode, GrantType.Google, clientId, scopes)
}
