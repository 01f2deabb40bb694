/*
 * Assembles the HTTP stack: a base OkHttpClient with 20-second timeouts, a WebView-backed cookie
 * jar, an optional TLS socket factory, an optional disk cache and three base interceptors, from
 * which newBuilder derives two app-scoped clients. The Kong client adds only REST headers and
 * backs the token service, while the main API client adds bearer, personalisation, client token
 * and experiment interceptors. Each client gets its own Retrofit, and Picasso downloads through
 * the base client. UI-test runs swap in a no-op token provider and fake token request params.
 */
package com.renvalio.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.webkit.CookieManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.picasso.OkHttp3Downloader
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.renvalio.api.rx.LegacyRxErrorHandlingCallAdapterFactory
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.kong.GlobalKongTokenProvider
import com.renvalio.authorization.api.kong.KongTokenServiceClient
import com.renvalio.authorization.api.kong.service.KongTokenService
import com.renvalio.authorization.api.kong.service.model.mapper.ApiKongTokenToDomainMapper
import com.renvalio.authorization.api.kong.service.model.request.ClientRequestParams
import com.renvalio.authorization.api.kong.service.model.request.FakeRequestParams
import com.renvalio.authorization.api.kong.service.model.request.KongTokenRequestParams
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.AppScope
import com.renvalio.di.RunningUiTest
import com.renvalio.di.UnitConverterFactory
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AnnotatedConverterFactory
import com.renvalio.network.AuthStateProvider
import com.renvalio.network.BearerAuthorizationInterceptor
import com.renvalio.network.CacheCleaner
import com.renvalio.network.CacheFolders
import com.renvalio.network.ClientTokenInterceptor
import com.renvalio.network.ClientTokenProvider
import com.renvalio.network.ConversationNetworkInterceptor
import com.renvalio.network.DefaultHeadersInterceptor
import com.renvalio.network.DefaultX509TrustManagerProvider
import com.renvalio.network.ExperimentsRequestInterceptor
import com.renvalio.network.ExperimentsUsedResponseInterceptor
import com.renvalio.network.GetExperimentValuesUseCase
import com.renvalio.network.KotlinXSerialization
import com.renvalio.network.LogExperimentAndAddToCacheUseCase
import com.renvalio.network.LogstashInterceptor
import com.renvalio.network.PersonalisationInterceptor
import com.renvalio.network.RestApiHeadersInterceptor
import com.renvalio.network.RxErrorHandlingCallAdapterFactory
import com.renvalio.network.TLSSocketFactory
import com.renvalio.network.UserAgentInterceptor
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.net.CookieManagerBackedCookieJar
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import com.renvalio.utilities.time.TimeProvider
import com.renvalio.utilities.type.Optional
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import java.io.File
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

const val BASE_OK_CLIENT = "BaseOkHttpClient"

@Module
class NetworkModule {

    @Provides
    @JvmName("provideOkHttp3Downloader\$di_release")
    internal fun provideOkHttp3Downloader(@Named("BaseOkHttpClient") client: OkHttpClient): OkHttp3Downloader {
        return OkHttp3Downloader(client)
    }

    @Provides
    @AppScope
    @JvmName("providePicasso\$di_release")
    internal fun providePicasso(application: Application, downloader: OkHttp3Downloader): Picasso {
        // App-scoped, so one Picasso instance with its memory cache serves the whole app; debug
        // indicators and logging are turned off.
        return Picasso.Builder(application)
                .downloader(downloader)
                .indicatorsEnabled(false)
                .loggingEnabled(false)
                .build()
    }

    @Provides
    @JvmName("provideTLSSocketFactory\$di_release")
    internal fun provideTLSSocketFactory(trustManager: Optional<X509TrustManager>): Optional<TLSSocketFactory> {
        // Yields an empty Optional when no trust manager was found or when building the factory
        // throws NoSuchAlgorithmException or KeyManagementException; the base client then keeps
        // OkHttp's default socket factory.
        return try {
            val tlsSocketFactory : TLSSocketFactory? =
                    if (trustManager.isPresent) TLSSocketFactory(trustManager.get())
                    else null

            Optional.ofNullable(tlsSocketFactory)
        } catch (e: NoSuchAlgorithmException) {
            Optional.ofNullable(null)
        } catch (e: KeyManagementException) {
            Optional.ofNullable(null)
        }
    }

    @Provides
    @JvmName("provideX509TrustManager\$di_release")
    internal fun provideX509TrustManager(): Optional<X509TrustManager> {
        // Either lookup failure becomes an empty Optional instead of failing the graph.
        val manager = try {
            DefaultX509TrustManagerProvider.provideDefaultX509TrustManager()
        } catch (e: NoSuchAlgorithmException) {
            null
        } catch (e: KeyStoreException) {
            null
        }
        return Optional.ofNullable(manager)
    }

