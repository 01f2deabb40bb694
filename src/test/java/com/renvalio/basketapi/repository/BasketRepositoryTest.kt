package com.renvalio.basketapi.repository

import android.app.Application
import arrow.core.Either
import com.renvalio.basketapi.domain.mapper.ErrorMapper
import com.renvalio.basketapi.domain.provider.ErrorProvider
import com.renvalio.basketapi.network.api.BasketService
import com.renvalio.basketapi.network.api.LegacyBasketService
import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.request.CreateBasket
import com.renvalio.basketapi.network.model.request.UpdateBasket
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.basketapi.network.model.response.BasketTotals
import com.renvalio.basketapi.network.model.shared.Location
import com.renvalio.basketapi.network.model.shared.OrderDetails
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Clock
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketRepositoryTest {

    private val application = RuntimeEnvironment.getApplication()
    private val cache = BasketCache(application)
    private val created = mutableListOf<CreateBasket>()
    private val updated = mutableListOf<String>()
    private var getResult: () -> Basket = { basket("b-1") }

    private val legacyService = object : LegacyBasketService {
        override fun createBasket(createBasket: CreateBasket): Deferred<Basket> {
            created += createBasket
            return CompletableDeferred(basket("b-1"))
        }

        override fun getBasket(basketId: String): Deferred<Basket> =
            CompletableDeferred<Basket>().apply { runCatching(getResult).fold(::complete, ::completeExceptionally) }

        override fun updateBasket(basketId: String, updateBasket: UpdateBasket): Deferred<Basket> {
            updated += basketId
            return CompletableDeferred(basket(basketId))
        }
    }

    private val repository = BasketRepository(
        unused(BasketService::class.java),
        legacyService,
        cache,
        object : CoroutineContexts {
            override val ui: CoroutineContext = Dispatchers.Unconfined
            override val io: CoroutineContext = Dispatchers.Unconfined
            override fun main(): CoroutineContext = Dispatchers.Unconfined
            override fun background(): CoroutineContext = Dispatchers.Unconfined
            override fun computation(): CoroutineContext = Dispatchers.Unconfined
        },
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
    fun theFirstItemCreatesTheBasketAndTheNextOneUpdatesIt() = runBlocking {
        Kirk.init(application)
        val product = AddProduct("2026-12-15T08:00:00Z", "p-1", 1, emptyList(), emptyList())

        val first = repository.addItem("pizza-palace", "mg-1", "delivery", "EC4M 7RF", null, listOf(product), emptyList(), emptyList(), emptyList())
        val second = repository.addItem("pizza-palace", "mg-1", "delivery", "EC4M 7RF", null, listOf(product), emptyList(), emptyList(), emptyList())

        assertTrue(first is Either.Right && second is Either.Right)
        assertEquals(listOf("pizza-palace"), created.map { it.restaurantSeoName })
        assertEquals("EC4M 7RF", created.single().orderDetails.location.postCode)
        assertEquals(listOf("b-1"), updated)
        assertEquals("b-1", cache.basketMetaData.basketId)
    }

    @Test
    fun aBasketTheServerNoLongerKnowsIsForgotten() = runBlocking {
        Kirk.init(application)
        cache.saveBasketMetaData("b-9", "pizza-palace", "delivery", "mg-1")
        getResult = { throw HttpException(Response.error<Basket>(404, "".toResponseBody())) }

        val result = repository.getBasket()

        assertEquals(Either.Left(BasketError.NotFoundError), result)
        assertNull(cache.basketMetaData.basketId)
    }

    private fun basket(id: String) = Basket(
        basketId = id,
        createDate = null,
        restaurantId = 1L,
        menuGroupId = "mg-1",
        serviceType = "delivery",
        basketSummary = BasketSummary(emptyList(), emptyList(), BasketTotals(0.0, 0.0), 0.0, emptyList(), emptyList(), emptyList(), null),
        user = null,
        orderDetails = OrderDetails(null, Location("EC4M 7RF", null), null),
        isOrderable = true
    )

    private fun <T> unused(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> error("${method.name} not expected") })
}
