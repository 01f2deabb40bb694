/*
 * Dagger module that supplies the two reviews Retrofit services and a network Executor.
 * ReviewsService is built from a copy of the injected Retrofit with its base URL changed to
 * kongApiUrl. ReviewsLegacyService uses the injected Retrofit and its base URL unchanged.
 */
package com.renvalio.reviews.network.api

import com.renvalio.configuration.network.NetworkConfiguration
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Retrofit

@Module
internal object ReviewsNetworkModule {

    @Provides
    @JvmName("providesReviewsService\$reviews_renvalioRelease")
    internal fun providesReviewsService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration
    ): ReviewsService = retrofit
        .newBuilder()
        .baseUrl(networkConfiguration.kongApiUrl)
        .build()
        .create(ReviewsService::class.java)

    @Provides
    @JvmName("providesReviewsLegacyService\$reviews_renvalioRelease")
    internal fun providesReviewsLegacyService(retrofit: Retrofit): ReviewsLegacyService = retrofit.create(
        ReviewsLegacyService::class.java)

    @Provides
    @JvmName("providesNetworkExecutor\$reviews_renvalioRelease")
    internal fun providesNetworkExecutor(): Executor {
        return sharedNetworkExecutor
    }

    /**
     * Created on first use and then reused, so every injection of the Executor shares one pool of
     * three threads.
     */
    private val sharedNetworkExecutor: Executor by lazy { Executors.newFixedThreadPool(3) }

}