    /**
     * Types marked with KotlinXSerialization are converted by kotlinx.serialization with
     * ignoreUnknownKeys, so extra JSON fields in a response don't fail decoding; build is given
     * the Gson from providesGson.
     */
    @Provides
    @JvmName("providesAnnotatedConverterFactory\$di_release")
    internal fun providesAnnotatedConverterFactory(gson: Gson) =
        AnnotatedConverterFactory.Builder()
            .add(KotlinXSerialization::class.java, Json { ignoreUnknownKeys = true }.asConverterFactory(
                    "application/json".toMediaType()
            ))
            .build(gson)

    /**
     * Unscoped, so each injection builds a new client from the same inputs.
     */
    @Provides
    @Named("BaseOkHttpClient")
    fun providesBaseOkHttpClient(loggingInterceptor: HttpLoggingInterceptor,
                                 logstashInterceptor: LogstashInterceptor,
                                 defaultInterceptor: DefaultHeadersInterceptor,
                                 userAgentInterceptor: UserAgentInterceptor,
                                 cache: Cache?,
                                 trustManager: Optional<X509TrustManager>,
                                 tlsSocketFactory: Optional<TLSSocketFactory>,
                                 crashLogger: CrashLogger): OkHttpClient {

        // The jar gets a supplier for the WebView CookieManager; a null instance becomes an error
        // result rather than an exception.
        val cookieManager =
            CookieManagerBackedCookieJar(crashLogger) {
                when(val nonNullInstance = CookieManager.getInstance()) {
                    null -> error(Throwable("null instance"))
                    else -> success(nonNullInstance)
                }
            }

        // Connect, read and write each time out after 20 seconds, and HTTP cookies go through the
        // WebView cookie store.
        val clientBuilder = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .cookieJar(cookieManager)

        // The custom socket factory is set only together with its trust manager, since this OkHttp
        // overload takes both; if either is missing the platform default TLS setup stays.
        if (trustManager.isPresent && tlsSocketFactory.isPresent) {
            clientBuilder.sslSocketFactory(tlsSocketFactory.get(), trustManager.get())
        }

        // A null cache, returned when providesCommonCache finds no directory, leaves the client
        // uncached.
        if (cache !=null) {
            clientBuilder.cache(cache)
        }

        // Application interceptors run in the order added; clients derived with newBuilder append
        // theirs after these three.
        clientBuilder
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(logstashInterceptor)
            .addInterceptor(defaultInterceptor)

        return clientBuilder.build() // don't add debug interceptor here
    }

    @Provides
    @JvmName("providesBearerAuthorizationInterceptor\$di_release")
    internal fun providesBearerAuthorizationInterceptor(authStateProvider: AuthStateProvider):
        BearerAuthorizationInterceptor =
        BearerAuthorizationInterceptor(authStateProvider)

    /**
     * The lambda deletes whatever File the cleaner passes it, contents included; the cleaner gets
     * the cache folders and DefaultCoroutineContexts.
     */
    @Provides
    @AppScope
    @JvmName("providesCacheCleaner\$di_release")
    internal fun providesCacheCleaner(application: Application, cacheFolders: CacheFolders): CacheCleaner =
        CacheCleaner(cacheFolders, DefaultCoroutineContexts) { file -> file.deleteRecursively() }

    /**
     * Wraps the provider chosen in providesClientTokenProvider, so under UI tests it holds the
     * NOOP provider.
     */
    @Provides
    @JvmName("providesClientTokenInterceptor\$di_release")
    internal fun providesClientTokenInterceptor(clientTokenProvider: ClientTokenProvider):
        ClientTokenInterceptor =
        ClientTokenInterceptor(clientTokenProvider)

    /**
     * UI-test runs get ClientTokenProvider.NOOP; otherwise GlobalKongTokenProvider is built from
     * the connectivity checker, preferences, a new TimeProvider and the Kong token client.
     */
    @Provides
    fun providesClientTokenProvider(
        connectivityChecker: ConnectivityChecker,
        kongTokenServiceClient: KongTokenServiceClient,
        @RunningUiTest isTestRunning: Boolean,
        renvaLioPreferences: RenvaLioPreferences
    ): ClientTokenProvider =
        if (isTestRunning) {
            ClientTokenProvider.NOOP
        } else {
            GlobalKongTokenProvider(
                connectivityChecker,
                renvaLioPreferences,
                TimeProvider(),
                kongTokenServiceClient
            )
        }

