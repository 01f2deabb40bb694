/*
 * Dagger wiring for the location API. One Retrofit, qualified with LocationApi, targets the Google
 * API base URL. It uses a Gson that writes field names in underscore case and a coroutine call
 * adapter. The Geolocation and Google Places Retrofit services are created from it, wrapped in
 * clients that read keys from DynamicConfig, and then wrapped in repositories on
 * DefaultCoroutineContexts. The Loqate service reuses the same Retrofit with only its base URL
 * changed. Each internal provider gets a fixed JVM name in the mangled form Kotlin uses for
 * internal members.
 */
package com.renvalio.location.api.di

import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.location.api.address.client.LoqateAddressApi
import com.renvalio.location.api.address.client.LoqateAddressApiClient
import com.renvalio.location.api.address.client.LoqateAddressApiMapper
import com.renvalio.location.api.address.service.LoqateAddressService
import com.renvalio.location.api.autocomplete.cache.DiskCache
import com.renvalio.location.api.autocomplete.network.GooglePlacesSession
import com.renvalio.location.api.geo.client.GeolocationServiceClient
import com.renvalio.location.api.geo.client.GeolocationServiceClientImpl
import com.renvalio.location.api.geo.repository.GeolocationRepository
import com.renvalio.location.api.geo.service.GeolocationService
import com.renvalio.location.api.places.client.GooglePlacesServiceClient
import com.renvalio.location.api.places.client.GooglePlacesServiceClientImpl
import com.renvalio.location.api.places.repository.GooglePlacesRepository
import com.renvalio.location.api.places.service.GooglePlacesService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal object LocationApiModule {

    /**
     * Takes the Gson bound without a qualifier, not the LocationApi one built below, so cached
     * JSON is not tied to that field naming policy.
     */
    @Provides
    @JvmName("provideDiskCache\$location_api_release")
    internal fun provideDiskCache(
        @Named("CommonSharedPreferences") preferences: SharedPreferences,
        gson: Gson
    ): DiskCache {
        return DiskCache(preferences, gson)
    }

    /**
     * No scope annotation, so Dagger may build a new instance for each injection; the session
     * token itself lives in the DiskCache.
     */
    @Provides
    @JvmName("provideGooglePlacesSession\$location_api_release")
    internal fun provideGooglePlacesSession(cache: DiskCache): GooglePlacesSession {
        return GooglePlacesSession(cache)
    }

    /**
     * Uses the fixed DefaultCoroutineContexts object rather than taking a CoroutineContexts from
     * the graph.
     */
    @Provides
    @JvmName("providesGeolocationRepository\$location_api_release")
    internal fun providesGeolocationRepository(geolocationServiceClient: GeolocationServiceClient): GeolocationRepository {
        return GeolocationRepository(coroutineContexts = DefaultCoroutineContexts, client = geolocationServiceClient)
    }

    /**
     * Depends on the LocationApi Retrofit, so requests go to googleApiUrl and are parsed with the
     * underscore-naming Gson.
     */
    @Provides
    @JvmName("providesGeolocationService\$location_api_release")
    internal fun providesGeolocationService(@LocationApi retrofit: Retrofit): GeolocationService {
        return retrofit.create(GeolocationService::class.java)
    }

    @Provides
    @JvmName("providesGeolocationServiceClient\$location_api_release")
    internal fun providesGeolocationServiceClient(service: GeolocationService, config: DynamicConfig): GeolocationServiceClient {
        return GeolocationServiceClientImpl(service = service, config = config)
    }

    @Provides
    @JvmName("providesGooglePlacesRepository\$location_api_release")
    internal fun providesGooglePlacesRepository(googlePlacesServiceClient: GooglePlacesServiceClient): GooglePlacesRepository {
        return GooglePlacesRepository(coroutineContexts = DefaultCoroutineContexts, client = googlePlacesServiceClient)
    }

    @Provides
    @JvmName("providesGooglePlacesService\$location_api_release")
    internal fun providesGooglePlacesService(@LocationApi retrofit: Retrofit): GooglePlacesService {
        return retrofit.create(GooglePlacesService::class.java)
    }

    /**
     * The Places client gets the shared session helper so it can get or consume the session token
     * around autocomplete requests.
     */
    @Provides
    @JvmName("providesGooglePlacesServiceClient\$location_api_release")
    internal fun providesGooglePlacesServiceClient(service: GooglePlacesService, config: DynamicConfig, googlePlacesSession: GooglePlacesSession): GooglePlacesServiceClient {
        return GooglePlacesServiceClientImpl(googlePlacesService = service, config = config, googlePlacesSession = googlePlacesSession)
    }

    @Provides
    @LocationApi
    @JvmName("providesGson\$location_api_release")
    internal fun providesGson(): Gson {
        // LOWER_CASE_WITH_UNDERSCORES maps a Kotlin field such as formattedAddress to the JSON key
        // formatted_address, both when reading and when writing.
        return GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    }

    @Provides
    @JvmName("providesLoqateAddressApi\$location_api_release")
    internal fun providesLoqateAddressApi(service: LoqateAddressService, mapper: LoqateAddressApiMapper, config: DynamicConfig): LoqateAddressApi {
        return LoqateAddressApiClient(addressService = service, mapper = mapper, config = config)
    }

    @Provides
    @JvmName("providesLoqateAddressApiMapper\$location_api_release")
    internal fun providesLoqateAddressApiMapper(): LoqateAddressApiMapper {
        return LoqateAddressApiMapper()
    }

    @Provides
    @JvmName("providesLoqateAddressService\$location_api_release")
    internal fun providesLoqateAddressService(@LocationApi retrofit: Retrofit, networkConfiguration: NetworkConfiguration): LoqateAddressService {
        // newBuilder keeps the OkHttp client, converter and call adapter of the Google Retrofit
        // and replaces only the base URL with loqateApiUrl.
        val loqateRetrofit = retrofit.newBuilder().baseUrl(networkConfiguration.loqateApiUrl).build()
        return loqateRetrofit.create(LoqateAddressService::class.java)
    }

    @Provides
    @LocationApi
    @JvmName("providesRetrofit\$location_api_release")
    internal fun providesRetrofit(@LocationApi okHttpClient: OkHttpClient, networkConfiguration: NetworkConfiguration, @LocationApi gson: Gson): Retrofit {
        // CoroutineCallAdapterFactory lets service methods return Deferred results;
        // GsonConverterFactory uses the qualified Gson for request and response bodies.
        return Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(networkConfiguration.googleApiUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
    }
}
