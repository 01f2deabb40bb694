package com.renvalio.appsupport.version.domain

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.appsupport.KirkLogger
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.appsupport.version.BuildDateVersionChecker
import com.renvalio.appsupport.version.api.cache.AppSupportCache
import com.renvalio.appsupport.version.api.cache.SharedPreferencesWrapper
import com.renvalio.appsupport.version.api.client.ApplicationVersionService
import com.renvalio.appsupport.version.api.client.ApplicationVersionServiceProvider
import com.renvalio.appsupport.version.api.client.model.ApplicationVersion
import com.renvalio.appsupport.version.api.repository.ApplicationVersionRepository
import com.renvalio.appsupport.version.domain.model.AppUpdateStatus
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.experiment.FakeExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.KirkConfiguration
import com.renvalio.kirk.KirkLogSanitizer
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * AC21: the server's version file decides between the upgrade screens (the manifest's versionCode
 * is 89636).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetAppVersionUseCaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun useCase(served: ApplicationVersion, sdk: Int): GetAppVersionUseCase {
        Kirk.init(context)
        val service = object : ApplicationVersionService {
            override suspend fun getInformation(fileName: String) = served
        }
        val provider = object : ApplicationVersionServiceProvider {
            override suspend fun invoke() = service
        }
        val repository = ApplicationVersionRepository(
            DefaultCoroutineContexts,
            provider,
            AppSupportCache(SharedPreferencesWrapper(context.getSharedPreferences("AppSupport", 0)), Gson()) { 0L },
            DynamicConfig(context, DebugPreferences.init(context)),
            CountryCode.UK,
            KirkLogger(Kirk(object : KirkConfiguration() {
                override fun applyDefaultFields(defaultFields: HashMap<String, Any>) = Unit
                override fun getUrl() = "http://localhost:8080/logs"
            }, KirkLogSanitizer(), false))
        )
        val feature = BuildDateVersionCheckFeature(
            FakeExperimentManager,
            FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to mapOf()))))
        )
        val checker = BuildDateVersionChecker("29-09-2020", feature, RenvaLioPreferences.init(context))
        return GetAppVersionUseCase(BuildDateVersionCheckDelegate(checker), repository) { sdk }
    }

    @Test
    fun aVersionBelowTheServersMinimumMustUpgradeUnlessTheDeviceIsTooOld() = runBlocking {
        val served = ApplicationVersion("30", "90000", "90000", emptyList())

        assertEquals(Result.Success(AppUpdateStatus.ForceUpdate), useCase(served, sdk = 34)())
        assertEquals(Result.Success(AppUpdateStatus.AndroidVersionNotSupported), useCase(served, sdk = 29)())
    }
}
