package com.renvalio.reorder

import android.app.Application
import android.os.Looper
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.reorder.api.model.ReorderResponse
import com.renvalio.reorder.api.model.ServiceType
import com.renvalio.reorder.api.repository.ReorderRepository
import com.renvalio.reorder.api.service.ReorderService
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.response.ReorderResponseMapper
import com.renvalio.reorder.response.ReorderStatusMapper
import com.renvalio.reorder.model.ReorderNavigation
import com.renvalio.reorder.uiaction.ReorderUiAction
import com.renvalio.reorder.usecase.ReorderUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * OR7: reordering a past order fills a new basket and moves on to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReorderScreenViewModelTest {

    private val contexts = object : CoroutineContexts {
        override val ui: CoroutineContext = Dispatchers.Unconfined
        override val io: CoroutineContext = Dispatchers.Unconfined
        override fun main(): CoroutineContext = Dispatchers.Unconfined
        override fun background(): CoroutineContext = Dispatchers.Unconfined
        override fun computation(): CoroutineContext = Dispatchers.Unconfined
    }
    private val params = ReorderParams.Valid(12L, 3456L, "order-1", "pizza-place", null)
    private val basketCache = BasketCache(RuntimeEnvironment.getApplication())

    private fun states(service: ReorderService): List<ReorderUiAction> {
        val useCase = ReorderUseCase(ReorderRepository(service, CountryCode.UK, contexts), ReorderResponseMapper(), basketCache)
        val states = mutableListOf<ReorderUiAction>()
        ReorderScreenViewModel(params, useCase, ReorderStatusMapper()).liveState.observeForever { states.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return states
    }

    @Test
    fun aReorderedBasketIsSavedAndOpened() {
        var calledWith = ""
        val states = states(object : ReorderService {
            override suspend fun reorder(tenant: String, basketId: String): ReorderResponse {
                calledWith = "$tenant/$basketId"
                return ReorderResponse("basket-9", "menu-2", ServiceType.DELIVERY, emptyList())
            }
        })

        assertEquals("uk/order-1", calledWith)
        assertEquals(
            listOf(
                ReorderUiAction.Loading,
                ReorderUiAction.Success.WithAvailableProducts(ReorderNavigation.Forward("pizza-place", "", "basket-9", null))
            ),
            states
        )
        assertEquals("basket-9", basketCache.basketMetaData.basketId)
    }

    @Test
    fun anOrderTheBackendDoesNotKnowLeadsBackToItsDetails() {
        val states = states(object : ReorderService {
            override suspend fun reorder(tenant: String, basketId: String): ReorderResponse =
                throw HttpException(Response.error<ReorderResponse>(404, "".toResponseBody()))
        })

        assertEquals(ReorderUiAction.Error.NotFound(ReorderNavigation.Backward.KnownParams(3456L, "order-1")), states.last())
    }
}
