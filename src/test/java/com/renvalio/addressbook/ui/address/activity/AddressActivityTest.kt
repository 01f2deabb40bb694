package com.renvalio.addressbook.ui.address.activity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.renvalio.account.host.HostAppComponent
import com.renvalio.account.host.HostApplication
import com.renvalio.addressbook.ui.R
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient
import com.renvalio.authorization.api.authorize.service.AuthorizationService
import com.renvalio.authorization.api.authorize.service.model.AuthorizationResponse
import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.consumer.api.client.ConsumerClient
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.di.modules.NetworkModule
import com.renvalio.dispatcher.AddressBookDispatcher
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.GlobalAddressBookFeature
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * AC20: a signed-in consumer adds an address on the address screen; it is saved to their address
 * book on the backend stand-in and handed back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AddressActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun aNewAddressIsSavedAndReturned() {
        val graph = HostAppComponent.install(application, CountryCode.IE, signIn())
        val intent = AddressBookDispatcher(GlobalAddressBookFeature(graph.experimentManager(), graph.featureFlagManager()))
            .createAddressIntent(application, null, false, false)
        intent.setClass(application, AddressActivity::class.java)

        val activity = Robolectric.buildActivity(AddressActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.address_line_1_edittext).setText("7 Grafton Street")
        activity.findViewById<EditText>(R.id.address_city_edittext).setText("Dublin")
        activity.findViewById<EditText>(R.id.address_postcode_edittext).setText("D02 X285")
        activity.findViewById<RadioButton>(R.id.address_name_chooser_work).isChecked = true
        activity.findViewById<Button>(R.id.button_save_address).performClick()
        repeat(250) {
            if (!activity.isFinishing) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val returned = result.resultIntent.getParcelableExtra<Dispatcher.AddressBook.Args.Address>(AddressBookDispatcher.EXTRA_ADDRESS)!!
        assertEquals("7 Grafton Street", returned.line1)
        val repository = ConsumerRepository(
            ConsumerClient.create(CountryCode.IE, graph.retrofit(), graph.networkConfiguration()),
            NotificationPreferencesLocalDataSource(application, application.getSharedPreferences("prefs", 0)),
            DefaultCoroutineContexts
        )
        val saved = runBlocking { repository.getAddresses() } as Result.Success
        assertEquals(true, saved.value.addresses.any { it.line1 == "7 Grafton Street" && it.addressId == returned.addressId })
    }

    private fun signIn(): String {
        LocalBackend.ensureStarted()
        val networkModule = NetworkModule()
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost:8080/")
            .addConverterFactory(networkModule.providesAnnotatedConverterFactory(networkModule.providesGson()))
            .build()
        return runBlocking {
            AuthorizationServiceClient(
                CountryCode.IE,
                retrofit.create(AuthorizationService::class.java),
                retrofit.responseBodyConverter(AuthorizationResponse::class.java, arrayOf()),
                DynamicConfig(application, DebugPreferences.init(application)),
                RenvaLioPreferences.init(application),
                object : RavelinIdProvider {
                    override val deviceId: String? = null
                },
                DefaultCoroutineContexts
            ).connect(Credentials.RenvaLioLogin("sam.taylor@example.com", "Burger-2026")) as ConnectResult.Success
        }.token
    }
}
