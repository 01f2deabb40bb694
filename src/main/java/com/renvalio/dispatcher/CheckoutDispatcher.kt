/*
 * Starts the checkout and payment screens through implicit ACTION_VIEW intents with scheme
 * dispatcher and an authority naming the screen, each pinned to this app's package. Both pay
 * screens share nativePayIntent for time, order id, ASAP flag and payment type; their Activity
 * variants forward the DispatcherData the current screen was started with. The global-basket path
 * checks login first and otherwise routes the same checkout intent through the account dispatcher.
 */
package com.renvalio.dispatcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.android.gms.wallet.PaymentData
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.network.AuthStateProvider
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

// Dispatch Uris
const val URI_CHECKOUT = "checkout"
/**
 * Authority strings that pick the target screen; URI_NATIVE_PAY, for example, gives a URI with
 * scheme dispatcher and authority nativepay.
 */
const val URI_NATIVE_PAY = "nativepay"
const val URI_WEB_CHECKOUT = "webcheckout"

/**
 * Key for the parcelled DispatcherData; it has no EXTRAS prefix, so receivers must read it under
 * this bare name.
 */
private const val EXTRA_DISPATCHER_PARAMS = "EXTRA_DISPATCHER_PARAMS"
/**
 * Set to true only by createCheckoutIntentFromGlobalBasket, also without the prefix.
 */
private const val EXTRA_GLOBAL_BASKET = "EXTRA_GLOBAL_BASKET"
/**
 * Prefix joined to most extra keys, so ORDER_ID travels as com.renvalio.app.extras.ORDER_ID.
 */
private const val EXTRAS = "com.renvalio.app.extras."

/**
 * Dispatches Checkout module actions using implicit intents, restricted to this app's package.
 */
