/*
 * Runs toDisplay on a time slots response, with a PrettyDateFormatter built from the Robolectric
 * application's resources. Given a band length, the displayed list is thinned and the labels carry
 * a range. Without one, every time is kept.
 */
package com.renvalio.checkout.ui.nativecheckout

import android.app.Application
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.ui.nativecheckout.model.toDisplay
import com.renvalio.utilities.formatting.PrettyDateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FulfilmentTimeSlotsTest {

    private val formatter = PrettyDateFormatter(RuntimeEnvironment.getApplication().resources)

    /**
     * Five times on one evening, 5 or 10 minutes apart; firstIsAsap marks the first as the ASAP
     * slot.
     */
    private val slots = ResponseGetFulfilmentTimeSlots(
        firstIsAsap = true,
        times = listOf(
            "2026-12-15T17:50:00", "2026-12-15T18:00:00", "2026-12-15T18:10:00",
            "2026-12-15T18:15:00", "2026-12-15T18:20:00"
        ),
        deliveryTimeInfo = null
    )

    @Test
    fun timesInsideOneBandAreDroppedAndTheAsapSlotIsKept() {
        val display = slots.toDisplay(formatter, timeBandMinutesToAdd = 15)

        // With 15-minute bands: 17:50 stays as ASAP, 18:00 opens a band to 18:15 so 18:10 goes,
        // and 18:15 opens the next so 18:20 goes.
        assertEquals(
            listOf("2026-12-15T17:50:00", "2026-12-15T18:00:00", "2026-12-15T18:15:00"),
            display.times.map { it.rawTime }
        )
        assertTrue(display.times[0].formattedTime.endsWith("(ASAP)"))
        // The third kept slot starts at 18:15, so its label ends at 18:15 + 15 = 18:30.
        assertTrue(display.times[2].formattedTime.endsWith("–18:30"))
    }

    @Test
    fun withoutABandEveryTimeIsOffered() {
        // With no band given, all five times come through unthinned.
        assertEquals(5, slots.toDisplay(formatter).times.size)
    }
}
