/*
 * Builds a paged, observable list of reviews for one restaurant. getReviews creates a data source
 * factory and wraps it in a LivePagedListBuilder whose page loads run on the network executor. It
 * also exposes the current source's network state and a retry action that targets whichever source
 * is live. Page size and prefetch distance are read from the migration feature flag each time
 * getReviews runs, so a flag change only affects lists built afterwards.
 */
package com.renvalio.reviews.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.renvalio.configuration.CountryCode
import com.renvalio.experiment.fullstack.GlobalReviewsKongMigrationFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.reviews.network.api.ReviewsLegacyService
import com.renvalio.reviews.network.api.ReviewsService
import com.renvalio.utilities.ConnectivityChecker
import java.util.concurrent.Executor
import javax.inject.Inject

class ReviewsRepository @Inject constructor(
    private val reviewsService: ReviewsService,
    private val reviewsLegacyService: ReviewsLegacyService,
    private val countryCode: CountryCode,
    private val networkExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val crashLogger: CrashLogger,
    private val globalReviewsKongMigrationFeature: GlobalReviewsKongMigrationFeature
) {

    fun getReviews(restaurantId: String): Reviews {
        val sourceFactory = ReviewsDataSourceFactory(
            reviewsService,
            reviewsLegacyService,
            countryCode,
            restaurantId,
            networkExecutor,
            connectivityChecker,
            crashLogger,
            globalReviewsKongMigrationFeature)

        // With the flag on, pages and the first load are 30 items with a prefetch distance of 30;
        // with it off, they are 10 items with a prefetch of 20. Placeholders are off, so the list
        // grows only as pages arrive.
        val reviewsConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize)
            .setPrefetchDistance(prefetchDistance)
            .build()

        val reviewPagedList = LivePagedListBuilder(sourceFactory, reviewsConfig)
            .setFetchExecutor(networkExecutor)
            .build()

        // switchMap re-subscribes whenever the factory publishes a new data source, so observers
        // always see the state of the source currently in use.
        val networkState: LiveData<PagingNetworkState> =
            sourceFactory.sourceLiveData.switchMap { it.networkState }

        // The source is looked up when retry is invoked, not when it is created; if no source has
        // been published yet, the call does nothing.
        val retry: () -> Unit = {
            sourceFactory.sourceLiveData.value?.retryFailedCall()
        }
        return Reviews(reviewPagedList, networkState, retry)
    }

    private val pageSize: Int
        get() = if (globalReviewsKongMigrationFeature.isFeatureEnabled) 30 else 10

    private val prefetchDistance: Int
        get() = if (globalReviewsKongMigrationFeature.isFeatureEnabled) 30 else 20

    companion object
}
