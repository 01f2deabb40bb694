/*
 * Drives a checkout from the menu's handed-over basket to the web checkout page, against
 * LocalBackend over real HTTP. Before each test, the setup gets an access token by password grant
 * and creates a basket. It then builds the UK LOCAL graph and swaps AppComponent.instance for a
 * proxy that forwards to that graph, except for crash logging, experiments, analytics and the HTTP
 * clients. The token lives in a field read at call time by the auth provider and the request
 * interceptor. Asynchronous steps are awaited by polling the main looper with idleUntil.
 */
package com.renvalio.checkout.ui.nativecheckout

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.google.gson.JsonParser
import com.renvalio.analytics.EventLogger
import com.renvalio.app.data.autocomplete.MechDbRecentSearchManager
import com.renvalio.app.prefs.RenvaLioPreferences
import com.robotoworks.mechanoid.Mechanoid
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.checkout.ui.R
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.AppComponent
import com.renvalio.di.modules.NetworkModule
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.network.AuthStateProvider
import com.renvalio.webcheckout.intl.ResponsiveWebCheckoutActivity
import com.squareup.otto.Bus
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The basket the menu hands over opens the native checkout form, which loads the basket's
 * time slots and fills in the signed-in consumer from the stand-in backend; continue places the
 * order there and hands it to the web checkout, which opens the checkout site on the basket
 * with the consumer's token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NativeCheckoutActivityTest.CheckoutApplication::class)
class NativeCheckoutActivityTest {

    /**
     * As the app's own Application does, it sets up its database, gives the installation its id
     * and hands the checkout its recent searches.
     */
    class CheckoutApplication : Application(), RecentSearchManagerProvider {
        /**
         * Runs when Robolectric creates the application, before any activity, so the database and
         * preferences exist before checkout touches them. Each run gets a fresh random
         * installation id.
         */
        override fun onCreate() {
            super.onCreate()
            Mechanoid.init(this)
            RenvaLioPreferences.init(this).updateInstallationId(UUID.randomUUID().toString())
        }

        /**
         * Results are posted to the main looper, which only runs here when idleUntil idles it.
         */
        override fun getRecentSearchManager(): RecentSearchManager =
            MechDbRecentSearchManager(Executors.newSingleThreadExecutor(), Handler(Looper.getMainLooper()))
    }

    private val http = OkHttpClient()
    /**
     * Base URL of the local backend; request paths are appended to it directly.
     */
    private val root = LocalBackend.ensureStarted()
    /**
     * Set in signInWithABasket; the auth provider and interceptor read it on each call, so they
     * always send the token from this test's sign-in.
     */
    private lateinit var token: String
    private lateinit var basketId: String
    private lateinit var configuration: NetworkConfiguration
    private lateinit var dispatcher: CheckoutDispatcher
    private lateinit var checkoutData: CheckoutDispatcher.DispatcherData

