/*
 * Turns display delivery fees and a service type into four strings: the fee amount, the fee
 * status, the minimum-order amount and the minimum-order status. It uses PriceFormatter for
 * amounts and Android string resources for labels. The formatting of fees and of the minimum order
 * are independent helpers, combined only when fee data exists.
 */
package menu.display

import android.content.Context
import app.format.PriceFormatter
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.model.DisplayDeliveryInfoText
import strings.StringResources

class DeliveryInfoFormatter(
    private val moneyFormatter: PriceFormatter,
    context: Context
) {

    /**
     * Resources are taken once from the context at construction and reused by every lookup below.
     */
    private val resources = context.resources

    fun toDeliveryInfoText(
        deliveryFees: DisplayDeliveryFees?,
        serviceType: ServiceType
    ): DisplayDeliveryInfoText {
        // Without fee data, only DELIVERY gets status text, announcing that delivery is available
        // with no minimum order; every amount text stays blank.
        return if (deliveryFees == null) {
            if (serviceType == ServiceType.DELIVERY) {
                DisplayDeliveryInfoText(
                    deliveryFeeText = "",
                    deliveryFeeStatus = resources.getString(StringResources.delivery_available),
                    minOrderText = "",
                    minOrderStatus = resources.getString(StringResources.no_min_order)
                )
            } else {
                // Any service type other than DELIVERY gets four blank strings when there is no
                // fee data.
                DisplayDeliveryInfoText(
                    deliveryFeeText = "",
                    deliveryFeeStatus = "",
                    minOrderText = "",
                    minOrderStatus = ""
                )
            }
        } else {
            // Each helper returns an amount-and-status pair, destructured here in the same order
            // that DisplayDeliveryInfoText takes them.
            val (deliveryFeeText, deliveryFeeStatus) = formatDeliveryFeeText(deliveryFees, serviceType)
            val (minOrderText, minOrderStatus) = formatMinOrderText(deliveryFees, serviceType)
            DisplayDeliveryInfoText(
                deliveryFeeText = deliveryFeeText,
                deliveryFeeStatus = deliveryFeeStatus,
                minOrderText = minOrderText,
                minOrderStatus = minOrderStatus
            )
        }
    }

    private fun formatDeliveryFeeText(
        deliveryFees: DisplayDeliveryFees,
        serviceType: ServiceType
    ): Pair<String, String> {
        return if (serviceType == ServiceType.DELIVERY) {
            val fees = deliveryFees.feesInPounds
            when {
                // A single non-zero fee shows that amount. A single fee of 0.0, or an empty fee
                // list, falls through to the free-delivery status with blank amount text.
                fees.size == 1 && fees[0] != 0.0 -> moneyFormatter.formatValue(
                    fees[0],
                    appendCurrency = true,
                    formatPence = true
                ) to resources.getString(StringResources.delivery)
                // With several bands, the lowest and highest fees fill the range template. Fees
                // [1.5, 3.0, 2.0] give min 1.5 and max 3.0, in that order, whatever the band
                // order.
                fees.size > 1 -> {
                    // The list has at least two elements here, so the 0.0 fallbacks never take
                    // effect.
                    val minFee = (fees.minOrNull() ?: 0.0)
                    val maxFee = (fees.maxOrNull() ?: 0.0)
                    String.format(
                        resources.getString(StringResources.delivery_fee_range_status_with_space),
                        moneyFormatter.formatValue(minFee, appendCurrency = true, formatPence = true),
                        moneyFormatter.formatValue(maxFee, appendCurrency = true, formatPence = true)
                    ) to resources.getString(StringResources.delivery)
                }
                else -> "" to resources.getString(StringResources.free_delivery)
            }
        } else {
            "" to ""
        }
    }

    /**
     * Unlike fee text, which needs DELIVERY exactly, the minimum order is shown for every service
     * type except COLLECTION.
     */
    private fun formatMinOrderText(
        deliveryFees: DisplayDeliveryFees,
        serviceType: ServiceType
    ): Pair<String, String> {
        // A zero minimum, or COLLECTION, gives blank amount text and the no-minimum-order status.
        // So collection still gets that status when fee data exists, unlike the all-blank result
        // with no fee data.
        return if (serviceType != ServiceType.COLLECTION && deliveryFees.minOrderInPounds != 0.0) {
            moneyFormatter.formatValue(
                deliveryFees.minOrderInPounds,
                appendCurrency = true,
                formatPence = true
            ) to resources.getString(StringResources.min_order)
        } else {
            "" to resources.getString(StringResources.no_min_order)
        }
    }
}
