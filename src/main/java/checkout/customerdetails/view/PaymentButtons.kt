/*
 * Shows the checkout's pay action as one of three buttons, chosen from the payment method type and
 * whether the basket total is non-zero. Each button sits in its own AnimatedVisibility, and all
 * three share the caller's enter and exit transitions, so a change of type animates one button out
 * and another in. Every button shows a loader until the details are ready and a shimmer
 * placeholder while LocalShowPlaceholder is set. A tap reports the raw type and the non-zero flag
 * through onSelected.
 */
package checkout.customerdetails.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import buttons.GooglePayButton
import buttons.PrimaryButton
import app.resources.TextButton
import buttonstyles.ButtonSize
import checkout.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import payments.PaymentProvider

@Composable
fun PaymentButtons(
    displayCustomerDetails: DisplayCustomerDetails,
    enterTransition: EnterTransition,
    exitTransition: ExitTransition,
    priceLabel: (price: Double, showFreeDelivery: Boolean) -> String = { _, _ -> "" },
    onSelected: (Pair<String, Boolean>) -> Unit = {}
) {
    // This is an exact comparison: only a total of exactly 0.0 counts as nothing to pay. In that
    // case every type, PayPal and Google Pay included, goes to the order-and-pay button below.
    val hasTotal = displayCustomerDetails.basket.total != 0.0

    // True for a non-zero total whose lowercased type is neither PayPal variant; Google Pay is
    // excluded later, in the third button's condition.
    val payments =
        hasTotal && displayCustomerDetails.paymentMethod.type.lowercase() != PaymentProvider.PAY_PAL.value && displayCustomerDetails.paymentMethod
            .type.lowercase() != PaymentProvider.PAY_PAL_BRAINTREE.value
    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics blocks that use them.
    val payPal = stringResource(R.string.checkout_details_content_description_pay_pal_button)
    val orderAndPay = stringResource(R.string.checkout_details_content_description_google_pay_button)
    // The label is formatted with showFreeDelivery false; with the default priceLabel, the button
    // text gets an empty string as its price argument.
    val orderAndPayTextString =
        stringResource(
            R.string.checkout_details_order_and_pay_button,
            priceLabel(displayCustomerDetails.basket.total, false)
        )

    // Because && binds tighter than ||, this reads (hasTotal and PayPal) or (hasTotal and PayPal
    // Braintree). With distinct provider values, the three conditions make exactly one button
    // visible.
    AnimatedVisibility(
        visible = hasTotal && displayCustomerDetails.paymentMethod.type
            .lowercase() == PaymentProvider.PAY_PAL.value || hasTotal && displayCustomerDetails.paymentMethod
            .type.lowercase() == PaymentProvider.PAY_PAL_BRAINTREE.value,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // A tap passes the type as the model holds it, not lowercased, so receivers see the same
        // casing as the model.
        BasketItem(
            content = {
                TextButton(
                    text = stringResource(id = R.string.native_pay_with),
                    enabled = true,
                    showLoader = !displayCustomerDetails.isReady,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(
                            visible = LocalShowPlaceholder.current,
                            shape = RoundedCornerShape(32.dp),
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .semantics {
                            contentDescription = payPal
                        }
                        .testTag("button_paypal_tag"),
                    onClick = {
                        onSelected(Pair(displayCustomerDetails.paymentMethod.type, hasTotal))
                    }
                )
            },
        )
    }

    // Google Pay needs both a non-zero total and a matching lowercased type.
    AnimatedVisibility(
        visible = hasTotal && displayCustomerDetails.paymentMethod
            .type.lowercase() == PaymentProvider.GOOGLE_PAY.value,
        enter = enterTransition,
        exit = exitTransition
    ) {
        BasketItem(
            content = {
                GooglePayButton(
                    enabled = true,
                    showLoader = !displayCustomerDetails.isReady,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(
                            visible = LocalShowPlaceholder.current,
                            shape = RoundedCornerShape(32.dp),
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .semantics {
                            contentDescription = orderAndPay
                        }
                        .testTag("button_google_pay_tag"),
                    onClick = { onSelected(Pair(displayCustomerDetails.paymentMethod.type, hasTotal)) }
                )
            }
        )
    }

    // Any other payment method, or nothing to pay
    AnimatedVisibility(
        visible = payments && displayCustomerDetails.paymentMethod
            .type.lowercase() != PaymentProvider.GOOGLE_PAY.value || !hasTotal,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // Example: a PayPal type with a total of 0.0 lands here, and a tap reports the unchanged
        // type with false.
        BasketItem(
            content = {
                PrimaryButton(
                    text = orderAndPayTextString,
                    enabled = true,
                    showLoader = !displayCustomerDetails.isReady,
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeholder(
                            visible = LocalShowPlaceholder.current,
                            shape = RoundedCornerShape(32.dp),
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .testTag("button_order_and_pay_tag"),
                    onClick = { onSelected(Pair(displayCustomerDetails.paymentMethod.type, hasTotal)) },
                    style = ButtonSize.LARGE,

                    )
            }
        )
    }
}
