package com.renvalio.addressbook.ui.addressbook.fragment

import android.app.Application
import android.os.Looper
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig
import com.renvalio.addressbook.ui.addressbook.tracking.AddressBookTracker
import com.renvalio.addressbook.ui.common.AddressBookUiState
import com.renvalio.addressbook.ui.common.GeocodeAction
import com.renvalio.addressbook.ui.common.OnSelectAction
import com.renvalio.addressbook.ui.common.ValidatedAddressMapper
import com.renvalio.analytics.EventLogger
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
import com.renvalio.configuration.experiment.FakeExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.consumer.api.client.ConsumerClient
import com.renvalio.consumer.api.local.NotificationPreferencesLocalDataSource
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.di.modules.NetworkModule
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.api.recentsearch.test.FakeRecentSearchManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * A signed-in UK consumer's address book lists their saved addresses from the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressBookFragmentViewModelTest {

    @Test
    fun theSignedInConsumersAddressesAreListed() {
        LocalBackend.ensureStarted()
        val application = RuntimeEnvironment.getApplication()
        // The LOCAL environment and UK country give the API URL that both Retrofit instances use.
        val configuration = NetworkConfiguration(NetworkConfig(application), VersionNameProvider(application), CountryCode.UK, Environment.LOCAL)
        val networkModule = NetworkModule()
        // The converter comes from the app's network module, so bodies are read and written with
        // the app's own Gson setup.
        val converter = networkModule.providesAnnotatedConverterFactory(networkModule.providesGson())
        val authRetrofit = Retrofit.Builder().baseUrl(configuration.apiUrl).addConverterFactory(converter).build()
        // connect runs inside runBlocking, so the token exists before any consumer call. A result
        // other than Success fails the cast, and with it the test.
        val token = runBlocking {
            AuthorizationServiceClient(
                CountryCode.UK,
                authRetrofit.create(AuthorizationService::class.java),
                authRetrofit.responseBodyConverter(AuthorizationResponse::class.java, arrayOf()),
                DynamicConfig(application, DebugPreferences.init(application)),
                RenvaLioPreferences.init(application),
                object : RavelinIdProvider {
                    override val deviceId: String? = null
                },
                DefaultCoroutineContexts
            ).connect(Credentials.RenvaLioLogin("sam.taylor@example.com", "Burger-2026")) as ConnectResult.Success
        }.token
        // newBuilder keeps the base URL and converter. Only the HTTP client changes, and it adds
        // the bearer header to each request the repository makes.
        val retrofit = authRetrofit.newBuilder()
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }.build())
            .build()
        val repository = ConsumerRepository(
            ConsumerClient.create(CountryCode.UK, retrofit, configuration),
            NotificationPreferencesLocalDataSource(application, application.getSharedPreferences("prefs", 0)),
            DefaultCoroutineContexts
        )
        val experiments = FakeExperimentManager
        val flags = FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to mapOf()))))
        // The test calls no load method and only reads uiStateData, so loading has to start while
        // the view model is built.
        val viewModel = AddressBookFragmentViewModel(
            repository,
            AddressBookTracker(EventLogger.NO_OP),
            AddressBookConfig(OnSelectAction.DoNothing, GeocodeAction.DoNothing),
            ValidatedAddressMapper(
                RecentSearchManagerProvider { FakeRecentSearchManager() },
                LocationSearchAddressFeature(experiments, flags),
                application.resources
            )
        )

        // The loop is capped at five seconds. Each pass runs the work posted to the main looper,
        // then sleeps 10 ms so background network work can finish. At the cap the loop ends even
        // without Success.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.uiStateData.value !is AddressBookUiState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The generic type is erased, so the cast is unchecked. If the state never became Success,
        // the cast fails here.
        @Suppress("UNCHECKED_CAST")
        val addresses = (viewModel.uiStateData.value as AddressBookUiState.Success<List<ConsumerAddress>>).data
        // assertEquals on lists also checks order: the default address comes first, then the
        // other.
        assertEquals(listOf("1 New Change", "10 Market Street"), addresses.map { it.line1 })
        assertEquals(listOf(true, false), addresses.map { it.isDefault })
    }
}
