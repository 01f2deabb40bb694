/*
 * Builds a fresh OrdersHistoryDataSource each time Paging asks for one and publishes it through
 * sourceLiveData. Observers of that LiveData can then reach the current source's network state and
 * retry.
 */
package com.renvalio.ordersapi.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.renvalio.configuration.CountryCode
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import app.order.Order
import com.renvalio.ordersapi.service.OOService
import com.renvalio.utilities.ConnectivityChecker
import java.util.concurrent.Executor

internal class OrdersHistoryDataSourceFactory(private val orderOrchestratorService: OOService,
                                              private val networkExecutor: Executor,
                                              private val crashLogger: CrashLogger,
                                              private val connectivityChecker: ConnectivityChecker,
                                              private val authStateProvider: AuthStateProvider,
                                              private val countryCode: CountryCode) : DataSource.Factory<String, Order>() {

    private val sourceLiveData: MutableLiveData<OrdersHistoryDataSource> = MutableLiveData()

    /**
     * Paging calls this again after each invalidation, so sourceLiveData always moves to the
     * newest source.
     */
    override fun create(): DataSource<String, Order> {
        val source = OrdersHistoryDataSource(
                orderOrchestratorService,
                connectivityChecker,
                networkExecutor,
                crashLogger,
                authStateProvider,
                countryCode)
        // postValue lets create run off the main thread, but observers receive the source later
        // and may skip sources replaced in quick succession.
        sourceLiveData.postValue(source)
        return source
    }

    /**
     * Returns the mutable LiveData itself rather than a read-only view.
     */
    fun getSourceLiveData(): MutableLiveData<OrdersHistoryDataSource> = sourceLiveData
}