class CheckoutDispatcher @Inject constructor(
    private val featureFlagManager: FeatureFlagManager,
    private val countryCode: CountryCode,
    private val account: Dispatcher.Account,
    private val authStateProvider: AuthStateProvider
) : Dispatcher.Checkout {

    /**
     * What the checkout screens need from the basket the user checks out.
     */
    @Parcelize
    data class DispatcherData(
        val basketId: String,
        val menuId: String,
        val basketRestaurantId: Long,
        val restaurantName: String,
        val restaurantAddress: String,
        val restaurantCity: String,
        val restaurantPostcode: String,
        val restaurantPhoneNumber: String,
        private val basketForDelivery: Boolean,
        val basketItemCount: Int,
        val basketSubTotal: Double,
        val basketDiscount: Double,
        val deliveryCharge: Double,
        val basketTotalTipAmount: Double,
        val basketTotal: Double
    ) : Parcelable {
        /**
         * The flag is a private constructor property, so it is still parcelled but read only
         * through this method.
         */
        fun isBasketForDelivery() = basketForDelivery
    }

    /**
     * setPackage limits resolution to this app's own activities, so a filter for the same scheme
     * in another app cannot receive the intent.
     */
    private fun intent(context: Context, authority: String) =
        buildIntent(Intent.ACTION_VIEW, buildUri {
            scheme(scheme)
            authority(authority)
        }) {
            setPackage(context.packageName)
        }

    /**
     * Both pay screens get these four extras; paymentType is one of the companion's constants and
     * tells the receiver which provider's data follows.
     */
    private fun nativePayIntent(context: Context, selectedTime: Long, orderId: String, orderAsap: Boolean, paymentType: String) =
        intent(context, URI_NATIVE_PAY)
            .putExtra(EXTRAS + "EXTRA_SELECTED_TIME", selectedTime)
            .putExtra(EXTRAS + "ORDER_ID", orderId)
            .putExtra(EXTRAS + "EXTRA_TIME_IS_ASAP", orderAsap)
            .putExtra(EXTRAS + "PAYMENT_TYPE", paymentType)

    /**
     * For callers that hold the DispatcherData themselves rather than in the current activity's
     * intent.
     */
    override fun goToPayWithGoogleScreen(
        context: Context,
        selectedTime: Long,
        orderId: String,
        orderAsap: Boolean,
        paymentData: PaymentData,
        checkoutData: DispatcherData
    ) {
        context.startActivity(
            nativePayIntent(context, selectedTime, orderId, orderAsap, PAYMENT_TYPE_GOOGLE_PAY)
                .putExtra(EXTRAS + "EXTRA_GOOGLE_PAY_DATA", paymentData)
                .putExtra(EXTRA_DISPATCHER_PARAMS, checkoutData)
        )
    }

    override fun goToPayWithGoogleScreen(
        activity: Activity,
        selectedTime: Long,
        orderId: String,
        orderAsap: Boolean,
        paymentData: PaymentData
    ) {
        // Forwards the DispatcherData from the current activity's intent; if that intent lacks it,
        // the new intent carries null under the key.
        activity.startActivity(
            nativePayIntent(activity, selectedTime, orderId, orderAsap, PAYMENT_TYPE_GOOGLE_PAY)
                .putExtra(EXTRAS + "EXTRA_GOOGLE_PAY_DATA", paymentData)
                .putExtra(EXTRA_DISPATCHER_PARAMS, activity.intent.getParcelableExtra<DispatcherData>(EXTRA_DISPATCHER_PARAMS))
        )
    }

    /**
     * userAddressLine2 may be null; putExtra then stores a null string under its key, which the
     * receiver must allow.
     */
    override fun goToPayWithPayPalScreen(
        activity: Activity,
        selectedTime: Long,
        orderId: String,
        orderAsap: Boolean,
        clientToken: String,
        userAddressLine1: String,
        userAddressLine2: String?,
        userAddressPostcode: String,
        userAddressCity: String,
        userName: String,
        userPhoneNumber: String
    ) {
        activity.startActivity(
            nativePayIntent(activity, selectedTime, orderId, orderAsap, PAYMENT_TYPE_PAYPAL)
                .putExtra(EXTRAS + "CLIENT_TOKEN", clientToken)
                .putExtra(EXTRAS + "USER_ADDRESS_LINE1", userAddressLine1)
                .putExtra(EXTRAS + "USER_ADDRESS_LINE2", userAddressLine2)
                .putExtra(EXTRAS + "USER_ADDRESS_POSTCODE", userAddressPostcode)
                .putExtra(EXTRAS + "USER_ADDRESS_CITY", userAddressCity)
                .putExtra(EXTRAS + "USER_NAME", userName)
                .putExtra(EXTRAS + "USER_PHONE_NUMBER", userPhoneNumber)
                .putExtra(EXTRA_DISPATCHER_PARAMS, activity.intent.getParcelableExtra<DispatcherData>(EXTRA_DISPATCHER_PARAMS))
        )
    }

    @Deprecated(message = "temporary and legacy only")
    override fun goToCheckoutIntl(activity: Activity, basketId: Long) {
        // Sends the basket as a Long under BASKET_ID and sets no global-basket flag, unlike
        // createCheckoutIntentFromGlobalBasket.
        activity.startActivity(intent(activity, URI_CHECKOUT).putExtra(EXTRAS + "BASKET_ID", basketId))
    }

    @Deprecated(message = "temporary legacy only")
    override fun goToWebCheckout(activity: Activity, basketId: Long) {
        activity.startActivity(intent(activity, URI_WEB_CHECKOUT).putExtra(EXTRAS + "BASKET_ID", basketId))
    }

    /**
     * The web checkout reads the basket the checkout screen was opened with, so its extras go along.
     */
    override fun goToWebCheckout(activity: Activity, orderId: String?) {
        // All extras of the current intent are copied first, so the ORDER_ID put after them
        // replaces any copied one, even when orderId is null.
        activity.startActivity(intent(activity, URI_WEB_CHECKOUT).putExtras(activity.intent).putExtra(EXTRAS + "ORDER_ID", orderId))
    }

    /**
     * A signed-out user signs in first; the checkout opens once they have.
     */
    override fun goToCheckoutScreenFromGlobalBasket(context: Activity, params: DispatcherData) {
        // Login is read once, at call time; both branches build the same checkout intent.
        if (authStateProvider.isUserLoggedIn()) {
            context.startActivity(createCheckoutIntentFromGlobalBasket(context, params))
        } else {
            account.goToLoginScreenWithPendingIntent(context, createCheckoutIntentFromGlobalBasket(context, params))
        }
    }

    /**
     * Public so a caller can build the checkout intent without starting it, as the login branch
     * above does.
     */
    override fun createCheckoutIntentFromGlobalBasket(context: Context, params: DispatcherData): Intent =
        intent(context, URI_CHECKOUT)
            .putExtra(EXTRA_GLOBAL_BASKET, true)
            .putExtra(EXTRA_DISPATCHER_PARAMS, params)

    private companion object {
        // Values for the PAYMENT_TYPE extra.
        const val PAYMENT_TYPE_GOOGLE_PAY = "GooglePay"
        const val PAYMENT_TYPE_PAYPAL = "PayPal"
    }
}
