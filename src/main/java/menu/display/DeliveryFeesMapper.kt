package menu.display

import com.renvalio.menu.model.DisplayDeliveryFeeBand
import com.renvalio.menu.model.DisplayDeliveryFees
import domain.DeliveryFees

/**
 * Converts nullable domain delivery fees, in hundredths, into display values in pounds by dividing
 * by 100.0; a fee of 250 becomes 2.5. Both the flat fee list and the bands keep the domain band
 * order, and null input gives null.
 */
fun toDisplayDeliveryFees(deliveryFees: DeliveryFees?): DisplayDeliveryFees? = deliveryFees?.let { fees ->
    DisplayDeliveryFees(
        minOrderInPounds = fees.minimumOrder / 100.0,
        feesInPounds = fees.bands.map { it.fee / 100.0 },
        bands = fees.bands.map { band ->
            DisplayDeliveryFeeBand(
                feeInPounds = band.fee / 100.0,
                upperValueInPounds = band.threshold / 100.0
            )
        }
    )
}
