/*
 * Runs BasketRepository under Robolectric against the local HTTP backend that
 * LocalBackend.ensureStarted() provides, with a real BasketCache on the test application. Each
 * test calls Kirk.init, then drives the repository through addItem, getBasket or removeItem. It
 * checks both the Either the repository returns and the basket id left in the cache. JUnit builds
 * a new instance for every test, so each test gets its own repository and cache objects built from
 * these fields.
 */
package com.renvalio.basketapi.repository

import android.app.Application
import arrow.core.Either
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.backend.LocalBackend
import com.renvalio.basketapi.domain.mapper.ErrorMapper
import com.renvalio.basketapi.domain.provider.ErrorProvider
import com.renvalio.basketapi.network.api.BasketService
import com.renvalio.basketapi.network.api.LegacyBasketService
import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.request.Modifier
import com.renvalio.basketapi.network.model.request.ModifierGroup
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.UnconfinedCoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.experiment.fullstack.GlobalBasketOrchestratorFeature
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.KirkConfiguration
import com.renvalio.kirk.KirkLogSanitizer
import com.renvalio.utilities.ConnectivityChecker
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketRepositoryTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The cache goes to the repository and the test keeps it too, so tests can read basketMetaData
     * after repository calls or seed it through saveBasketMetaData before them.
     */
    private val cache = BasketCache(application)
    /**
     * Building this Retrofit instance calls ensureStarted, so the backend is started while the
     * test instance is constructed, before any test body runs.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(LocalBackend.ensureStarted())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    private val repository = BasketRepository(
        retrofit.create(BasketService::class.java),
        retrofit.create(LegacyBasketService::class.java),
        cache,
        UnconfinedCoroutineContexts,
        Clock.systemUTC(),
        ErrorProvider(),
        BasketLogger(Kirk(object : KirkConfiguration() {
            override fun applyDefaultFields(defaultFields: HashMap<String, Any>) = Unit
            override fun getUrl() = "http://localhost:8080/logs"
        }, KirkLogSanitizer(), false)),
        ErrorMapper(ConnectivityChecker(null, null)),
        // No flag is on, so every call goes to the legacy basket API.
        GlobalBasketOrchestratorFeature(
            unused(ExperimentManager::class.java),
            FeatureFlagManager(CountryCode.UK, JsonFlagStore(FlagValues(mapOf("default" to emptyMap())))),
            CountryCode.UK
        )
    )

    @Test
    fun anItemWithOptionsGoesIntoTheBasketAndTheBasketAddsUp() = runBlocking {
        // Every test repeats this call because nothing in the class's own setup makes it.
        Kirk.init(application)
        val cheese = ModifierGroup("flmg1", listOf(Modifier("flm3", 1)))
        val margherita = AddProduct("2026-12-15T08:00:00Z", "flv1", 2, listOf(cheese), emptyList())
        val cola = AddProduct("2026-12-15T08:01:00Z", "flv7", 1, emptyList(), emptyList())

        repository.addItem("forno-ludgate", "mgf", "delivery", "EC4M 7RF", null, listOf(margherita), emptyList(), emptyList(), emptyList())
        // The id is read between the two adds so the final assertion can show the second add
        // reused this basket instead of starting another.
        val basketId = cache.basketMetaData.basketId
        repository.addItem("forno-ludgate", "mgf", "delivery", "EC4M 7RF", null, listOf(cola), emptyList(), emptyList(), emptyList())
        // Casting to Either.Right throws ClassCastException if getBasket returned a Left, which
        // fails the test at this point; b is the Right's value.
        val basket = (repository.getBasket() as Either.Right).b

        // The second item went into the basket the first one created.
        assertEquals(basketId, basket.basketId)
        // Prices are compared in whole pence, rounding totalPrice times 100, to avoid exact double
        // equality: two margheritas with cheese come to 21.40 (2140) and one cola to 1.50 (150).
        assertEquals(listOf(2 to 2140L, 1 to 150L), basket.basketSummary.products.map { it.quantity to Math.round(it.totalPrice * 100) })
        // Subtotal is the sum of the two lines: 21.40 + 1.50 = 22.90, checked within 0.001.
        assertEquals(22.9, basket.basketSummary.basketTotals.subTotal, 0.001)
    }

    @Test
    fun aLineTakenOutOfTheBasketLeavesTheOthersAndTheTotalFollows() = runBlocking {
        Kirk.init(application)
        val margherita = AddProduct("2026-12-15T08:00:00Z", "flv1", 2, emptyList(), emptyList())
        val cola = AddProduct("2026-12-15T08:01:00Z", "flv7", 1, emptyList(), emptyList())
        repository.addItem("forno-ludgate", "mgf", "delivery", "EC4M 7RF", null, listOf(margherita, cola), emptyList(), emptyList(), emptyList())
        // single throws unless exactly one basket line has product flv7.
        val colaLine = (repository.getBasket() as Either.Right).b.basketSummary.products.single { it.productId == "flv7" }

        // removeItem takes the line's basketProductIds and returns the updated basket.
        val basket = (repository.removeItem(colaLine.basketProductIds, emptyList()) as Either.Right).b

        assertEquals(listOf("flv1"), basket.basketSummary.products.map { it.productId })
        // Whatever lines remain, the subtotal must equal the sum of their totalPrice values.
        assertEquals(
            basket.basketSummary.products.sumOf { it.totalPrice },
            basket.basketSummary.basketTotals.subTotal,
            0.001
        )
    }

    @Test
    fun aRestaurantThatDoesNotDeliverToThePostcodeStartsNoBasket() = runBlocking {
        Kirk.init(application)
        val cola = AddProduct("2026-12-15T08:01:00Z", "flv7", 1, emptyList(), emptyList())

        // Manchester is outside the London restaurant's delivery area.
        val result = repository.addItem("forno-ludgate", "mgf", "delivery", "M1 1AE", null, listOf(cola), emptyList(), emptyList(), emptyList())

        assertEquals(Either.Left(BasketError.DoesNotDeliverToLocation), result)
        // A failed add must leave no basket id in the cache.
        assertNull(cache.basketMetaData.basketId)
    }

    @Test
    fun aBasketTheServerNoLongerKnowsIsForgotten() = runBlocking {
        Kirk.init(application)
        // Seeds the cache with a basket id the backend has no basket for.
        cache.saveBasketMetaData("no-such-basket", "forno-ludgate", "delivery", "mgf")

        val result = repository.getBasket()

        assertEquals(Either.Left(BasketError.NotFoundError), result)
        // Besides the NotFoundError, the repository must clear the cached basket id.
        assertNull(cache.basketMetaData.basketId)
    }

    /**
     * Returns a dynamic proxy of an interface type whose every method throws IllegalStateException
     * naming the method, so a test fails at once if GlobalBasketOrchestratorFeature calls into the
     * ExperimentManager.
     */
    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("${method.name} not expected") })
}
