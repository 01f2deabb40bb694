package com.renvalio.notificationprefs.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import com.renvalio.consumer.api.GetNotificationPrefsUseCaseProd
import com.renvalio.consumer.api.UpdateNotificationPrefUseCaseProd
import com.renvalio.consumer.api.client.IntlConsumerClient
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.Preference
import com.renvalio.consumer.api.service.GlobalConsumerService
import com.renvalio.consumer.api.service.IntlConsumerService
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.utilities.result.Result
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
 * AC15: the server's preferences fill the screen's switches, and a change sends them back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPreferenceViewModelTest {

    private val served = """{"transactional":{"channel":{"email":false,"push":true,"sms":false}},
        |"marketing":{"channel":{"email":true,"push":false,"sms":false}}}""".trimMargin()
    private val posted = mutableListOf<String>()

    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost:8080/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val isUpdate = request.url.encodedPath == "/consumer/me/communication-preferences/update"
            if (isUpdate) posted += Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body((if (isUpdate) "{}" else served).toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theServersPreferencesAreStoredAndAChangeIsSentBack() {
        val context: Context = RuntimeEnvironment.getApplication()
        val local = NotificationPreferencesLocalDataSource(context, context.getSharedPreferences("prefs", 0))
        val repository = ConsumerRepository(
            IntlConsumerClient(retrofit.create(IntlConsumerService::class.java), retrofit.create(GlobalConsumerService::class.java)),
            local,
            DefaultCoroutineContexts
        )
        val viewModel = NotificationPreferenceViewModel(
            GetNotificationPrefsUseCaseProd(repository),
            UpdateNotificationPrefUseCaseProd(repository)
        )
        var shown: Result<Throwable, Unit>? = null
        viewModel.showPreferences.observeForever { shown = it.getContentIfNotHandled() }
        idleUntil { shown != null }

        assertEquals(Result.Success(Unit), shown)
        assertEquals(
            listOf(Preference("Transactional", email = false, push = true, sms = false), Preference("Marketing", email = true, push = false, sms = false)),
            local.getNotificationPreferences()
        )

        viewModel.updatePreference("marketing" to true)
        idleUntil { posted.isNotEmpty() }
        assertEquals(true, JSONObject(posted.single()).getJSONObject("marketing").getJSONObject("channel").getBoolean("email"))
    }
}
