package com.renvalio.checkout.ui.nativecheckout

import com.google.android.gms.wallet.PaymentData
import com.renvalio.checkout.api.service.model.request.ServiceType
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutDetails
import com.renvalio.checkout.ui.nativecheckout.model.CheckoutType
import com.renvalio.checkout.ui.nativecheckout.model.DisplayFulfilmentTime
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import com.renvalio.location.api.geo.service.model.Location

/**
 * Screen state for native checkout; field sets use the same String keys as the view's inline error
 * fields.
 */
interface NativeCheckoutModel {

    fun loadData()

    val modelState: ModelState

    /**
     * The fields of the screen which were pre-populated.
     */
    val autoFilledFields: MutableSet<String>

    /**
     * The fields of the screen which the user has modified.
     */
    val modifiedFields: MutableSet<String>

    var desiredCheckoutType: CheckoutType

    fun requestCheckout(type: CheckoutType, details: CheckoutDetails)

    fun resetCheckout()

    fun hasAlreadyCheckedOut(): Boolean

    /**
     * Set the state of a checkout to be marked as already completed.
     */
    fun setCheckedOut()

    /**
     * Null means no geocoded location has been set for the delivery address.
     */
    var validatedAddressLocation: Location?

    var selectedAddress: ConsumerAddress?

    val selectedFulfilmentTime: DisplayFulfilmentTime?

    val selectedFulfilmentTimeIsAsap: Boolean

    /**
     * The index selects one of the fulfilment time options shown to the user.
     */
    fun setSelectedFulfilmentTimeByIndex(selectedIndex: Int)

    var customerName: String?

    var customerPhoneNumber: String?

    fun isOrderingForLater(): Boolean

    /**
     * When false, the order is for collection, not delivery.
     */
    fun isBasketForDelivery(): Boolean

    /**
     * The id of the basket being checked out
     */
    val basketId: String

    /**
     * The total of the basket to checkout
     */
    val basketTotal: Double

    /**
     * The current id of the restaurant for this checkout
     */
    val restaurantId: Long

    /**
     * The current name of the restaurant for this checkout
     */
    val restaurantName: String

    val menuId: String

    val serviceType: ServiceType

    val tenant: String

    /**
     * The maximum number of characters a customer can input during checkout into the notes fields.
     */
    val maxNoteLength: Int

    /**
     * The current number of times of re-attempts to get geocoded location using
     * the delivery address
     */
    var geocodingAttempts: Int

    /**
     * The payment data returned from Google Pay.
     */
    var googlePaymentData: PaymentData?

    fun setNotificationDismissed(notificationId: Int)
    /**
     * Dismissal is tracked by the Int id the view reports when a notification is dismissed.
     */
    fun isNotificationDismissed(notificationId: Int): Boolean

}
