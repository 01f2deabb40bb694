/*
 * Builds CardAnalytics from the graph's EventLogger; the provider is unscoped, so each injection
 * gets a new instance.
 */
package com.renvalio.offers.di

import com.renvalio.analytics.EventLogger
import com.renvalio.offers.analytics.CardAnalytics
import dagger.Module
import dagger.Provides

@Module
internal object OffersAnalyticsModule {

    @Provides
    fun provideOffersAnalytics(eventLogger: EventLogger): CardAnalytics = CardAnalytics(eventLogger)
}
