/*
 * Dagger bindings for the orders code: one shared network executor, two Retrofit services and an
 * OrdersRepository. The Kong service is built on a copy of the injected Retrofit with the base URL
 * from NetworkConfiguration, while the orchestrator service is created on the injected Retrofit
 * unchanged. The repository is handed the fixed DefaultCoroutineContexts object rather than an
 * injected one.
 */
package com.renvalio.links.di

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.ordersapi.service.OOService
import com.renvalio.ordersapi.service.OrderOrchestratorKongService
import com.renvalio.ordersapi.service.OrderOrchestratorService
import com.renvalio.utilities.ConnectivityChecker
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import retrofit2.Retrofit

@Module
object OrdersApiModule {

    /**
     * The pool is created on first access, and lazy's default synchronized mode means concurrent
     * first calls still yield a single pool; nothing here ever shuts it down.
     */
    private val sharedNetworkExecutor: Executor by lazy { Executors.newFixedThreadPool(3) }

    @Provides
    @JvmName("provideNetworkExecutor\$links_renvalioRelease")
    internal fun provideNetworkExecutor(): Executor {
        // Every injection shares one pool. The pool runs at most three tasks at
        // once and queues the rest.
        return sharedNetworkExecutor
    }

    /**
     * newBuilder keeps the injected Retrofit's client and converters but swaps the base URL, which
     * leaves the shared Retrofit untouched for the other services.
     */
    @Provides
    @JvmName("provideOrderOrchestratorKongService\$links_renvalioRelease")
    internal fun provideOrderOrchestratorKongService(retrofit: Retrofit,
                                                     networkConfiguration: NetworkConfiguration): OrderOrchestratorKongService =
            retrofit.newBuilder()
                    .baseUrl(networkConfiguration.kongApiUrl)
                    .build()
                    .create(OrderOrchestratorKongService::class.java)

    @Provides
    @JvmName("provideOrderOrchestratorService\$links_renvalioRelease")
    internal fun provideOrderOrchestratorService(retrofit: Retrofit): OrderOrchestratorService =
            retrofit.create(OrderOrchestratorService::class.java)

    /**
     * The executor parameter resolves to the shared pool from provideNetworkExecutor, so the
     * repository's network work competes with every other user of that binding.
     */
    @Provides
    @JvmName("provideOrdersRepository\$links_renvalioRelease")
    internal fun provideOrdersRepository(ooService: OOService,
                                         networkExecutor: Executor,
                                         connectivityChecker: ConnectivityChecker,
                                         authStateProvider: AuthStateProvider,
                                         crashLogger: CrashLogger,
                                         countryCode: CountryCode): OrdersRepository =
            OrdersRepository(ooService, networkExecutor, connectivityChecker, authStateProvider, crashLogger,
                    DefaultCoroutineContexts, countryCode)
}
