/*
 * Supplies the social login delegates parameter for dependency injection, building its
 * implementation from the injected account repository, social tracker and country code plus the
 * default coroutine contexts.
 */
package com.renvalio.authorization.ui.social.di

import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.social.SocialTracker
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegatesParameter
import com.renvalio.authorization.ui.social.delegates.SocialLoginDelegatesParameterImpl
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import dagger.Module
import dagger.Provides

@Module
object SocialLoginModule {

    /**
     * With no scope annotation, Dagger calls this for each injection, so every consumer gets a new
     * instance.
     */
    @Provides
    fun providesSocialLoginDelegatesParameter(
        accountRepository: AccountRepository,
        socialTracker: SocialTracker,
        countryCode: CountryCode
    ): SocialLoginDelegatesParameter =
        SocialLoginDelegatesParameterImpl(
            DefaultCoroutineContexts,
            accountRepository,
            socialTracker,
            countryCode
        )
}
