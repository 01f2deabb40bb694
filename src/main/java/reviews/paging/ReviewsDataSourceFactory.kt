/*
 * Creates a fresh paging source for one restaurant's reviews each time the paging library asks for
 * one. It publishes the newest source in latestDataSource so callers can follow that source's
 * network state and call retry on it.
 */
package reviews.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.renvalio.reviews.network.api.ReviewsService
import connectivity.ConnectivityChecker
import java.util.concurrent.Executor
import country.CountryCode
import reviewsmodel.Review
import crashlogging.CrashLogger

class ReviewsDataSourceFactory(
    private val reviewsService: ReviewsService,
    private val countryCode: CountryCode,
    private val restaurantId: String,
    private val retryExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val crashLogger: CrashLogger
) : DataSource.Factory<String, Review>() {
    val latestDataSource = MutableLiveData<ReviewsPagingSource>()
    override fun create(): DataSource<String, Review> {
        val source = ReviewsPagingSource(
            reviewsService,
            countryCode,
            restaurantId,
            retryExecutor,
            connectivityChecker,
            crashLogger
        )
        // postValue is used because create may run off the main thread; the value updates later,
        // so latestDataSource.value can briefly still hold the previous source.
        latestDataSource.postValue(source)

        return source
    }
}
