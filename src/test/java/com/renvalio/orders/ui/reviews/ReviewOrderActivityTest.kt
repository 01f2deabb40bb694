package com.renvalio.orders.ui.reviews

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import com.google.gson.JsonParser
import com.renvalio.account.host.HostAppComponent
import com.renvalio.account.host.HostApplication
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import com.renvalio.orders.R
import java.lang.reflect.Proxy
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * OR5: the customer rates a delivered order on the review screen; the review reaches the backend
 * stand-in and the screen hands RESULT_OK back to order details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ReviewOrderActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()

    private fun signIn(root: String): String = http.newCall(
        Request.Builder().url(root + "identity/connect/token")
            .header("Authorization", Credentials.basic("consumer_android_native", "native-secret"))
            .post(FormBody.Builder().add("grant_type", "password")
                .add("username", "sam.taylor@example.com").add("password", "Burger-2026").build())
            .build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["access_token"].asString }

    @Test
    fun aRatedOrderIsSentAndTheScreenCloses() {
        val token = signIn(LocalBackend.ensureStarted())
        val graph = HostAppComponent.install(application, CountryCode.UK, token)
        // Retrofit answers on the main thread, as it does on a device.
        val retrofit = graph.retrofit().newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        AppComponent.instance = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "retrofit") retrofit else method.invoke(graph, *(args ?: arrayOf()))
        } as AppComponent
        val intent = ReviewOrderActivity.getReviewOrderActivityIntent(application, "740001", "10101", true, false)

        val activity = Robolectric.buildActivity(ReviewOrderActivity::class.java, intent).setup().get()
        val submit = activity.findViewById<Button>(R.id.submit_button)
        assertEquals(false, submit.isEnabled)
        activity.findViewById<RatingBar>(R.id.review_order_item_quality).rating = 4f
        activity.findViewById<RatingBar>(R.id.review_order_delivery_time).rating = 5f
        activity.findViewById<EditText>(R.id.comments_input).setText("Still warm")
        submit.performClick()
        repeat(250) {
            if (!activity.isFinishing) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val order = http.newCall(
            Request.Builder().url(LocalBackend.ensureStarted() + "consumer/me/orders/740001")
                .header("Authorization", "Bearer $token").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals("Still warm", order.getAsJsonObject("ReviewInfo")["Comments"].asString)
    }
}
