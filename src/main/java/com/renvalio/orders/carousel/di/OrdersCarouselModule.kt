/*
 * Supplies the carousel's own bindings: country and environment, a network executor, the
 * formatter's separator, two order-orchestrator Retrofit services and the orders repository.
 * provideOrdersRepository takes the EnvironmentInfo and the executor from this module, so the
 * repository is built with the country read when it is provided. The remaining inputs, such as
 * Retrofit, the application and the loggers, come from outside this module.
 */
package com.renvalio.orders.carousel.di

import android.app.Application
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.AppComponent
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.orders.carousel.EnvironmentInfo
import com.renvalio.orders.carousel.OrdersCardProductsFormatter
import com.renvalio.orders.carousel.R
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
internal object OrdersCarouselModule {

    /**
     * Country and environment are those the app runs with when the carousel is built.
     */
    @Provides
    @JvmName("provideEnvironmentInfo\$orders_carousel_renvalioRelease")
    internal fun provideEnvironmentInfo(): EnvironmentInfo =
        EnvironmentInfo(AppComponent.instance.countryCode(), AppComponent.instance.environment())

    @Provides
    @JvmName("provideNetworkExecutor\$orders_carousel_renvalioRelease")
    internal fun provideNetworkExecutor(): Executor = networkExecutor

    /**
     * A single pool of three threads per process, created on first provision. by lazy is
     * synchronized by default, so concurrent first calls still create only one pool.
     */
    private val networkExecutor: Executor by lazy { Executors.newFixedThreadPool(3) }

    /**
     * The string is read from the Application's resources each time Params is provided.
     */
    @Provides
    @JvmName("provideOrderCardProductsFormatterParams\$orders_carousel_renvalioRelease")
    internal fun provideOrderCardProductsFormatterParams(application: Application): OrdersCardProductsFormatter.Params =
        OrdersCardProductsFormatter.Params(application.getString(R.string.orders_card_products_separator))

    /**
     * Builds a copy of the shared Retrofit with only the base URL changed to kongApiUrl.
     * Converters and client carry over, and the shared instance is left unchanged.
     */
    @Provides
    @JvmName("provideOrderOrchestratorKongService\$orders_carousel_renvalioRelease")
    internal fun provideOrderOrchestratorKongService(
        retrofit: Retrofit,
        networkConfiguration: NetworkConfiguration): OrderOrchestratorKongService =
        retrofit.newBuilder()
            .baseUrl(networkConfiguration.kongApiUrl)
            .build()
            .create(OrderOrchestratorKongService::class.java)

    /**
     * Uses the shared Retrofit as it is, with its own base URL.
     */
    @Provides
    @JvmName("provideOrderOrchestratorService\$orders_carousel_renvalioRelease")
    internal fun provideOrderOrchestratorService(retrofit: Retrofit): OrderOrchestratorService =
        retrofit.create(OrderOrchestratorService::class.java)

    /**
     * The return type is inferred as OrdersRepository, which is the binding key. The repository
     * keeps the country code it was built with.
     */
    @Provides
    @JvmName("provideOrdersRepository\$orders_carousel_renvalioRelease")
    internal fun provideOrdersRepository(
        service: OOService,
        executor: Executor,
        checker: ConnectivityChecker,
        authProvider: AuthStateProvider,
        logger: CrashLogger,
        environmentInfo: EnvironmentInfo
    ) =
        OrdersRepository(service, executor, checker, authProvider, logger, DefaultCoroutineContexts, environmentInfo.countryCode)
}
