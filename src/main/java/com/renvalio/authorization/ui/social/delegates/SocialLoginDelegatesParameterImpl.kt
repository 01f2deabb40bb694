/*
 * Builds the social login delegates for the current country. For UK it uses one fixed Facebook
 * config; for any other country it asks the account repository, all on the IO context. It then
 * passes the configs and the injected factories to createDelegatesMap. The default factories give
 * each delegate the shared tracker, and the Facebook one also sets the Facebook SDK application id
 * first.
 */
package com.renvalio.authorization.ui.social.delegates

import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookSdk
import com.renvalio.authorization.api.accounts.SocialProvidersResult
import com.renvalio.authorization.api.config.SocialProviderConfig
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.social.SocialTracker
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.utilities.livedata.SingleLiveEvent
import kotlinx.coroutines.withContext

/**
 * socialTracker is only a constructor parameter, used by the default factory lambdas. A caller
 * that passes its own factories decides how delegates are built.
 */
class SocialLoginDelegatesParameterImpl(
    private val coroutineContexts: CoroutineContexts,
    private val accountRepository: AccountRepository,
    socialTracker: SocialTracker,
    private val countryCode: CountryCode,
    // Lambda which creates a FacebookSocialLoginDelegate
    private val facebookDelegateFactory:
            (SocialProviderConfig) -> FacebookSocialLoginDelegate = { facebookSocialProviderConfig ->
        createFacebookDelegate(facebookSocialProviderConfig, socialTracker)
    },
    // Lambda which creates a GoogleSocialLoginDelegate
    private val googleDelegateFactory:
            (SocialProviderConfig) -> GoogleSocialLoginDelegate = { googleSocialProviderConfig ->
        createGoogleDelegate(googleSocialProviderConfig, socialTracker)
    }
) : SocialLoginDelegatesParameter {

    /**
     * Gets the required social provider data and creates a map of [SocialLoginType] to [SocialLoginDelegate]
     */
    override suspend fun initSocialLoginDelegates(
        data: MutableLiveData<SingleLiveEvent<SocialLoginResult>>
    ): Map<SocialLoginType, SocialLoginDelegate> = withContext(coroutineContexts.io) {
        // Only UK skips the repository call, so for every other country the set of delegates
        // depends on what the API returns.
        val socialProviderConfigs = when (countryCode) {
            CountryCode.UK -> ukProviderConfigs()
            else -> getApiBackedSocialConfig()
        }
        createDelegatesMap(
            socialProviderConfigs,
            data,
            facebookDelegateFactory,
            googleDelegateFactory
        )
    }

    // Empty and Error both become an empty list, so the caller gets an empty delegate map in those
    // cases.
    private suspend fun getApiBackedSocialConfig(): List<SocialProviderConfig> {
        return when (val socialProvidersResult = accountRepository.getSocialProviders()) {
            is SocialProvidersResult.Success -> socialProvidersResult.listOfSocialProviderConfig
            SocialProvidersResult.Empty, SocialProvidersResult.Error -> emptyList()
        }
    }

    /**
     * UK uses a hard-coded Facebook config instead of asking the API
     */
    private fun ukProviderConfigs(): List<SocialProviderConfig> {
        // The list holds a single config, so UK ends up with exactly one delegate.
        return listOf(
            SocialProviderConfig.FacebookSocialProviderConfig(CountryCode.UK, UK_FACEBOOK_CLIENT_ID, defaultScopes)
        )
    }

    companion object {
        private fun createGoogleDelegate(
            socialProviderConfig: SocialProviderConfig,
            socialTracker: SocialTracker
        ): GoogleSocialLoginDelegate {
            return GoogleSocialLoginDelegate(socialProviderConfig, socialTracker)
        }

        private fun createFacebookDelegate(
            socialProviderConfig: SocialProviderConfig,
            socialTracker: SocialTracker
        ): FacebookSocialLoginDelegate {
            // Runs before the delegate is constructed, so the SDK already has this config's client
            // id. If several Facebook configs are built, the last call wins.
            FacebookSdk.setApplicationId(socialProviderConfig.clientId)
            return FacebookSocialLoginDelegate(socialProviderConfig, socialTracker)
        }
    }
}

/**
 * Client id for the hard-coded UK Facebook config, also passed to FacebookSdk.setApplicationId by
 * the default factory.
 */
private const val UK_FACEBOOK_CLIENT_ID = "YOUR_FACEBOOK_APP_ID"
