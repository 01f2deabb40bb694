/*
 * Drives ChangePasswordViewModel through a real ConsumerRepository and consumer client, whose
 * Retrofit services reach an OkHttp interceptor rather than a network. The interceptor records
 * each request's path and body and answers 200 with an empty JSON object. The test sets a request
 * on the view model, then runs the main looper until a Success state arrives or five seconds pass.
 * It checks the sequence of states and that exactly one call carried the tenant, the current
 * password and the new password in the expected JSON fields.
 */
package com.renvalio.account.changepassword.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import com.renvalio.account.UiState
import com.renvalio.consumer.api.client.IntlConsumerClient
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.ChangePasswordRequest
import com.renvalio.consumer.api.service.GlobalConsumerService
import com.renvalio.consumer.api.service.IntlConsumerService
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The change-password form's request reaches the consumer API with the old password as the
 * current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePasswordViewModelTest {

    private val sent = mutableListOf<Pair<String, String>>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost:8080/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // The request body is copied into a buffer so that it can be read back as UTF-8 text
            // for the assertions.
            val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
            sent += request.url.encodedPath to body
            // The interceptor answers without calling chain.proceed, so no connection to the base
            // URL is ever made.
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Test
    fun theOldPasswordIsSentAsTheCurrentOne() {
        val context: Context = RuntimeEnvironment.getApplication()
        val client = IntlConsumerClient(
            retrofit.create(IntlConsumerService::class.java),
            retrofit.create(GlobalConsumerService::class.java)
        )
        val repository = ConsumerRepository(
            client,
            NotificationPreferencesLocalDataSource(context, context.getSharedPreferences("prefs", 0)),
            DefaultCoroutineContexts
        )
        val viewModel = ChangePasswordViewModel(repository)
        val states = mutableListOf<UiState<Unit>>()
        viewModel.changePassword.observeForever { states += it }

        // The request takes the new password before the old one. The assertions below expect the
        // last argument to arrive as CurrentPassword.
        viewModel.changePasswordRequest.value = ChangePasswordRequest("ie", "n3w-Secret", "0ld-Secret")
        val deadline = System.currentTimeMillis() + 5000
        // Work posted to Robolectric's main looper runs only when the looper is idled. The loop
        // idles it and sleeps briefly until the last state is Success or the deadline passes.
        while (states.lastOrNull() !is UiState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Loading must come directly before Success, with no other state observed.
        assertEquals(listOf(UiState.Loading, UiState.Success(Unit)), states)
        val (path, body) = sent.single()
        assertEquals("/consumer/me/changepassword", path)
        val json = JSONObject(body)
        assertEquals("ie", json.getString("Tenant"))
        assertEquals("0ld-Secret", json.getString("CurrentPassword"))
        assertEquals("n3w-Secret", json.getString("NewPassword"))
    }
}