    @Provides
    @AppScope
    @JvmName("providesCommonCache\$di_release")
    internal fun providesCommonCache(application: Application): Cache? {
        // Prefers the external cache dir, then the internal one; if both are null no cache is
        // created and null is returned.
        val directory = try {
            if (application.externalCacheDir != null) application.externalCacheDir else application.cacheDir
        } catch (error: ArrayIndexOutOfBoundsException) {
            // fall back to the internal cache dir when the external one can't be read
            application.cacheDir
        } ?: return null
        // Cache files live in a CommonCache subfolder; the limit is 20 × 1024 × 1024 = 20,971,520
        // bytes, beyond which OkHttp evicts entries.
        val cacheDir = File(directory.absolutePath, "CommonCache")
        val cacheSize = 20L * 1024L * 1024L // 20 MiB
        return Cache(cacheDir, cacheSize)
    }

    @Provides
    @JvmName("providesConnectivityManager\$di_release")
    internal fun providesConnectivityManager(application: Application): ConnectivityManager {
        return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    @JvmName("providesConversationNetworkInterceptor\$di_release")
    internal fun providesConversationNetworkInterceptor(): ConversationNetworkInterceptor =
        ConversationNetworkInterceptor()

    /**
     * Returns the process-wide WebView CookieManager on each injection.
     */
    @Provides
    internal fun providesCookieManager(): CookieManager {
        return CookieManager.getInstance()
    }

    /**
     * Builds the REST headers interceptor from network configuration and the common shared
     * preferences; both API clients below add it.
     */
    @Provides
    @JvmName("providesDefaultHeadersInterceptor\$di_release")
    internal fun providesDefaultHeadersInterceptor(
            networkConfiguration: NetworkConfiguration,
            @Named("CommonSharedPreferences") preferences: SharedPreferences): RestApiHeadersInterceptor {
        return RestApiHeadersInterceptor(networkConfiguration, preferences)
    }

    /**
     * Reads the common shared preferences and experiment values; only the main API client adds it.
     */
    @Provides
    @JvmName("providesExperimentsRequestInterceptor\$di_release")
    internal fun providesExperimentsRequestInterceptor(
        @Named("CommonSharedPreferences") preferences: SharedPreferences,
        getExperimentValuesUseCase: GetExperimentValuesUseCase
    ) = ExperimentsRequestInterceptor(preferences, getExperimentValuesUseCase)

    @Provides
    @JvmName("providesGson\$di_release")
    internal fun providesGson(): Gson {
        // UPPER_CAMEL_CASE maps a Kotlin field such as deliveryFee to the JSON key DeliveryFee,
        // for both reading and writing.
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create()
    }

    @Provides
    @JvmName("providesHttpLoggingInterceptor\$di_release")
    internal fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs request and response lines, headers and bodies.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Kong calls get the base chain plus the REST headers interceptor only, with no bearer,
     * personalisation or client token interceptors. The token service runs on this client, so
     * adding ClientTokenInterceptor here would make its own provider depend on itself.
     */
    @Provides
    @AppScope
    @Named("KongOkHttpClient")
    fun providesKongOkHttpClient(@Named("BaseOkHttpClient") baseOkHttpClient: OkHttpClient,
                                 restApiHeadersInterceptor: RestApiHeadersInterceptor
    ): OkHttpClient {
        return baseOkHttpClient.newBuilder()
            .addInterceptor(restApiHeadersInterceptor)
            .build()
    }

    @Provides
    @Named("KongRetrofit")
    @JvmName("providesKongRetrofit\$di_release")
    internal fun providesKongRetrofit(@Named("KongOkHttpClient") okHttpClient: OkHttpClient,
                                      gson: Gson,
                                      networkConfiguration: NetworkConfiguration): Retrofit {
        // Converters are tried in order, so UnitConverterFactory is asked before Gson; call
        // adapters are tried as RxJava 2 on its io scheduler, then RxJava 1 on its io scheduler,
        // then the coroutine factory.
        return Retrofit.Builder()
            .baseUrl(networkConfiguration.apiUrl)
            .client(okHttpClient)
            .addConverterFactory(UnitConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(
                io.reactivex.schedulers.Schedulers.io()))
            .addCallAdapterFactory(LegacyRxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @Provides
    fun providesKongTokenRequestParams(
        dynamicConfig: DynamicConfig,
        countryCode: CountryCode,
        @RunningUiTest isTestRunning: Boolean
    ): ClientRequestParams {
        // UI-test runs get FakeRequestParams; otherwise KongTokenRequestParams is built from
        // dynamic config and country code.
        return if (isTestRunning) {
            FakeRequestParams()
        } else {
            KongTokenRequestParams(dynamicConfig, countryCode)
        }
    }
    @Provides
    fun providesKongTokenServiceClient(
        @Named("KongRetrofit") retrofit: Retrofit,
        kongTokenRequestParams: ClientRequestParams
    ): KongTokenServiceClient =
        KongTokenServiceClient(
            retrofit.create(KongTokenService::class.java),
            kongTokenRequestParams,
            ApiKongTokenToDomainMapper(),
            DefaultCoroutineContexts
        )

    @Provides
    @JvmName("providesLogstashInterceptor\$di_release")
    internal fun providesLogstashInterceptor(
        kirk: Kirk,
        connectivityManager: ConnectivityManager
    ): LogstashInterceptor {
        // Built from Kirk and the connectivity manager; as one of the three base interceptors,
        // every derived client carries it.
        return LogstashInterceptor(
            kirk,
            connectivityManager
        )
    }

    /**
     * Takes the same AuthStateProvider type as the bearer interceptor; both are added only to the
     * main API client.
     */
    @Provides
    @JvmName("providesPersonalisationInterceptor\$di_release")
    internal fun providesPersonalisationInterceptor(authStateProvider: AuthStateProvider): PersonalisationInterceptor =
        PersonalisationInterceptor(authStateProvider)

    /**
     * Not in debug mode, so experiments seen in responses are cached for the full 45 minutes.
     */
    @Provides
    @JvmName("providesRestaurantsExperimentsRequestInterceptor\$di_release")
    internal fun providesRestaurantsExperimentsRequestInterceptor(
        logExperimentAndAddToCacheUseCase: LogExperimentAndAddToCacheUseCase
    ) = ExperimentsUsedResponseInterceptor(
        isDebugModeOn = false,
        logExperimentAndAddToCacheUseCase = logExperimentAndAddToCacheUseCase
    )

    /**
     * Unqualified, so it takes the unqualified OkHttpClient from providesRetrofitOkHttpClient and
     * is the Retrofit injected wherever none is named; the Unit converter is tried before the
     * annotation-routed factory.
     */
    @Provides
    @JvmName("providesRetrofit\$di_release")
    internal fun providesRetrofit(okHttpClient: OkHttpClient,
                                  annotatedConverterFactory: AnnotatedConverterFactory,
                                  networkConfiguration: NetworkConfiguration): Retrofit {
        return Retrofit.Builder()
                .baseUrl(networkConfiguration.apiUrl)
                .client(okHttpClient)
                .addConverterFactory(UnitConverterFactory)
                .addConverterFactory(annotatedConverterFactory)
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createWithScheduler(
                    io.reactivex.schedulers.Schedulers.io()))
                .addCallAdapterFactory(LegacyRxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
    }

    /**
     * App-scoped, so every plain OkHttpClient injection shares one client built on a copy of the
     * base client.
     */
    @Provides
    @AppScope
    fun providesRetrofitOkHttpClient(@Named("BaseOkHttpClient") baseOkHttpClient: OkHttpClient,
                                              restApiHeadersInterceptor: RestApiHeadersInterceptor,
                                              personalisationInterceptor: PersonalisationInterceptor,
                                              bearerAuthorizationInterceptor: BearerAuthorizationInterceptor,
                                              clientTokenInterceptor: ClientTokenInterceptor,
                                              experimentsRequestInterceptor: ExperimentsRequestInterceptor,
                                              experimentsUsedResponseInterceptor: ExperimentsUsedResponseInterceptor,
                                              conversationNetworkInterceptor: ConversationNetworkInterceptor): OkHttpClient {
        val builder = baseOkHttpClient.newBuilder()

        // These run after the three base interceptors on the way out and in reverse on the way
        // back, so the response interceptor added last sees the response first.
        builder.addInterceptor(restApiHeadersInterceptor)
        builder.addInterceptor(bearerAuthorizationInterceptor)
        builder.addInterceptor(personalisationInterceptor)
        builder.addInterceptor(clientTokenInterceptor)
        builder.addInterceptor(experimentsRequestInterceptor)
        builder.addInterceptor(experimentsUsedResponseInterceptor)

        // A network interceptor runs once per network hop, redirects and retries included, and is
        // skipped when the cache answers.
        builder.addNetworkInterceptor(conversationNetworkInterceptor)

        builder.addStethoNetworkInterceptor() // add just before building

        return builder.build()
    }

    /**
     * Built from network configuration; as the first base interceptor it runs before logstash and
     * default headers.
     */
    @Provides
    @JvmName("providesUserAgentInterceptor\$di_release")
    internal fun providesUserAgentInterceptor(networkConfiguration: NetworkConfiguration) =
            UserAgentInterceptor(networkConfiguration)
}