    /** Signs Sam in, fills a basket on the stand-in backend and builds the app's graph around them. */
    @Before
    fun signInWithABasket() {
        // Client credentials go in basic auth and the user's in the form body; the response is
        // closed by use, and `!!` fails fast on an empty body.
        token = http.newCall(
            Request.Builder().url(root + "identity/connect/token")
                .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
                .post(FormBody.Builder().add("grant_type", "password")
                    .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
                .build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }
        // Needs the token just set, since post sends it as a bearer header; creates a collection
        // basket with two of one product and keeps its id.
        basketId = post("baskets", """{"RestaurantSeoName":"cheapside-burger-co","ServiceType":"Collection","AddProducts":[{"ProductId":"cbv1","Quantity":2}]}""")["BasketId"].asString

        val application = RuntimeEnvironment.getApplication()
        Kirk.init(application)
        // Always reports a signed-in consumer whose token is the one fetched above.
        val signedIn = object : AuthStateProvider {
            override fun getAuthToken() = token
            override fun peekAuthToken() = token
            override fun isLoggedInSocial() = false
            override fun isUserLoggedIn() = true
        }
        // The app's real graph for the UK on the LOCAL environment, built on the signed-in
        // provider.
        val app = AppComponent.initAppComponent(
            application, signedIn, TokenUserDetailsProvider { null }, CountryCode.UK, Environment.LOCAL, Bus(), false, false
        )
        // The app's graph as it is, but with no Crashlytics or Optimizely on this host: crashes go
        // nowhere, no remote experiment is on, no analytics are sent, and calls carry the consumer's token themselves.
        configuration = app.networkConfiguration()
        val networkModule = NetworkModule()
        // header() replaces any Authorization the app sets, so each call carries this consumer's
        // token.
        val client = OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // Uses the app's own converter factory, so API responses parse as they do in the app.
        val retrofit = Retrofit.Builder()
            .baseUrl(configuration.apiUrl)
            .client(client)
            .addConverterFactory(networkModule.providesAnnotatedConverterFactory(networkModule.providesGson()))
            .build()
        // Only the five named graph methods are answered here; every other call is forwarded to
        // the real graph by reflection, with an empty array when the method takes no arguments
        // (args is then null).
        AppComponent.instance = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "crashLogger" -> off(CrashLogger::class.java)
                "experimentManager" -> off(ExperimentManager::class.java)
                "eventLogger" -> off(EventLogger::class.java)
                "retrofit" -> retrofit
                "baseOkHttpClient", "baseBaseOkHttpClient" -> client
                else -> method.invoke(app, *(args ?: emptyArray()))
            }
        } as AppComponent
        // Both the account dispatcher and the checkout use the same signed-in provider.
        dispatcher = CheckoutDispatcher(
            app.featureFlagManager(), CountryCode.UK, AccountDispatcher(signedIn), signedIn
        )
        // Positional fields in DispatcherData's order; basketId ties the intent to the basket
        // created above.
        checkoutData = CheckoutDispatcher.DispatcherData(
            basketId, "menu-1", 10103L, "Cheapside Burger Co", "12 Cheapside", "London", "EC2V 6AA",
            "02070000000", false, 2, 17.0, 0.0, 0.0, 0.0, 17.0
        )
    }

    @Test
    fun theHandedOverBasketIsOrderedThroughTheFormFilledWithTheConsumer() {
        // The intent the menu would send for this basket.
        val intent = dispatcher.createCheckoutIntentFromGlobalBasket(RuntimeEnvironment.getApplication(), checkoutData)

        // setup() takes the activity through create, start and resume, which starts its loads.
        val activity = Robolectric.buildActivity(NativeCheckoutActivity::class.java, intent).setup().get()
        val content = activity.findViewById<View>(R.id.checkout_form_container_content)
        // The form content only becomes visible once its loads finish, so wait for it.
        idleUntil { content.visibility == View.VISIBLE }
        // The name is filled from the consumer's details on the backend.
        assertEquals("Sam Taylor", activity.findViewById<EditText>(R.id.checkout_form_input_name).text.toString())

        activity.findViewById<EditText>(R.id.checkout_form_input_phone).setText("02079460000")
        activity.findViewById<View>(R.id.checkout_form_button_continue_uk).performClick()
        val started = shadowOf(activity)
        var next: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so the first one seen is
        // kept with `?:`; later polls would return null.
        idleUntil { next = next ?: started.nextStartedActivity; next != null }
        // Checkout is handed on through a dispatcher URI, not an activity class.
        assertEquals("dispatcher://webcheckout", next!!.data.toString())
        assertNotNull(next!!.getStringExtra("com.renvalio.app.extras.ORDER_ID"))

        // Robolectric does not start the next activity by itself, so it is built from the captured
        // intent.
        val webCheckout = Robolectric.buildActivity(ResponsiveWebCheckoutActivity::class.java, next).setup().get()
        val page = shadowOf(webCheckout.findViewById<WebView>(R.id.webview))
        // The page opens on the checkout URL for this basket and sends the consumer's token as a
        // bearer header.
        assertEquals(configuration.checkoutUrl + "/checkout?basketId=" + basketId, page.lastLoadedUrl)
        assertEquals("Bearer $token", page.lastAdditionalHttpHeaders["Authorization"])
    }

    /**
     * Posts JSON with the current token and returns the response body parsed as a JSON object.
     */
    private fun post(path: String, json: String) = http.newCall(
        Request.Builder().url(root + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /**
     * A proxy whose boolean methods return false and all others null, so the services it stands in
     * for report nothing and do nothing.
     */
    private fun <T> off(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
    )

    /**
     * Polls up to 250 times, sleeping 20 ms and then running the main looper's queued work, so
     * about 5 s at most. It never fails by itself; the assertion that follows catches a timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(250) {
            // repeat keeps calling done() after it turns true, just without sleeping, so a
            // condition must stay true once met.
            if (!done()) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
