package com.renvalio.orders.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import com.renvalio.account.host.HostAppComponent
import com.renvalio.account.host.HostApplication
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.OrdersDispatcher
import com.renvalio.orders.R
import java.lang.reflect.Proxy
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * OR1: the orders screen lists the signed-in customer's past orders from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class OrdersActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun signIn(root: String): String = OkHttpClient().newCall(
        Request.Builder().url(root + "identity/connect/token")
            .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
            .post(FormBody.Builder().add("grant_type", "password")
                .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCustomersPastOrdersAreListed() {
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        val graph = HostAppComponent.install(application, CountryCode.UK, signIn(LocalBackend.ensureStarted()))
        // Retrofit answers on the main thread, as it does on a device.
        val retrofit = graph.retrofit().newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        AppComponent.instance = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "retrofit") retrofit else method.invoke(graph, *(args ?: arrayOf()))
        } as AppComponent
        val intent = OrdersDispatcher().createOrdersIntent(application, null, null, CountryCode.UK, Environment.LOCAL, false, false)
            .setClass(application, OrdersActivity::class.java)

        val activity = Robolectric.buildActivity(OrdersActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.orders_history_recycler_view)
        repeat(250) {
            if (!texts(list).contains("Forno Ludgate")) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
            }
        }

        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Forno Ludgate", "Spice of Fleet Street")))
    }
}
