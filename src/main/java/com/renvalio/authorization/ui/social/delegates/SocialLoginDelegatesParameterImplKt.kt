/*
 * Turns provider configs into a map from login type to delegate. Each config's type picks the
 * Facebook or Google factory, and every delegate's result callback is wired to post into the
 * shared live data.
 */
package com.renvalio.authorization.ui.social.delegates

import androidx.lifecycle.MutableLiveData
import com.renvalio.authorization.api.config.SocialProviderConfig
import com.renvalio.utilities.livedata.SingleLiveEvent

private fun createDelegate(
    socialProviderConfig: SocialProviderConfig,
    data: MutableLiveData<SingleLiveEvent<SocialLoginResult>>,
    facebookDelegateFactory: (SocialProviderConfig) -> FacebookSocialLoginDelegate,
    googleDelegateFactory: (SocialProviderConfig) -> GoogleSocialLoginDelegate
): SocialLoginDelegate {
    // As an expression this when must be exhaustive, so adding a SocialLoginType constant requires
    // a new branch here.
    return when (getSocialLoginType(socialProviderConfig)) {
        SocialLoginType.FACEBOOK -> facebookDelegateFactory(socialProviderConfig)
        SocialLoginType.GOOGLE -> googleDelegateFactory(socialProviderConfig)
    }.apply {
        // Forward each result event of the delegate to the live data
        onResultEvent = { socialLoginResult ->
            @Suppress("UNCHECKED_CAST")
            data.value = socialLoginResult as SingleLiveEvent<SocialLoginResult>
        }
    }
}

internal fun createDelegatesMap(
    socialProviderConfigs: List<SocialProviderConfig>,
    data: MutableLiveData<SingleLiveEvent<SocialLoginResult>>,
    facebookDelegateFactory: (SocialProviderConfig) -> FacebookSocialLoginDelegate,
    googleDelegateFactory: (SocialProviderConfig) -> GoogleSocialLoginDelegate
): Map<SocialLoginType, SocialLoginDelegate> {
    // If two configs share a type, toMap keeps the later delegate, though both were built and
    // wired to data. An empty list gives an empty map.
    return socialProviderConfigs.map {
        getSocialLoginType(it) to createDelegate(it, data, facebookDelegateFactory, googleDelegateFactory)
    }.toMap()
}

/**
 * Upper-cases the type name to match the enum, so a name "google" gives GOOGLE. A name with no
 * matching constant makes valueOf throw IllegalArgumentException.
 */
private fun getSocialLoginType(socialProviderConfig: SocialProviderConfig) =
    SocialLoginType.valueOf(socialProviderConfig.type.name.uppercase())

/**
 * OAuth scopes used for the hard-coded UK Facebook config.
 */
internal val defaultScopes = arrayListOf("openid", "mobile_scope", "offline_access")
