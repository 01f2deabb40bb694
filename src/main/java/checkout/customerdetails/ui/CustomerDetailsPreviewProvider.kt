/*
 * Supplies sample customer-details states for Compose previews: one fully populated base object
 * and four variants built from it. Each variant is a data-class copy of the base that overrides
 * only a few fields. Everything not named in a copy call stays identical across previews,
 * including names, fulfilment times, placeholder texts and the payment option. The variants differ
 * in payment selection, voucher state, basket breakdown and whether a consumer address is present,
 * so each preview shows a different state of the customer-details UI.
 */
package checkout.customerdetails.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.renvalio.checkout.customerdetails.model.AdjustmentBasket
import com.renvalio.checkout.customerdetails.model.DisplayBasketBreakdown
import com.renvalio.checkout.customerdetails.model.DisplayBasketItem
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.checkout.customerdetails.model.DisplayFulfilmentTime
import com.renvalio.checkout.customerdetails.model.DisplayLanraLiaPaymentOption
import com.renvalio.checkout.customerdetails.model.DisplayPaymentSelection
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import fulfilment.FulfilmentType

/**
 * Compose tooling renders one preview for each element of values, in sequence order. The private
 * base object is never emitted itself, only copies of it.
 */
class CustomerDetailsPreviewProvider : PreviewParameterProvider<DisplayCustomerDetails> {
    /**
     * Base state for every variant. It sets no displayVoucher, so the data-class default applies,
     * and the variants below adjust that default with copy. The money fields are plain literal
     * doubles shown as given and are not computed from the items, so changing an item amount
     * leaves the totals unchanged.
     */
    private val customerDetails = DisplayCustomerDetails(
        firstName = "Jane",
        lastName = "Sample",
        deliveryAddressPartial = "AB1 2CD",
        telephone = "07700 900123",
        fulfilmentType = FulfilmentType.DELIVERY,
        isDeliveryEnabled = true,
        fulfilmentTime = listOf("ASAP", "Today 00:00"),
        fulfilmentTimes = listOf(
            DisplayFulfilmentTime(
                deliveryTime = "2020-01-01T00:00:00.00Z",
                collectTime = "2020-01-01T00:00:00.00Z",
            ),
            DisplayFulfilmentTime(
                deliveryTime = "2020-01-01T00:00:00.00Z",
                collectTime = "2020-01-01T00:00:00.00Z",
            ),
        ),
        summary = DisplayBasketBreakdown(
            deliveryFee = 50.0,
            discount = 0.0,
            minimumOrderValue = 100.0,
            voucherDiscount = 0.0,
            adjustments = listOf(
                AdjustmentBasket(
                    id = "Deposit",
                    name = "Deposit",
                    value = 0.05,
                ),
            ),
            serviceFee = 1.0,
            bagFee = 2.0,
            smallOrderFee = 3.0,
            items = listOf(
                DisplayBasketItem(
                    name = "Burger",
                    id = "6789",
                    quantity = 1,
                    amount = 5.30,
                    modifiers = emptyList(),
                    isFree = false,
                ),
                DisplayBasketItem(
                    name = "Chips",
                    id = "6789",
                    quantity = 1,
                    amount = 1.00,
                    modifiers = emptyList(),
                    isFree = false,
                ),
                DisplayBasketItem(
                    name = "Coke",
                    id = "6789",
                    quantity = 1,
                    amount = 2.30,
                    modifiers = emptyList(),
                    isFree = false,
                ),
            ),
            netTotal = 1650.0,
            subtotal = 1550.0,
            total = 1550.0,
            totalToPay = 1550.0,
        ),
        selectedStoreName = "table 1",
        consumerAddress = ConsumerAddress(
            789L,
            "address test",
            "1 Bristol Road",
            "an area",
            "Bristol",
            "",
            "Bristol",
            "BS1 1AA",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
        ),
        addressLine = "1 a road",
        city = "bristol",
        note = "Notes",
        deliveryAddressTextHintPlaceHolderText = "Leave a note for the kitchen or courier. If your order includes alcohol, please have your ID ready. Please don\u2019t add allergy info here.",
        collectionAddressTextHintPlaceHolderText = "For example: \u201cPlease leave order on the porch\u201d or \u201cNo pickles, please.\u201d Call the restaurant if you have any allergies. Please don\u2019t add allergy info here.",
        paymentOption = DisplayLanraLiaPaymentOption(
            accountBalanceEnabled = true,
            isEnoughCredit = true,
            isSelected = true,
            accountAmountRepresentation = "£8.50",
            accountBalance = 8.5,
            accountId = "12345",
        ),
        lanraliaLabelString = "Pay with cash or card",
        payBySelection = DisplayPaymentSelection(
            variation = "googlepay",
        ),
    )

    /**
     * There are four previews. The first uses a googlePay variation with an empty payment
     * reference and a visible voucher. The second has a bank reference and an applied voucher
     * code, and it replaces the whole summary, so the base items and fees are not carried over and
     * any breakdown field not listed falls back to the DisplayBasketBreakdown constructor default.
     * The third uses a payPal variation and keeps the base voucher. The fourth is the base with
     * consumerAddress set to null, showing the state with no stored address.
     */
    override val values: Sequence<DisplayCustomerDetails> = sequenceOf(
        customerDetails.copy(
            payBySelection =
                DisplayPaymentSelection(
                    variation = "googlePay",
                    paymentReference = "",
                ),
            displayVoucher = customerDetails.displayVoucher.copy(isVisible = true),
        ),
        customerDetails.copy(
            payBySelection =
                DisplayPaymentSelection(
                    paymentReference = "Bank1234",
                    variation = "Select payment method",
                ),
            displayVoucher = customerDetails.displayVoucher.copy(
                isVisible = true,
                code = "AQDH58SH",
                isApplied = true,
            ),
            summary = DisplayBasketBreakdown(
                deliveryFee = 0.5,
                adjustments = listOf(
                    AdjustmentBasket(
                        id = "",
                        name = "Service Charge",
                        value = 0.5,
                    ),
                ),
                serviceFee = 0.1,
                bagFee = 0.2,
                smallOrderFee = 0.25,
                subtotal = 10.05,
                netTotal = 10.5,
            ),
        ),
        customerDetails.copy(
            payBySelection =
                DisplayPaymentSelection(
                    variation = "payPal",
                    paymentReference = "",
                ),
        ),
        customerDetails.copy(consumerAddress = null),
    )
}
