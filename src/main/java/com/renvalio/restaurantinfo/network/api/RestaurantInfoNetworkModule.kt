package com.renvalio.restaurantinfo.network.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.configuration.network.NetworkConfiguration
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal object RestaurantInfoNetworkModule {

    /**
     * The manifest is fetched by full URL, so the shared Retrofit's base URL is never used.
     */
    @Provides
    @JvmName("providesRestaurantInfoService\$restaurant_info_renvalioRelease")
    internal fun providesRestaurantInfoService(retrofit: Retrofit): RestaurantInfoService =
        retrofit.create(RestaurantInfoService::class.java)

    /**
     * The hygiene CDN gets a Retrofit of its own on the shared client.
     */
    @Provides
    @JvmName("providesHygieneService\$restaurant_info_renvalioRelease")
    internal fun providesHygieneService(
        networkConfiguration: NetworkConfiguration,
        okHttpClient: OkHttpClient
    ): HygieneService = Retrofit.Builder()
        .baseUrl(networkConfiguration.hygieneRatingsCdnUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(HygieneService::class.java)
}
