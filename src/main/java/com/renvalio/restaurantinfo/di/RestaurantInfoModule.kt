package com.renvalio.restaurantinfo.di

import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

@Module
internal object RestaurantInfoModule {

    /**
     * The device's zone decides which day is today in the opening times.
     */
    @Provides
    @JvmName("providesClock\$restaurant_info_renvalioRelease")
    internal fun providesClock(): Clock = Clock.systemDefaultZone()
}
