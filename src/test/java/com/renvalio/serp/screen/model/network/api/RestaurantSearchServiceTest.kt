/*
 * Builds RestaurantSearchService as the app configures it, over the Kong URL of the LOCAL
 * environment, and runs one postcode search against LocalBackend. The response body is then mapped
 * with mapRestaurantsToDomainModel. The test checks the mapped seo names and the district in the
 * response metadata.
 */
package com.renvalio.serp.screen.model.network.api

import android.app.Application
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.modules.NetworkModule
import com.renvalio.network.RxErrorHandlingCallAdapterFactory
import com.renvalio.serp.restaurantslist.model.extractGoodHygieneRestaurantsIds
import com.renvalio.serp.screen.model.mapper.api.UkApiToDomainMapper
import com.renvalio.serp.screen.model.mapper.api.mapRestaurantsToDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock
import retrofit2.Retrofit

/**
 * A postcode search through the app's search service on the LOCAL environment's Kong URL, against
 * the stand-in backend, mapped by the UK mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestaurantSearchServiceTest {

    @Test
    fun postcodeSearchListsTheRestaurantsDeliveringThere() {
        // Started before any call; its return value is not needed, because the base URL comes from
        // the configuration.
        LocalBackend.ensureStarted()
        val application = RuntimeEnvironment.getApplication()
        val configuration = NetworkConfiguration(NetworkConfig(application), VersionNameProvider(application), CountryCode.UK, Environment.LOCAL)
        val networkModule = NetworkModule()
        // The converter comes from NetworkModule as in the app, and the Rx call adapter lets the
        // service return the observable that blockingFirst waits on.
        val service = Retrofit.Builder()
            .baseUrl(configuration.kongApiUrl)
            .addConverterFactory(networkModule.providesAnnotatedConverterFactory(networkModule.providesGson()))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .build()
            .create(RestaurantSearchService::class.java)

        // blockingFirst waits for the response; Retrofit's body() is null for a non-2xx response,
        // so !! throws there.
        val body = service.getRestaurants("EC4M 7RF", null, configuration.apiLanguageHeader).blockingFirst().body()!!
        // Good-hygiene ids are taken from the response's restaurant sets before mapping, and
        // blockingGet waits for the mapped list.
        val restaurants = mapRestaurantsToDomainModel(
            body.restaurants, body.metadata, body.shortResultText, body.dishes,
            extractGoodHygieneRestaurantsIds(body.restaurantSets), UkApiToDomainMapper(Clock.systemUTC()),
            body.deliveryFees, body.promotedPlacement
        ).blockingGet()

        // Sorting the names makes the check independent of the order the mapping returns.
        assertEquals(
            listOf("cheapside-burger-co", "forno-ludgate", "spice-of-fleet-street"),
            restaurants.map { it.seoName }.sorted()
        )
        assertEquals("City of London", body.metadata?.district)
    }
}
