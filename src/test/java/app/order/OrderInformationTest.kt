/*
 * Checks that hasKnownDeliveryModel accepts listed delivery models whatever their letter case, and
 * rejects a null model or one not on the list. Each case uses an order whose other fields are
 * fixed.
 */
package app.order

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderInformationTest {

    /**
     * Only deliveryModel changes from one case to the next, so each assertion depends on that
     * field alone.
     */
    private fun information(deliveryModel: String?) = OrderInformation(
        createdAt = "2026-12-15T12:00:00Z",
        canReorder = true,
        isAsap = true,
        isForDelivery = true,
        notes = Notes(restaurant = null, kitchen = null, courier = null),
        serviceType = OrderType.DELIVERY,
        dineInInformation = null,
        deliveryModel = deliveryModel,
    )

    @Test
    fun aDeliveryModelIsKnownWhateverItsCase() {
        assertTrue(information("Scoober").hasKnownDeliveryModel)
        assertTrue(information("delco").hasKnownDeliveryModel)
    }

    @Test
    fun aMissingOrUnlistedDeliveryModelIsUnknown() {
        assertFalse(information(null).hasKnownDeliveryModel)
        assertFalse(information("bicycle").hasKnownDeliveryModel)
    }
}
