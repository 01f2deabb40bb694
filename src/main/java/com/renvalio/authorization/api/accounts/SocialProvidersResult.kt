/*
 * Outcome of loading the social providers: a list of their configs, Empty, or an Error without
 * detail.
 */
package com.renvalio.authorization.api.accounts

import com.renvalio.authorization.api.config.SocialProviderConfig

sealed class SocialProvidersResult {
    data class Success(val listOfSocialProviderConfig: List<SocialProviderConfig>) : SocialProvidersResult()
    object Empty : SocialProvidersResult()
    object Error : SocialProvidersResult()
}
