package com.renvalio.menu.viewmodel.navigator

import androidx.lifecycle.MutableLiveData
import app.menu.model.ServiceType
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature
import com.renvalio.menu.domainMenu
import com.renvalio.menu.model.DisplayBasket
import com.renvalio.menu.model.DisplayBasketSummary
import com.renvalio.menu.model.mapper.DisplayCheckoutDataMapper
import com.renvalio.menu.ui.event.GoToAgeVerificationScreenEvent
import com.renvalio.menu.ui.event.GoToCheckoutScreenEvent
import com.renvalio.menu.ui.event.GoToPaymentEvent
import com.renvalio.menu.ui.event.NavigationEvent
import com.renvalio.menu.ui.event.ProceedFromAgeVerificationPromptToPaymentEvent
import com.renvalio.menu.ui.event.UiEvent
import com.renvalio.utilities.livedata.SingleLiveEvent
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ME16's gates: with the age verification prompt on, paying for a basket holding alcohol first asks
 * for the customer's age; once confirmed, the same basket goes on to checkout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutNavigatorTest {

    private val flags = FeatureFlagManager(
        CountryCode.UK,
        JsonFlagStore(FlagValues(mapOf("default" to mapOf("menu_age_verification_prompt" to true))))
    )
    private val experiments = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExperimentManager::class.java)) { _, _, _ -> false } as ExperimentManager
    private val navigator = CheckoutNavigator(DisplayCheckoutDataMapper(), McDonaldsPopupsFeature(experiments, flags), flags)

    private val basketWithAlcohol = DisplayBasket(
        basketId = "b-1",
        serviceType = ServiceType.DELIVERY,
        isServiceTypeSwitchable = true,
        basketItems = emptyList(),
        crossSell = null,
        brandedCrossSell = null,
        invalidItems = emptyList(),
        summary = DisplayBasketSummary(24.5, 22.0, 2.5, emptyList(), 0.0, null, emptyList(), null, 0.0, false, ServiceType.DELIVERY),
        hasAlcohol = true
    )

    private fun navigate(event: UiEvent): NavigationEvent? {
        val navigation = MutableLiveData<SingleLiveEvent<NavigationEvent>>()
        navigator(CheckoutNavigator.Params(event, navigation, domainMenu(), basketWithAlcohol, false))
        return navigation.value?.getContentIfNotHandled()
    }

    @Test
    fun `alcohol asks for age before checkout, then checkout gets the basket`() {
        assertEquals(GoToAgeVerificationScreenEvent, navigate(GoToPaymentEvent))

        val checkout = navigate(ProceedFromAgeVerificationPromptToPaymentEvent)
        assertTrue(checkout is GoToCheckoutScreenEvent)
        assertEquals("b-1", (checkout as GoToCheckoutScreenEvent).dispatcherData.basketId)
    }
}
