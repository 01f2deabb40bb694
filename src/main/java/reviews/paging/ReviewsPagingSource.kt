/*
 * Loads a restaurant's reviews page by page, keyed by a cursor, calling the service synchronously
 * on the paging library's fetch thread. Each load posts LoadingState, then LoadedState on success
 * or an ErrorState on failure. A failure also stores a closure that repeats the same load, and
 * retry runs it once on retryExecutor. Paging is forward only: the first page has no previous key,
 * loadBefore does nothing, and a null next cursor ends the list.
 */
package reviews.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renvalio.reviews.network.api.ReviewsService
import connectivity.ConnectivityChecker
import java.io.IOException
import java.util.concurrent.Executor
import country.CountryCode
import countryformatting.CountryCodeFormatter
import retrofit2.Call
import reviewserrors.ReviewsError
import reviewsmodel.Review
import reviewsmodel.ReviewsResponse
import crashlogging.CrashLogger

class ReviewsPagingSource(
    private val reviewsService: ReviewsService,
    private val countryCode: CountryCode,
    private val restaurantId: String,
    private val retryExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val crashLogger: CrashLogger
) : PageKeyedDataSource<String, Review>() {
    val networkState = MutableLiveData<NetworkState>()

    /**
     * Holds at most one pending load; each new failure overwrites it.
     */
    private var retryAction: (() -> Unit)? = null

    private fun fetchReviews(cursor: String?, pageSize: Int): Call<ReviewsResponse> {
        val countryCode = CountryCodeFormatter.format(countryCode)
        return reviewsService.getReviews(countryCode, restaurantId, cursor, pageSize)
    }

    fun retry() {
        // The action is cleared before it runs, so a second retry call made before the load fails
        // again does nothing.
        retryAction?.let {
            retryAction = null
            retryExecutor.execute { it.invoke() }
        }
    }

    private fun retryLoadAfter(params: LoadParams<String>, callback: LoadCallback<String, Review>, error: ReviewsError) {
        retryAction = {
            loadAfter(params, callback)
        }
        networkState.postValue(ErrorState(error))
    }

    private fun retryLoadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Review>, error: ReviewsError) {
        retryAction = {
            loadInitial(params, callback)
        }
        networkState.postValue(ErrorState(error))
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Review>) {
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Review>) {
        networkState.postValue(LoadingState)
        // With no connection no request is made and the callback is not called, so the list waits
        // until retry repeats the load.
        if (!connectivityChecker.isConnected()) {
            retryLoadAfter(params, callback, ReviewsError.NO_INTERNET)
            crashLogger.log(Exception("no internet connection trying to load reviews"))
            return
        }
        val call = fetchReviews(params.key, params.requestedLoadSize)
        try {
            // execute blocks, which works only because the paging library calls this on its fetch
            // executor.
            val response = call.execute()
            if (response.isSuccessful) {
                networkState.postValue(LoadedState)
                val reviewsResult = response.body()
                // A missing body gives an empty page and a null next key, which ends paging.
                val reviews = reviewsResult?.reviews ?: emptyList()
                val nextKey = reviewsResult?.pagination?.cursor?.next
                callback.onResult(reviews, nextKey)
            } else {
                retryLoadAfter(params, callback, ReviewsError.ERROR_LOADING_REVIEWS)
            }
        } catch (e: IOException) {
            retryLoadAfter(params, callback, ReviewsError.ERROR_LOADING_REVIEWS)
            crashLogger.log(java.lang.Exception("IOException trying to loadAfter Reviews. " + e.message))
        }
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Review>) {
        networkState.postValue(LoadingState)
        if (!connectivityChecker.isConnected()) {
            retryLoadInitial(params, callback, ReviewsError.NO_INTERNET)
            crashLogger.log(Exception("no internet connection trying to load reviews"))
            return
        }
        val call = fetchReviews(null, params.requestedLoadSize)
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                networkState.postValue(LoadedState)
                val reviewsResult = response.body()
                val reviews = reviewsResult?.reviews ?: emptyList()
                val nextKey = reviewsResult?.pagination?.cursor?.next
                // The previous key is null because pages are never loaded before the first one.
                callback.onResult(reviews, null, nextKey)
            } else {
                retryLoadInitial(params, callback, ReviewsError.ERROR_LOADING_REVIEWS)
            }
        } catch (e: IOException) {
            retryLoadInitial(params, callback, ReviewsError.ERROR_LOADING_REVIEWS)
            crashLogger.log(Exception("IOException trying to loadInitial Reviews. " + e.message))
        }
    }
}
