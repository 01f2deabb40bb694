/*
 * Fetches order data for the UI from one of two backends and exposes each result as LiveData of
 * BoomResult. Each public method first checks connectivity and login state, returning an
 * OrderCause error without any request if either fails. Otherwise it picks the Kong service, which
 * also takes the lower-cased country code, or the plain orchestrator service, according to
 * ooService.isOrdersKongEnabled(). Order details go through a suspend function that turns a
 * Retrofit callback into a coroutine via WaitCallback. The history list, status and review methods
 * instead use Retrofit callbacks that write straight into a MutableLiveData, and paged history is
 * built with the Paging library on networkExecutor.
 */
package com.renvalio.ordersapi.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.ResponseWithHeaders
import com.renvalio.error.model.toError
import com.renvalio.error.model.toSuccess
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import app.order.ConsumerReview
import app.order.Order
import app.order.OrderHistory as OrderHistoryResponse
import app.order.Status as StatusResponse
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.paging.OrderHistoryResult
import com.renvalio.ordersapi.paging.OrdersHistoryDataSourceFactory
import com.renvalio.ordersapi.paging.PagingLiveData
import com.renvalio.ordersapi.paging.PagingNetworkState
import com.renvalio.ordersapi.service.OOService
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.extensions.toLowerCaseString
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OrdersRepository(
    private val ooService: OOService,
    private val networkExecutor: Executor,
    private val connectivityChecker: ConnectivityChecker,
    private val authStateProvider: AuthStateProvider,
    private val crashLogger: CrashLogger,
    private val coroutineContexts: CoroutineContexts,
    private val countryCode: CountryCode
) : CoroutineScope {

    private val coroutineScope = GlobalScope

    /**
     * The scope's context is GlobalScope's, which carries no Job, so coroutines launched by
     * runAsync are not cancelled along with any observer.
     */
    override val coroutineContext
        get() = coroutineScope.coroutineContext

    private fun getLowerCaseCountryCode() = countryCode.toLowerCaseString()

    /**
     * Returns a LiveData that already holds Loading, then runs block on the ui context and
     * replaces Loading with its result. Because value is assigned directly, this must be called
     * from the main thread.
     */
    private fun <T, R> runAsync(block: suspend () -> BoomResult<T, R>): MutableLiveData<BoomResult<T, R>> {
        return MutableLiveData<BoomResult<T, R>>().apply {
            value = BoomResult.Loading
            launch(coroutineContexts.ui) {
                value = block()
            }
        }
    }

    /**
     * Returns NO_INTERNET or NOT_LOGGED_IN_ORDER_DETAILS without a request; otherwise it suspends
     * until the chosen service's callback resumes it. The body runs on coroutineContexts.io, and
     * the caller gets the result back on its own context.
     */
    suspend fun getOrderDetailsSync(orderId: String): BoomResult<Order, OrderCause> = withContext(coroutineContexts.io) {

        // Maps a non-Kong failure to ERROR_LOADING_ORDER_DETAILS and drops the throwable, while
        // Success passes through unchanged. For example, a 500 response becomes
        // Error(Throwable("Error: 500")) in WaitCallback and then this cause.
        fun BoomResult<Order, Throwable>.toSuccessOrError(): BoomResult<Order, OrderCause> = when (this) {
            is BoomResult.Success -> this
            is BoomResult.Error -> toError(OrderCause.ERROR_LOADING_ORDER_DETAILS)
            BoomResult.Loading -> BoomResult.Loading
        }

        // Same mapping as above, but a Kong failure gets its own cause, so observers can tell the
        // two backends' failures apart.
        fun BoomResult<Order, Throwable>.toSuccessOrErrorKong(): BoomResult<Order, OrderCause> = when (this) {
            is BoomResult.Success -> this
            is BoomResult.Error -> toError(OrderCause.ERROR_LOADING_ORDER_DETAILS_KONG)
            BoomResult.Loading -> BoomResult.Loading
        }

        if (!connectivityChecker.isConnectedToNetwork()) {
            return@withContext toError(OrderCause.NO_INTERNET)
        } else if (!authStateProvider.isUserLoggedIn()) {
            // In this method, logged-out state is also reported to crashLogger; the other methods
            // only return the cause.
            crashLogger.logHandledException(Exception("User has been logged out in order details page"))
            return@withContext toError(OrderCause.NOT_LOGGED_IN_ORDER_DETAILS)
        }

        if (ooService.isOrdersKongEnabled()) {
            // suspendCoroutine parks this coroutine until WaitCallback resumes it from onFailure
            // or onResponse. Each of those paths resumes exactly once.
            val response = suspendCoroutine<BoomResult<Order, Throwable>> {
                // The Kong variant takes the lower-cased country code as its first argument.
                ooService.orderOrchestratorKongService
                    .getOrderDetails(getLowerCaseCountryCode(), orderId)
                    .enqueue(WaitCallback(it, this@OrdersRepository))
            }
            return@withContext response.toSuccessOrErrorKong()
        } else {
            val response = suspendCoroutine<BoomResult<Order, Throwable>> {
                ooService.orderOrchestratorService
                    .getOrderDetails(orderId)
                    .enqueue(WaitCallback(it, this@OrdersRepository))
            }
            return@withContext response.toSuccessOrError()
        }
    }

    /**
     * Observers see Loading first, then the final Success or Error from getOrderDetailsSync.
     */
    fun getOrderDetails(orderId: String): LiveData<BoomResult<Order, OrderCause>> =
        runAsync {
            getOrderDetailsSync(orderId)
        }

    /**
     * Each call builds a new data source factory, so separate callers get independent paged lists
     * and network states.
     */
    fun getOrderHistoryByPage(): OrderHistoryResult {
        val ordersDataSourceFactory: OrdersHistoryDataSourceFactory =
            OrdersHistoryDataSourceFactory(
                ooService,
                networkExecutor,
                crashLogger,
                connectivityChecker,
                authStateProvider,
                countryCode
            )

        // Pages hold PAGE_SIZE (10) items. Setting the initial load hint to the same value makes
        // the first load 10 items rather than the library default of three pages. With
        // placeholders off, the list size grows only as pages arrive.
        val ordersHistoryPagedInfoConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .setInitialLoadSizeHint(PAGE_SIZE)
            .build()

        // Page fetches run on networkExecutor, the same executor the data sources receive.
        val pagedList = LivePagedListBuilder(ordersDataSourceFactory, ordersHistoryPagedInfoConfig)
            .setFetchExecutor(networkExecutor)
            .build()

        // switchMap follows whichever data source the factory currently exposes. After an
        // invalidation creates a new source, network state comes from the new one, not the old.
        val networkState: LiveData<PagingNetworkState> =
            ordersDataSourceFactory.getSourceLiveData().switchMap {
                it.getPagingNetworkState()
            }

        // The retry lambda reads the current source when it is invoked; if no source exists yet,
        // it does nothing.
        return OrderHistoryResult(
            PagingLiveData.combine(pagedList, networkState),
            { ordersDataSourceFactory.getSourceLiveData().value?.retryFailedCall() })
    }


    /**
     * Early errors and Loading are posted, so they reach observers asynchronously. With
     * receiveLoadingState false, observers see nothing until the response or failure arrives.
     */
    fun getOrderHistoryList (receiveLoadingState: Boolean = true): LiveData<BoomResult<OrderHistoryResponse, OrderCause>> {
        val result: MutableLiveData<BoomResult<OrderHistoryResponse, OrderCause>> = MutableLiveData()

        if (!connectivityChecker.isConnectedToNetwork()) {
            result.postValue(BoomResult.error(OrderCause.NO_INTERNET))
            return result
        } else if (!authStateProvider.isUserLoggedIn()) {
            result.postValue(BoomResult.error(OrderCause.NOT_LOGGED_IN_ORDER_HISTORY_LIST))
            return result
        }
        if (receiveLoadingState) {
            result.postValue(BoomResult.loading())
        }

        // errorCause is assigned in the same branch that builds the Call, so the callback reports
        // the cause that matches the backend used.
        val errorCause: OrderCause
        if (ooService.isOrdersKongEnabled()) {
            errorCause = OrderCause.ERROR_LOADING_ORDER_HISTORY_LIST_KONG
            ooService.orderOrchestratorKongService.getOrdersHistory(getLowerCaseCountryCode(), "")
        } else {
            errorCause = OrderCause.ERROR_LOADING_ORDER_HISTORY_LIST
            ooService.orderOrchestratorService.getOrdersHistory("")
        }.enqueue(object : Callback<OrderHistoryResponse> {
            override fun onFailure(call: Call<OrderHistoryResponse>?, t: Throwable?) {
                // Transport failures and non-2xx responses yield the same errorCause; neither the
                // throwable nor the status code is passed on.
                result.value = toError(errorCause)
            }

            override fun onResponse(
                call: Call<OrderHistoryResponse>?,
                response: Response<OrderHistoryResponse>
            ) {
                // value is set directly here, which LiveData allows only on the main thread.
                result.value = if (response.isSuccessful) {
                    toSuccess(response.body()!!)
                } else {
                    toError(errorCause)
                }
            }
        })
        return result
    }

    /**
     * The checks, Loading and results are all set with value, so this must be called on the main
     * thread.
     */
    fun getOrderStatus(orderId: String): LiveData<BoomResult<ResponseWithHeaders<StatusResponse>, OrderCause>> {

        val result: MutableLiveData<BoomResult<ResponseWithHeaders<StatusResponse>, OrderCause>> =
            MutableLiveData()

        if (!connectivityChecker.isConnectedToNetwork()) {
            result.value = BoomResult.error(OrderCause.NO_INTERNET)
            return result
        } else if (!authStateProvider.isUserLoggedIn()) {
            result.value = BoomResult.error(OrderCause.NOT_LOGGED_IN_ORDER_STATUS)
            return result
        }

        result.value = BoomResult.loading()

        val errorCause: OrderCause
        if (ooService.isOrdersKongEnabled()) {
            errorCause = OrderCause.ERROR_LOADING_ORDER_STATUS_KONG
            ooService.orderOrchestratorKongService.getOrderStatus(getLowerCaseCountryCode(), orderId)
        } else {
            errorCause = OrderCause.ERROR_LOADING_ORDER_STATUS
            ooService.orderOrchestratorService.getOrderStatus(orderId)
        }.enqueue(object : Callback<StatusResponse> {
            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                result.value = toError(errorCause)
            }

            override fun onResponse(
                call: Call<StatusResponse>?,
                response: Response<StatusResponse>
            ) {
                // Success keeps the response headers beside the body in ResponseWithHeaders, for
                // observers that need header values as well.
                result.value = if (response.isSuccessful) {
                    toSuccess(ResponseWithHeaders(
                        response.body()!!,
                        response.headers()
                    ))
                } else {
                    toError(errorCause)
                }
            }
        })

        return result
    }

    fun sendConsumerReview(
        orderId: String,
        consumerReview: ConsumerReview
    ): LiveData<BoomResult<Unit, OrderCause>> {
        val result: MutableLiveData<BoomResult<Unit, OrderCause>> = MutableLiveData()

        if (!connectivityChecker.isConnectedToNetwork()) {
            result.value = BoomResult.error(OrderCause.NO_INTERNET)
            return result
        } else if (!authStateProvider.isUserLoggedIn()) {
            result.value = BoomResult.error(OrderCause.NOT_LOGGED_IN_CONSUMER_REVIEW)
            return result
        }

        result.value = BoomResult.loading()

        // Reviews always go to the non-Kong orchestrator service, whatever isOrdersKongEnabled
        // returns.
        ooService.orderOrchestratorService
            .sendConsumerReview(orderId, consumerReview)
            .enqueue(object : Callback<Unit> {
                override fun onFailure(call: Call<Unit>?, t: Throwable?) {
                    result.value = toError(OrderCause.ERROR_SENDING_CONSUMER_REVIEW)
                }

                override fun onResponse(call: Call<Unit>?, response: Response<Unit>) {
                    // Success is reported as Unit, with no body read.
                    result.value = if (response.isSuccessful) toSuccess(Unit) else toError(OrderCause.ERROR_SENDING_CONSUMER_REVIEW)
                }
            })
        return result
    }

    /**
     * Adapts a Retrofit Callback to a suspended continuation, resuming with Success(body) or
     * Error(Throwable). It holds the repository only to reach crashLogger.
     */
    private class WaitCallback<T : Any>(
        private val continuation: Continuation<BoomResult<T, Throwable>>,
        private val repository: OrdersRepository
    ) : Callback<T> {

        private fun parseBody(response: Response<T>): T = response.body()!!

        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resume(toError(t))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Any non-2xx code becomes a Throwable whose message carries only that code; for
            // example, 404 gives "Error: 404".
            val result = if (response.isSuccessful) {
                toSuccess(parseBody(response))
            } else toError(Throwable("Error: ${response.code()}"))

            // A 401 is logged as a handled exception in addition to being returned as an error;
            // the result itself is unchanged.
            if (response.code() == 401) {
                repository.crashLogger.logHandledException(Exception("401 Unauthorized: Invalid Auth token used in attempt to retrieve Order Details"))
            }

            continuation.resume(result)
        }
    }

    companion object {
        /**
         * Used as both the page size and the initial load hint for paged history.
         */
        private const val PAGE_SIZE = 10
    }

}
