/*
 * A JUnit test of HelpCentreDataResultHandler.observe against a reflection proxy of
 * HelpCentreView. The proxy records each called method name in calls and returns null. Each input
 * is a Triple of a successful article list, an order result and the UK customisation. The order
 * state alone varies between the tests.
 */
package com.renvalio.helpcentre.ui.helpcentre

import com.renvalio.configuration.CountryCode
import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.config.HelpCentreConfig
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HeaderNugget
import com.renvalio.helpcentre.ui.helpcentre.view.HelpCentreView
import com.renvalio.helpcentre.ui.helpcentre.viewmodel.OrderResult
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The help centre shows its articles, then the state of the customer's order decides what
 * the screen ends on.
 */
class HelpCentreDataResultHandlerTest {

    /**
     * Kept in call order, so a test can assert the exact sequence of view calls.
     */
    private val calls = mutableListOf<String>()

    private val view = Proxy.newProxyInstance(
        HelpCentreView::class.java.classLoader, arrayOf(HelpCentreView::class.java)
    ) { _, method, _ -> calls.add(method.name); null } as HelpCentreView

    private val customisation = HelpCentreConfig.countryConfigurations.getValue(CountryCode.UK).customisation

    @Test
    fun anOrderStillLoadingKeepsTheLoadedArticlesBehindTheLoadingView() {
        HelpCentreDataResultHandler(view).observe(Triple(
            BoomResult.success(listOf(HeaderNugget("Help topics"))),
            OrderResult.loading(),
            customisation
        ))

        // Articles are set and shown before the loading view appears, and the customisation is
        // applied last.
        assertEquals(
            listOf("setArticles", "showContentView", "refreshToolbarMenu", "showLoadingView", "setCustomisation"),
            calls
        )
    }

    @Test
    fun aFailedOrderLookupShowsTheConnectionError() {
        HelpCentreDataResultHandler(view).observe(Triple(
            BoomResult.success(listOf(HeaderNugget("Help topics"))),
            OrderResult.noConnection(),
            customisation
        ))

        // Checks the call just before the last, so the assertion does not depend on earlier calls
        // or on the final one.
        assertEquals("showConnectionError", calls[calls.size - 2])
    }
}
