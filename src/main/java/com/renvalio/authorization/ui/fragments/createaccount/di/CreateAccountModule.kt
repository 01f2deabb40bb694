/*
 * Tells Dagger how to build GdprResolver from the country code, the consumer repository, the
 * coroutine contexts and the marketing opt-in feature.
 */
package com.renvalio.authorization.ui.fragments.createaccount.di

import com.renvalio.authorization.ui.gdpr.GdprResolver
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.experiment.fullstack.MarketingOptInFeature
import dagger.Module
import dagger.Provides

@Module
internal object CreateAccountModule {

    /**
     * Unscoped, so each request constructs a new resolver.
     */
    @Provides
    fun providesGdprResolver(
        countryCode: CountryCode,
        consumerRepository: ConsumerRepository,
        coroutineContexts: CoroutineContexts,
        marketingOptInFeature: MarketingOptInFeature
    ) = GdprResolver(countryCode, consumerRepository, coroutineContexts, marketingOptInFeature)
}
