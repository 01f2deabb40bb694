/*
 * Supplies a UTC system clock to the graph; including this module also pulls in the card analytics
 * provider.
 */
package com.renvalio.offers.di

import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

@Module(includes = [OffersAnalyticsModule::class])
internal object OfferProviderModule {

    @Provides
    @JvmName("providesClock\$offers_renvalioRelease")
    internal fun providesClock(): Clock = Clock.systemUTC()
}
