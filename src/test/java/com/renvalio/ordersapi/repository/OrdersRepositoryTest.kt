package com.renvalio.ordersapi.repository

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.order.OrderHistory
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.error.model.BoomResult
import com.renvalio.experiment.fullstack.OrdersKongMigrationFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.service.OOService
import com.renvalio.ordersapi.service.OrderOrchestratorKongService
import com.renvalio.ordersapi.service.OrderOrchestratorService
import com.renvalio.utilities.ConnectivityChecker
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OR1: order history asks the orchestrator for the consumer's orders and hands them to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersRepositoryTest {

    private var requestedPath = ""
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            requestedPath = exchange.requestURI.toString()
            val body = """{"consumerId": "c-1", "tenant": "uk", "timestamp": "2026-12-15T07:00:00Z",
                "pagination": {"total": 1, "count": 1},
                "orders": [{"id": "o-1", "friendlyId": "1001", "restaurantInfo": {"displayName": "Pizza Place"}}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null } as T

    @Test
    fun theConsumersOrdersAreListed() {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            // As on a device, callbacks come back on the main thread
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        val kongMigration = OrdersKongMigrationFeature(
            nothing<ExperimentManager>(),
            FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to emptyMap())))),
            CountryCode.UK
        )
        val repository = OrdersRepository(
            OOService(retrofit.create(OrderOrchestratorService::class.java), retrofit.create(OrderOrchestratorKongService::class.java), kongMigration),
            Executors.newSingleThreadExecutor(),
            object : ConnectivityChecker(null, null) {
                override fun isConnectedToNetwork() = true
            },
            nothing<AuthStateProvider>(),
            nothing<CrashLogger>(),
            DefaultCoroutineContexts,
            CountryCode.UK
        )

        val results = mutableListOf<BoomResult<OrderHistory, OrderCause>>()
        repository.getOrderHistoryList().observeForever { results.add(it) }
        repeat(100) {
            if (results.lastOrNull() !is BoomResult.Success) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals("/consumer/me/orders?pagination=", requestedPath)
        val history = (results.last() as BoomResult.Success).value
        assertEquals(listOf("1001"), history.orders.map { it.friendlyId })
        assertEquals("Pizza Place", history.orders.single().restaurantInfo.displayName)
    }
}
