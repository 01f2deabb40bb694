/*
 * Creates Retrofit services for cuisines and home content. Each one copies the shared Retrofit
 * instance and points the copy at the configured Kong API base URL.
 */
package com.renvalio.home.di

import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.cuisines.api.CuisineService
import com.renvalio.di.FeatureScope
import com.renvalio.home.api.HomeContentervice

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
object HomeModule {

    /**
     * Unscoped, so every injection builds a new Retrofit copy and service; the home content
     * service below is kept once per feature scope.
     */
    @Provides
    fun providesCuisinesKongService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration
    ): CuisineService =
        retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(CuisineService::class.java)

    @Provides
    @FeatureScope
    @JvmName("providesRecommendedRestaurantKongService\$home_renvalioRelease")
    internal fun providesRecommendedRestaurantKongService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration
    ): HomeContentervice =
        retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(HomeContentervice::class.java)
}
