/*
 * Checks the offer line OfferBuilder builds from a percentage, an amount to spend and a
 * first-order flag, using the app's resources under Robolectric and a pound-sign MoneyFormatter,
 * so both expected strings fix the wording as well as the number formats.
 */
package com.renvalio.menu.ui.util

import android.app.Application
import com.renvalio.utilities.formatting.MoneyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The restaurant's offer line on the menu: the rounded percentage first, then the amount to spend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferBuilderTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * The "#,##0.00" pattern always writes two decimals, so a spend of 15.0 shows as "£15.00".
     */
    private val builder = OfferBuilder(MoneyFormatter("#,##0.00", "£%s"))

    @Test
    fun theOfferRoundsItsPercentageAndNamesTheAmountToSpend() {
        // 12.5 is expected as "13%", so a half rounds up; with the flag false the line has no
        // first-order words.
        assertEquals("13% off when you spend £15.00 or more", builder.buildTopLevelOffer(resources, 12.5, 15.0, false))
        assertEquals("20% off your first order when you spend £10.00 or more", builder.buildTopLevelOffer(resources, 20.0, 10.0, true))
    }
}
