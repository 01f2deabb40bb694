/*
 * Builds the event-logging chain: Resources supply two regex strings for a PostcodeConverter, the
 * country picks an Outcode variant, and a Retrofit copy pointed at the tracking URL backs
 * RestaurantTrackerApi. All of these, plus the named shared preferences and a Clock, are combined
 * into the SerpEventLogger exposed as Model.SerpEventLogger. None of the providers is scoped, so
 * each injection builds fresh objects.
 */
package com.renvalio.serp.screen.di

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import com.renvalio.analytics.EventLogger
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.kirk.Kirk
import com.renvalio.serp.R
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.logger.SerpEventLogger
import com.renvalio.serp.screen.model.tracker.Outcode
import com.renvalio.serp.screen.model.tracker.OutcodeIT
import com.renvalio.serp.screen.model.tracker.OutcodeInt
import com.renvalio.serp.screen.model.tracker.OutcodeUK
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApi
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApiService
import com.renvalio.utilities.PostcodeConverter
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.threeten.bp.Clock
import retrofit2.Retrofit

@Module
internal object SerpEventLoggerModule {

    @Provides
    fun providesResources(application: Application): Resources = application.resources

    /**
     * The outcode and district patterns are read from string resources at provide time.
     */
    @Provides
    fun providesPostcodeConverter(resources: Resources): PostcodeConverter {
        val outcodeRegex = resources.getString(R.string.regex_postcode_outcode)
        val districtRegex = resources.getString(R.string.regex_postcode_district)
        return PostcodeConverter(outcodeRegex, districtRegex)
    }

    /**
     * Only UK uses the converter; IT gets OutcodeIT, and any other country, for example ES, falls
     * to OutcodeInt.
     */
    @Provides
    fun providesOutcode(postcodeConverter: PostcodeConverter, countryCode: CountryCode): Outcode {
        return when (countryCode) {
            CountryCode.UK -> OutcodeUK(postcodeConverter)
            CountryCode.IT -> OutcodeIT()
            else -> OutcodeInt()
        }
    }

    @Provides
    fun providesRestaurantTrackerApi(
        networkConfiguration: NetworkConfiguration,
        apiService: RestaurantTrackerApiService,
        kirk: Kirk
    ): RestaurantTrackerApi =
        RestaurantTrackerApi(networkConfiguration, apiService, kirk)

    /**
     * newBuilder copies the shared Retrofit's settings into a new instance with only the base URL
     * swapped, leaving the injected Retrofit unchanged; Retrofit rejects a base URL whose path
     * lacks a trailing slash.
     */
    @Provides
    fun providesRestaurantTrackerApiService(retrofit: Retrofit, networkConfig: NetworkConfiguration): RestaurantTrackerApiService =
        retrofit.newBuilder()
            .baseUrl(networkConfig.restaurantTrackUrl)
            .build().create(RestaurantTrackerApiService::class.java)

    /**
     * The SharedPreferences comes from the binding qualified by exactly this name.
     */
    @Provides
    fun providesSerpEventLogger(
        postcodeConverter: PostcodeConverter,
        eventLogger: EventLogger,
        apiService: RestaurantTrackerApi,
        @Named("CommonSharedPreferences") sharedPreferences: SharedPreferences,
        outcode: Outcode,
        tokenUserDetailsProvider: TokenUserDetailsProvider,
        clock: Clock
    ): Model.SerpEventLogger = SerpEventLogger(
        postcodeConverter, eventLogger, apiService, sharedPreferences,
        outcode, tokenUserDetailsProvider, clock
    )
}
