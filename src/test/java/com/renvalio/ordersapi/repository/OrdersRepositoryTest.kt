package com.renvalio.ordersapi.repository

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.order.OrderHistory
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.di.modules.NetworkModule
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
import com.google.gson.JsonParser
import com.renvalio.backend.LocalBackend
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

/**
 * OR1: order history asks the orchestrator (the backend stand-in) for the signed-in customer's
 * orders and hands them to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersRepositoryTest {

    private val http = OkHttpClient()

    /** Signs the data set's customer in at the backend stand-in. */
    private fun signIn(root: String): String = http.newCall(
        Request.Builder().url(root + "identity/connect/token")
            .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
            .post(FormBody.Builder().add("grant_type", "password")
                .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }

    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null } as T

    @Test
    fun theConsumersOrdersAreListed() {
        val root = LocalBackend.ensureStarted()
        val token = signIn(root)
        val retrofit = Retrofit.Builder()
            .baseUrl(root)
            .client(http.newBuilder().addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(NetworkModule().let { it.providesAnnotatedConverterFactory(it.providesGson()) })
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

        val history = (results.last() as BoomResult.Success).value
        assertEquals(listOf("0001", "0002"), history.orders.map { it.friendlyId }.sorted())
    }
}
