/*
 * Builds a LiveData paged list of one restaurant's reviews from a new data source factory per
 * listing, fetched on networkExecutor. It pairs the list with the network state of whichever
 * source is latest and a retry aimed at that source.
 */
package reviews.paging

import androidx.paging.LivePagedListBuilder
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.renvalio.reviews.network.api.ReviewsService
import connectivity.ConnectivityChecker
import java.util.concurrent.Executor
import country.CountryCode
import crashlogging.CrashLogger

class ReviewsRepository(
    private val reviewsService: ReviewsService,
    private val countryCode: CountryCode,
    private val networkExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val crashLogger: CrashLogger
) {
    companion object {
        const val PAGE_SIZE = 8
    }

    fun createListing(
        restaurantId: String
    ): Reviews {
        val sourceFactory = ReviewsDataSourceFactory(
            reviewsService,
            countryCode,
            restaurantId,
            networkExecutor,
            connectivityChecker,
            crashLogger
        )

        // Page size, prefetch distance and initial load are all 30 with no placeholders, so the
        // first request asks for 30 reviews and the next page is requested once the user scrolls
        // within 30 items of the end.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(30)
            .setPrefetchDistance(30)
            .setInitialLoadSizeHint(30)
            .build()

        val livePagedList = LivePagedListBuilder(sourceFactory, pagedListConfig)
            .setFetchExecutor(networkExecutor)
            .build()

        // switchMap moves observers to the new source's state whenever the factory creates another
        // source, so only the current source's state is seen.
        val networkState = sourceFactory.latestDataSource.switchMap {
            it.networkState
        }

        return Reviews(livePagedList, networkState, {
            // Retry goes to the latest source and does nothing if no source has been created yet.
            sourceFactory.latestDataSource.value?.retry()
        })
    }
}
