/*
 * Paging DataSource.Factory that builds a fresh ReviewsDataSource for one restaurant each time the
 * Paging library asks for a source, for example after the current one is invalidated. Every source
 * gets the same services, country code, executor and feature flag. sourceLiveData publishes the
 * newest source, so observers can reach its networkState and retryFailedCall.
 */
package com.renvalio.reviews.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.renvalio.configuration.CountryCode
import com.renvalio.experiment.fullstack.GlobalReviewsKongMigrationFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.reviews.model.Review
import com.renvalio.reviews.network.api.ReviewsLegacyService
import com.renvalio.reviews.network.api.ReviewsService
import com.renvalio.utilities.ConnectivityChecker
import java.util.concurrent.Executor

class ReviewsDataSourceFactory(
    private val reviewsService: ReviewsService,
    private val reviewsLegacyService: ReviewsLegacyService,
    private val countryCode: CountryCode,
    private val restaurantId: String,
    private val retryExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val crashLogger: CrashLogger,
    private val globalReviewsKongMigrationFeature: GlobalReviewsKongMigrationFeature
) : DataSource.Factory<Int, Review>() {

    /**
     * Always holds the most recently created source; older, invalidated sources are replaced.
     */
    val sourceLiveData = MutableLiveData<ReviewsDataSource>()

    override fun create(): DataSource<Int, Review> {
        val source = ReviewsDataSource(
            reviewsService,
            reviewsLegacyService,
            countryCode,
            restaurantId,
            retryExecutor,
            connectivityChecker,
            crashLogger,
            globalReviewsKongMigrationFeature
        )
        // Uses postValue because create may be called off the main thread, so observers see the
        // new source asynchronously.
        sourceLiveData.postValue(source)
        return source
    }

}
