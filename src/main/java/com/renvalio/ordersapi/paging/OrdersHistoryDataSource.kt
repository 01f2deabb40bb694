/*
 * Loads the user's order history page by page for the Paging library, keyed by a pagination token
 * string. Each load posts a loading state, checks connectivity and login, picks the Kong or the
 * plain orchestrator call, and runs it synchronously on the calling thread. It then hands the
 * orders and the next token to the Paging callback, or posts an error Cause. On each error path a
 * closure that repeats the same load with the same params and callback is stored in retryAction.
 * retryFailedCall later runs and clears it on networkExecutor, and because loadInitial and
 * loadAfter share that one slot, only the latest failure can be retried.
 */
package com.renvalio.ordersapi.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.renvalio.configuration.CountryCode
import com.renvalio.error.cause.Cause
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import app.order.Order
import app.order.OrderHistory as OrderHistoryResponse
import com.renvalio.ordersapi.paging.OrderCause.BACKEND_ERROR
import com.renvalio.ordersapi.paging.OrderCause.ERROR_LOADING_ORDER_HISTORY_PAGE
import com.renvalio.ordersapi.paging.OrderCause.NOT_LOGGED_IN_ORDER_HISTORY_PAGE
import com.renvalio.ordersapi.paging.OrderCause.NO_INTERNET
import com.renvalio.ordersapi.paging.OrderCause.SERVER_ERROR_LOADING_ORDER_HISTORY
import com.renvalio.ordersapi.service.OOService
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.extensions.toLowerCaseString
import java.io.IOException
import java.util.concurrent.Executor
import retrofit2.Response

