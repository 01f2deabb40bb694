/*
 * Dagger bindings for fetching and caching version information. It provides the cache, a provider
 * that builds the remote service on demand from an endpoint, and the use case that combines the
 * build-date check with the repository. One Gson instance serves both the cache and the network
 * converter. The Android SDK level reaches the use case through a lambda.
 */
package com.renvalio.appsupport.version.di

import android.os.Build
import android.os.SystemClock
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.appsupport.version.api.cache.AppSupportCache
import com.renvalio.appsupport.version.api.cache.SharedPreferencesWrapper
import com.renvalio.appsupport.version.api.client.ApplicationVersionService
import com.renvalio.appsupport.version.api.client.ApplicationVersionServiceProvider
import com.renvalio.appsupport.version.api.repository.ApplicationVersionRepository
import com.renvalio.appsupport.version.domain.GetAppVersionUseCase
import com.renvalio.appsupport.version.flags.FeatureServiceInformation
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.di.UnitConverterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppVersionUpdateModule {

    /**
     * The cache gets a clock lambda that reads SystemClock.elapsedRealtime, a monotonic time since
     * boot that wall-clock changes do not affect. The lambda is evaluated every time the cache
     * calls it.
     */
    @Provides
    fun providesAppSupportCache(
        preferences: SharedPreferencesWrapper,
        gson: Gson
    ): AppSupportCache = AppSupportCache(preferences, gson) {
        SystemClock.elapsedRealtime()
    }

    /**
     * The initaliser builds a Retrofit service for whatever endpoint the provider passes in,
     * sending calls through the OkHttp client named BaseOkHttpClient. Converters are tried in the
     * order they were added, so UnitConverterFactory is asked before Gson.
     */
    @Provides
    fun providesApplicationVersionServiceProvider(
        @Named("BaseOkHttpClient") baseOkHttpClient: OkHttpClient,
        gson: Gson,
        featureServiceInformation: FeatureServiceInformation,
        coroutineContexts: CoroutineContexts
    ): ApplicationVersionServiceProvider = ApplicationVersionServiceProvider(
        coroutineContexts = coroutineContexts,
        featureServiceInformation = featureServiceInformation,
        initaliser = { endpoint ->
            Retrofit.Builder()
                .baseUrl(endpoint)
                .client(baseOkHttpClient)
                .addConverterFactory(UnitConverterFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
                .create(ApplicationVersionService::class.java)
        }
    )

    /**
     * The SDK level is read through a lambda on each call instead of being passed as a fixed
     * number.
     */
    @Provides
    fun providesGetAppVersionUseCase(
        buildDateVersionCheckDelegate: BuildDateVersionCheckDelegate,
        applicationVersionRepository: ApplicationVersionRepository
    ): GetAppVersionUseCase = GetAppVersionUseCase(
        buildDateVersionCheckDelegate = buildDateVersionCheckDelegate,
        applicationVersionRepository = applicationVersionRepository,
        getSDKVersion = { Build.VERSION.SDK_INT }
    )
}
