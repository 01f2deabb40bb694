/*
 * Pages a single restaurant's reviews from the network for the Paging library, using zero-based
 * integer page keys. Each load runs its Retrofit call synchronously on the calling thread and
 * posts Loading, then Success or Failed, to networkState. On failure the load stores a retry
 * closure, and retryFailedCall later runs it on retryExecutor. The Kong migration feature flag
 * decides which of the two services answers each request.
 */
package com.renvalio.reviews.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renvalio.configuration.CountryCode
import com.renvalio.error.cause.Cause
import com.renvalio.experiment.fullstack.GlobalReviewsKongMigrationFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.reviews.error.ReviewsCause
import com.renvalio.reviews.model.Review
import com.renvalio.reviews.model.ReviewsResponse
import com.renvalio.reviews.network.api.ReviewsLegacyService
import com.renvalio.reviews.network.api.ReviewsService
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.extensions.toLowerCaseString
import java.io.IOException
import java.util.concurrent.Executor
import retrofit2.Call

class ReviewsDataSource constructor(
    private val reviewsService: ReviewsService,
    private val reviewsLegacyService: ReviewsLegacyService,
    private val countryCode: CountryCode,
    private val restaurantId: String,
    private val retryExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val crashLogger: CrashLogger,
    private val globalReviewsKongMigrationFeature: GlobalReviewsKongMigrationFeature
) : PageKeyedDataSource<Int, Review>() {

    /**
     * Holds the load that failed most recently, with its original params and callback. It stays
     * null after a success, and retryFailedCall clears it.
     */
    private var retryAction: (() -> Any)? = null

    /**
     * Written with postValue because loads run off the main thread.
     */
    val networkState = MutableLiveData<PagingNetworkState>()

    /**
     * Example: pageSize 20 at key 0 with 20 reviews gives key 1; with 12 reviews it gives null,
     * which ends paging.
     */
    private fun nextPageKey(reviews: List<Review>, key: Int, pageSize: Int): Int? {
        return if (reviews.isNotEmpty() && reviews.size >= pageSize) {
            key.plus(1)
        } else {
            null
        }
    }

    /**
     * The flag is read on every call, so one paging session can switch services between pages.
     * Only the Kong path sends the lower-cased country code.
     */
    private fun fetchReviews(pageNumber: Int, pageSize: Int): Call<ReviewsResponse> {
        return if (globalReviewsKongMigrationFeature.isFeatureEnabled) {
            reviewsService.getReviews(countryCode.toLowerCaseString(), restaurantId, pageNumber, pageSize)
        } else {
            reviewsLegacyService.getReviews(restaurantId, pageNumber, pageSize)
        }
    }

    /**
     * Keeping the same params and callback lets a retry deliver its result to the PagedList that
     * asked for it.
     */
    private fun handleLoadAfterFailure(params: LoadParams<Int>, callback: LoadCallback<Int, Review>, cause: Cause){
        retryAction = { loadAfter(params, callback) }
        networkState.postValue(Failed(cause))
    }

    private fun handleLoadInitialFailure(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Review>, cause: Cause){
        retryAction = { loadInitial(params, callback) }
        networkState.postValue(Failed(cause))
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Review>) {
        networkState.postValue(Loading)

        // Without a connection, no request is made and the failure is stored as retryable with
        // NO_INTERNET.
        if(!connectivityChecker.isConnectedToNetwork()){
            handleLoadAfterFailure(params, callback, ReviewsCause.NO_INTERNET)
            crashLogger.logHandledException(Exception(ERROR_NO_INTERNET_LOAD_REVIEWS))
            return
        }

        val call = fetchReviews(params.key, params.requestedLoadSize)

        try {
            val response = call.execute()
            if (response.isSuccessful) {
                networkState.postValue(Success)
                // A successful response with a null body counts as an empty page, so nextPageKey
                // returns null and paging stops.
                val reviews: List<Review> = response.body()?.reviews ?: emptyList()
                callback.onResult(
                    reviews,
                    nextPageKey(reviews, params.key, params.requestedLoadSize)
                )
            } else {
                // A non-2xx response is stored as retryable but is not logged.
                handleLoadAfterFailure(params, callback, ReviewsCause.ERROR_LOADING_REVIEWS)
            }
        } catch (exception: IOException){
            // Only IOException is handled here; it is also logged with its message.
            handleLoadAfterFailure(params, callback, ReviewsCause.ERROR_LOADING_REVIEWS)
            crashLogger.logHandledException(Exception(ERROR_IO_EXCEPTION_LOAD_AFTER_REVIEWS + exception.message))
        }
    }

    /**
     * No earlier pages exist, because loadInitial passes null as the previous key.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Review>) {}

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Review>) {
        networkState.postValue(Loading)

        if(!connectivityChecker.isConnectedToNetwork()){
            handleLoadInitialFailure(params, callback, ReviewsCause.NO_INTERNET)
            crashLogger.logHandledException(Exception(ERROR_NO_INTERNET_LOAD_REVIEWS))
            return
        }

        // The first request always asks for page 0, using the initial load size.
        val call = fetchReviews(0, params.requestedLoadSize)

        try {
            val response = call.execute()
            if (response.isSuccessful) {
                networkState.postValue(Success)
                val reviews: List<Review> = response.body()?.reviews ?: emptyList()
                callback.onResult(
                    reviews, null,
                    nextPageKey(reviews, 0, params.requestedLoadSize)
                )
            } else {
                handleLoadInitialFailure(params, callback, ReviewsCause.ERROR_LOADING_REVIEWS)
            }
        } catch (exception: IOException){
            handleLoadInitialFailure(params, callback, ReviewsCause.ERROR_LOADING_REVIEWS)
            crashLogger.logHandledException(Exception(ERROR_IO_EXCEPTION_LOAD_INITIAL_REVIEWS + exception.message))
        }
    }

    /**
     * Clearing retryAction before dispatch stops a second call from running the same load twice.
     * If the retried load fails again, it stores a new retry action.
     */
    fun retryFailedCall() {
        val prevRetry = retryAction
        retryAction = null
        prevRetry?.let { retry ->
            retryExecutor.execute { retry.invoke() }
        }
    }

    companion object {
        private const val ERROR_NO_INTERNET_LOAD_REVIEWS = "no internet connection trying to load reviews"
        private const val ERROR_IO_EXCEPTION_LOAD_INITIAL_REVIEWS = "IOException trying to loadInitial Reviews. "
        private const val ERROR_IO_EXCEPTION_LOAD_AFTER_REVIEWS = "IOException trying to loadAfter Reviews. "
    }

}