internal class OrdersHistoryDataSource(private val ooService: OOService,
                                       private val connectivityChecker: ConnectivityChecker,
                                       private val networkExecutor: Executor,
                                       private val crashLogger: CrashLogger,
                                       private val authStateProvider: AuthStateProvider,
                                       private val countryCode: CountryCode) : PageKeyedDataSource<String, Order>() {

    /**
     * Holds the most recent failed load. It is cleared on success and when retryFailedCall takes
     * it, and it is written without any locking.
     */
    private var retryAction: (() -> Any)? = null

    /**
     * Written only with postValue, so background loads can update it. LiveData may merge values
     * posted close together, so observers may see errorAfter without the loadingAfter posted just
     * before it.
     */
    private val pagingNetworkState = MutableLiveData<PagingNetworkState>()

    /**
     * Returns NO_PAGINATION_TOKEN when the body, the pagination block or the token is null or
     * empty, and the token otherwise. The !! cannot fail because isNullOrEmpty has already
     * excluded null, so a null token becomes "" and then a null next key.
     */
    private fun extractPaginationToken(response: Response<OrderHistoryResponse>): String {
        return if (response.body()?.pagination?.paginationToken.isNullOrEmpty())
            NO_PAGINATION_TOKEN
        else
            response.body()?.pagination?.paginationToken!!
    }

    /**
     * Only the Kong endpoint takes this lowercased country code.
     */
    private fun getCountryCodeLowerCase(): String = countryCode.toLowerCaseString()

    private fun postErrorAndSetRetryAfter(params: LoadParams<String>,
                                          callback: LoadCallback<String, Order>,
                                          cause: Cause) {
        // The closure captures the original params and callback, so a retry delivers its page to
        // the same Paging callback that is still waiting.
        retryAction = { loadAfter(params, callback) }
        pagingNetworkState.postValue(PagingNetworkState.errorAfter(cause))
    }

    private fun postErrorAndSetRetryInitial(params: LoadInitialParams<String>,
                                            callback: LoadInitialCallback<String, Order>,
                                            cause: Cause) {
        retryAction = { loadInitial(params, callback) }
        pagingNetworkState.postValue(PagingNetworkState.errorInitial(cause))
    }

    fun getPagingNetworkState(): LiveData<PagingNetworkState> = pagingNetworkState

    /**
     * params.key is the next-page token that the previous successful load passed to its callback.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Order>) {
        pagingNetworkState.postValue(PagingNetworkState.loadingAfter())

        // These early exits make no request. They post the error right after the loading state,
        // and the failure stays retryable.
        if (!connectivityChecker.isConnectedToNetwork()) {
            postErrorAndSetRetryAfter(params, callback, NO_INTERNET)
            return
        }
        if (!authStateProvider.isUserLoggedIn()) {
            postErrorAndSetRetryAfter(params, callback, NOT_LOGGED_IN_ORDER_HISTORY_PAGE)
            return
        }

        // The Kong flag is read on every call, so the endpoint can change between pages.
        val ordersHistory = if (ooService.isOrdersKongEnabled()) ooService.orderOrchestratorKongService
                .getOrdersHistory(getCountryCodeLowerCase(), params.key)
        else
            ooService.orderOrchestratorService.getOrdersHistory(params.key)

        try {
            // execute() blocks the current thread. Only IOException is caught below, so any other
            // exception from the call leaves this method.
            val response = ordersHistory.execute()
            if (response.isSuccessful) {
                // run makes this the nullable order list, which is null when either the body or
                // its orders field is null.
                response.body()?.orders.run {
                    when {
                        this == null -> {
                            postErrorAndSetRetryAfter(params, callback, SERVER_ERROR_LOADING_ORDER_HISTORY)
                            crashLogger.logHandledException(Exception("Response was successful but body response was unexpected when trying to loadAfter OrderHistory"))
                        }
                        // One order without a currentDueDate rejects the whole page. An empty list
                        // passes this check and is delivered as an empty page.
                        any { it.statusInfo.currentDueDate == null } -> {
                            postErrorAndSetRetryAfter(params, callback, BACKEND_ERROR)
                            crashLogger.logHandledException(Exception("Orders history: currentDueDate is coming null from backend"))
                        }
                        else -> {
                            // The success state is posted and the retry is cleared before the
                            // callback, so a stale retry cannot re-run a load that has already
                            // succeeded.
                            pagingNetworkState.postValue(PagingNetworkState.success())
                            retryAction = null
                            // A null next key tells Paging there are no more pages. Both calls
                            // read the same response, so they return the same token.
                            if (extractPaginationToken(response).isEmpty())
                                callback.onResult(this, null)
                            else
                                callback.onResult(this, extractPaginationToken(response))
                        }
                    }
                }
            } else {
                // A non-2xx response is treated like a network failure: it gets the same Cause and
                // is retryable.
                postErrorAndSetRetryAfter(params, callback, ERROR_LOADING_ORDER_HISTORY_PAGE)
                crashLogger.logHandledException(Exception("Response was unsuccessful when trying to loadAfter OrderHistory"))
            }
        } catch (e: IOException) {
            postErrorAndSetRetryAfter(params, callback, ERROR_LOADING_ORDER_HISTORY_PAGE)
            crashLogger.logHandledException(Exception("IOException trying to loadAfter OrderHistory"))
        }
    }

    /**
     * Backward loads never invoke the callback, so nothing is ever prepended before the first
     * page.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Order>) {
        // No-op
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Order>) {
        pagingNetworkState.postValue(PagingNetworkState.loadingInitial())

        if (!connectivityChecker.isConnectedToNetwork()) {
            postErrorAndSetRetryInitial(params, callback, NO_INTERNET)
            return
        }
        if (!authStateProvider.isUserLoggedIn()) {
            postErrorAndSetRetryInitial(params, callback, NOT_LOGGED_IN_ORDER_HISTORY_PAGE)
            return
        }

        // The first page is always requested with the empty token, whatever initial key Paging
        // supplies in params.
        val ordersHistory = if (ooService.isOrdersKongEnabled()) ooService.orderOrchestratorKongService
                .getOrdersHistory(getCountryCodeLowerCase(), NO_PAGINATION_TOKEN)
        else
            ooService.orderOrchestratorService.getOrdersHistory(NO_PAGINATION_TOKEN)

        try {
            val response = ordersHistory.execute()
            if (response.isSuccessful) {
                response.body()?.orders.run {
                    when {
                        this == null -> {
                            postErrorAndSetRetryInitial(params, callback, SERVER_ERROR_LOADING_ORDER_HISTORY)
                            crashLogger.logHandledException(Exception("Response was successful but body response was unexpected when trying to loadInitial OrderHistory"))
                        }
                        any { it.statusInfo.currentDueDate == null } -> {
                            postErrorAndSetRetryInitial(params, callback, BACKEND_ERROR)
                            crashLogger.logHandledException(Exception("Orders history: currentDueDate is coming null from backend"))
                        }
                        else -> {
                            pagingNetworkState.postValue(PagingNetworkState.success())
                            retryAction = null
                            if (extractPaginationToken(response).isEmpty())
                                // The previous key is the empty string rather than null, and
                                // loadBefore ignores it anyway.
                                callback.onResult(this, NO_PAGINATION_TOKEN, null)
                            else
                                callback.onResult(this, NO_PAGINATION_TOKEN, extractPaginationToken(response))
                        }
                    }
                }
            } else {
                postErrorAndSetRetryInitial(params, callback, ERROR_LOADING_ORDER_HISTORY_PAGE)
                crashLogger.logHandledException(Exception("Response was unsuccessful when trying to loadInitial OrderHistory"))
            }
        } catch (e: IOException) {
            postErrorAndSetRetryInitial(params, callback, ERROR_LOADING_ORDER_HISTORY_PAGE)
            crashLogger.logHandledException(Exception("IOException trying to loadInitial OrderHistory"))
        }
    }

    /**
     * retryAction is cleared before the retry is scheduled, so a second call made before the retry
     * finishes does nothing. If the retried load fails, it stores a fresh retry.
     */
    fun retryFailedCall() {
        val prevRetry = retryAction
        retryAction = null
        prevRetry?.let {
            // The load is moved to networkExecutor because it does blocking network I/O through
            // execute().
            networkExecutor.execute { it.invoke() }
        }
    }
}
