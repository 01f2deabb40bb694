/*
 * Dagger module that provides the orders API's Retrofit services, one network executor and the
 * OrdersRepository built from them. The Kong service is built from a copy of the injected Retrofit
 * pointed at the Kong base URL, while OrderOrchestratorService uses the injected Retrofit
 * unchanged. The repository gets the executor from this module and DefaultCoroutineContexts passed
 * directly rather than injected.
 */
package com.renvalio.ordersapi.di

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
import retrofit2.Retrofit
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
internal object OrdersApiModule {

    /**
     * The pool is created lazily on first access, so no threads start unless an executor is
     * actually requested, and the object keeps that one instance afterwards.
     */
    private val sharedNetworkExecutor: Executor by lazy { Executors.newFixedThreadPool(3) }

    @Provides
    @JvmName("provideNetworkExecutor\$orders_api_renvalioRelease")
    internal fun provideNetworkExecutor(): Executor {
        // Every injection site shares one fixed pool of three threads.
        return sharedNetworkExecutor
    }

    @Provides
    @JvmName("provideOrderOrchestratorKongService\$orders_api_renvalioRelease")
    internal fun provideOrderOrchestratorKongService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration): OrderOrchestratorKongService {

        // newBuilder starts from the injected instance's settings, so only the base URL changes
        // here and the shared Retrofit keeps its own base URL.
        return retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(OrderOrchestratorKongService::class.java)
    }

    @Provides
    @JvmName("provideOrderOrchestratorService\$orders_api_renvalioRelease")
    internal fun provideOrderOrchestratorService(retrofit: Retrofit): OrderOrchestratorService =
        retrofit.create(OrderOrchestratorService::class.java)

    /**
     * The repository takes OOService, not either service provided above, so that binding must come
     * from another module.
     */
    @Provides
    @JvmName("provideOrdersRepository\$orders_api_renvalioRelease")
    internal fun provideOrdersRepository(
        ooService: OOService,
        networkExecutor: Executor,
        connectivityChecker: ConnectivityChecker,
        authStateProvider: AuthStateProvider,
        crashLogger: CrashLogger,
        countryCode: CountryCode
    ) =
        OrdersRepository(ooService, networkExecutor, connectivityChecker, authStateProvider, crashLogger, DefaultCoroutineContexts, countryCode)
}
