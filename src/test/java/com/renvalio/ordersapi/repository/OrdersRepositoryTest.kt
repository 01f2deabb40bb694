/*
 * Builds an OrdersRepository on a Retrofit client aimed at LocalBackend and checks order history,
 * an order's details, and how those details feed the receipt view and a home carousel tile.
 * repository() starts the backend, fetches a password-grant token, adds it to every request
 * through an interceptor and wires the services with the shared Gson converter. Retrofit's
 * callback executor posts to the main looper, so results arrive only when that looper runs;
 * settled() pumps it and waits until the LiveData stops reporting Loading. Each test builds its
 * own repository, so each signs in afresh.
 */
package com.renvalio.ordersapi.repository

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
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
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.orders.R
import com.renvalio.orders.carousel.EnvironmentInfo
import com.renvalio.orders.carousel.OrderViewHolder
import com.renvalio.orders.carousel.OrdersCardProductsFormatter
import com.renvalio.orders.carousel.R as CarouselR
import com.squareup.picasso.Picasso
import com.renvalio.orders.ui.orderdetails.binders.OrderSummaryViewBinder
import com.renvalio.orders.ui.orderdetails.widget.OrderSummaryView
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.utilities.formatting.MoneyFormatter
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

/**
 * Order history, an order's details and its rating go through the orchestrator (the
 * backend stand-in) for the signed-in customer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersRepositoryTest {

    /**
     * One client for sign-in and, through newBuilder, for the repository's Retrofit client;
     * OkHttp's newBuilder shares the connection pool and dispatcher between them.
     */
    private val http = OkHttpClient()

    /** Signs the data set's customer in at the backend stand-in. */
    private fun signIn(root: String): String = http.newCall(
        Request.Builder().url(root + "identity/connect/token")
            .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
            .post(FormBody.Builder().add("grant_type", "password")
                .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }

    /**
     * Answers any interface: Boolean methods return true and all others null; used here for
     * ExperimentManager, AuthStateProvider and CrashLogger.
     */
    private inline fun <reified T> nothing(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null } as T

    /** The repository as the orders screens get it, on the backend stand-in, signed in. */
    private fun repository(): OrdersRepository {
        // The root is used both as Retrofit's base URL, which must end in "/", and as the prefix
        // the sign-in path is appended to.
        val root = LocalBackend.ensureStarted()
        // Fetched once per repository and reused by the interceptor for every request.
        val token = signIn(root)
        val retrofit = Retrofit.Builder()
            .baseUrl(root)
            .client(http.newBuilder().addInterceptor {
                // header() replaces any Authorization header the request already had, so each call
                // carries this bearer token.
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .addConverterFactory(NetworkModule().let { it.providesAnnotatedConverterFactory(it.providesGson()) })
            // As on a device, callbacks come back on the main thread
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        // Here the experiment proxy answers true to Boolean calls, unlike the manager in the
        // status-bar test, while the flag store has only an empty default set.
        val kongMigration = OrdersKongMigrationFeature(
            nothing<ExperimentManager>(),
            FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to emptyMap())))),
            CountryCode.UK
        )
        // OOService gets both the orchestrator and the Kong service along with the migration
        // feature; the repository runs its work on one background thread.
        return OrdersRepository(
            OOService(retrofit.create(OrderOrchestratorService::class.java), retrofit.create(OrderOrchestratorKongService::class.java), kongMigration),
            Executors.newSingleThreadExecutor(),
            object : ConnectivityChecker(null, null) {
                // Reports a network on every call.
                override fun isConnectedToNetwork() = true
            },
            nothing<AuthStateProvider>(),
            nothing<CrashLogger>(),
            DefaultCoroutineContexts,
            CountryCode.UK
        )
    }

    /** The last value the live data holds once it has stopped loading. */
    private fun <T, E> LiveData<BoomResult<T, E>>.settled(): BoomResult<T, E> {
        // Holds every value the LiveData emits, Loading ones included.
        val results = mutableListOf<BoomResult<T, E>>()
        // observeForever needs no lifecycle owner, so values arrive as soon as the main looper
        // delivers them.
        observeForever { results.add(it) }
        // Up to 100 rounds of 20 ms, about 2 s, waiting while nothing or only Loading has arrived;
        // once another value arrives the remaining rounds do nothing.
        repeat(100) {
            if (results.lastOrNull().let { it == null || it is BoomResult.Loading }) {
                Thread.sleep(20)
                // Runs the callbacks Retrofit posted, which is what pushes new values into the
                // LiveData.
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // If nothing was ever emitted last() throws NoSuchElementException; a result still Loading
        // is returned as is and fails the caller's cast.
        return results.last()
    }

    @Test
    fun theConsumersOrdersAreListed() {
        val result = repository().getOrderHistoryList().settled()

        // The cast fails with ClassCastException when the result settled as anything but Success.
        val history = (result as BoomResult.Success).value
        // Sorted so the assertion does not depend on the order the backend lists them in.
        assertEquals(listOf("0001", "0002"), history.orders.map { it.friendlyId }.sorted())
    }

    /** One order opens with its status, and its receipt lists what was ordered. */
    @Test
    fun anOrderOpensWithItsReceipt() {
        // The order the later assertion expects to show friendly id "0001".
        val result = repository().getOrderDetails("740001").settled()

        val order = (result as BoomResult.Success).value
        assertEquals("Delivered", order.statusInfo.status)
        // A bare receipt view with no attributes, filled only by the binder below.
        val receipt = OrderSummaryView(RuntimeEnvironment.getApplication(), null)
        // No amounts are asserted, so the formatter's pattern and symbol affect nothing checked
        // here.
        OrderSummaryViewBinder(MoneyFormatter("#,##0.00", "£%s")).bind(order, receipt)
        assertEquals("0001", receipt.findViewById<TextView>(R.id.txt_order_number).text.toString())
        val items = receipt.findViewById<LinearLayout>(R.id.layout_item_list_container)
        // The first row of the item list shows the display name of the first item in the basket
        // summary.
        assertEquals(order.basketInfo.summary.items.first().displayName,
            items.getChildAt(0).findViewById<TextView>(R.id.txt_name).text.toString())
    }

    /** A recent order's tile on home shows the order and opens its details. */
    @Test
    fun aRecentOrderTileOpensItsDetails() {
        // The same order fetched the same way, then bound into a carousel tile.
        val order = (repository().getOrderDetails("740001").settled() as BoomResult.Success).value
        // The tile lives in the home screen's activity
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The FrameLayout only supplies layout params; false keeps the tile unattached.
        val tile = LayoutInflater.from(home).inflate(CarouselR.layout.item_order_tile, FrameLayout(home), false)
        val holder = OrderViewHolder(tile, Picasso.Builder(home).build(), MoneyFormatter("#,##0.00", "£%s"),
            OrdersCardProductsFormatter(home.application, OrdersCardProductsFormatter.Params(", ")), EventLogger.NO_OP,
            EnvironmentInfo(CountryCode.UK, Environment.LOCAL), OrdersDispatcher())

        // Binding fills the tile; the click then starts an activity from home.
        holder.bind(order)
        holder.tile.performClick()

        assertEquals(order.restaurantInfo.displayName, holder.restaurantName.text.toString())
        // The started intent's data URI names the order in its orderId query parameter.
        assertEquals("740001", shadowOf(home).nextStartedActivity.data!!.getQueryParameter("orderId"))
    }
}
