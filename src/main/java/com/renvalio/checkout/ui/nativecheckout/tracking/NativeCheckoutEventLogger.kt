/*
 * Turns checkout screen actions into analytics. Most methods build one TrackingEvent from a type
 * string and key-value data and hand it to the EventLogger. The form-journey methods instead
 * forward field-name sets to FormEventTracker under the checkout overview screen and the checkout
 * form name. beginCheckout is the only method that writes to both channels. Field focus and clear
 * actions go through two private helpers that fill a shared pattern with a label, and order errors
 * share a helper that formats the basket id; the class keeps no mutable state and enforces no
 * order of calls.
 */
package com.renvalio.checkout.ui.nativecheckout.tracking

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.analytics.form.FormEventTracker
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import java.util.Locale
import javax.inject.Inject

/**
 * Both collaborators are injected and exposed as public properties, and every method writes
 * through one or both of them.
 */
class NativeCheckoutEventLogger @Inject constructor(
    val logger: EventLogger,
    val formTracker: FormEventTracker
) {

    /**
     * Sent as a Simple event on the customer details screen with fixed action and extra text;
     * unlike the order error events it carries no basket id.
     */
    fun authorizationCancelled() {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", ANALYTICS_CUSTOMER_DETAILS_SCREEN_NAME)
                .addData("eventAction", ANALYTICS_DETAIL_LOGIN_OR_SIGNUP_CANCELLED)
                .addData("eventExtra", ANALYTICS_DETAIL_LOGIN_OR_SIGNUP_CANCELLED_EXTRA)
                .build()
        )
    }

    /**
     * Error events carry no screen key; the extra is built by formatBasketIdExtra, so basket id
     * abc123 is sent as mBasketId=abc123.
     */
    fun authorizationError(basketId: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("error")
                .addData(
                    "eventAction",
                    ANALYTICS_DETAIL_CREATE_ORDER_ERROR_UNAUTHORIZED
                )
                .addData("eventExtra", formatBasketIdExtra(basketId))
                .build()
        )
    }

    /**
     * Same shape as authorizationError; only the eventAction constant differs.
     */
    fun createOrderInvalidBasket(basketId: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("error")
                .addData(
                    "eventAction",
                    ANALYTICS_DETAIL_CREATE_ORDER_ERROR_INVALID_BASKET
                )
                .addData("eventExtra", formatBasketIdExtra(basketId))
                .build()
        )
    }

    /**
     * Same shape as the other basket error events, with the invalid contact details action.
     */
    fun createOrderInvalidContactDetails(basketId: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("error")
                .addData(
                    "eventAction",
                    ANALYTICS_DETAIL_CREATE_ORDER_ERROR_INVALID_CONTACT_DETAILS
                )
                .addData("eventExtra", formatBasketIdExtra(basketId))
                .build()
        )
    }

    /**
     * Same shape as the other basket error events, with the potential duplicate action.
     */
    fun createOrderPotentialDuplicate(basketId: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("error")
                .addData(
                    "eventAction",
                    ANALYTICS_DETAIL_CREATE_ORDER_ERROR_POTENTIAL_DUPLICATE
                )
                .addData("eventExtra", formatBasketIdExtra(basketId))
                .build()
        )
    }

    /**
     * Uses the create_order_error_unknown action; otherwise identical to the other basket error
     * events.
     */
    fun createOrderUnhandledError(basketId: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("error")
                .addData(
                    "eventAction",
                    ANALYTICS_DETAIL_CREATE_ORDER_ERROR_UNKNOWN
                )
                .addData("eventExtra", formatBasketIdExtra(basketId))
                .build()
        )
    }

    /**
     * A Screen event carries only the screen key, here the customer details path.
     */
    fun viewCustomerDetails() {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", ANALYTICS_CUSTOMER_DETAILS_SCREEN_NAME)
                .build()
        )
    }

    /**
     * checkoutType is always Native; restaurantId is sent as a string under trId, while
     * beginCheckout sends it as a Long under restaurant_id.
     */
    fun basketComplete(restaurantId: Long, basketTotal: Double) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("CompleteBasket")
                .addData("checkoutType", "Native")
                .addData("basketAmount", basketTotal)
                .addData("trId", restaurantId.toString())
                .build()
        )
    }

    fun beginCheckout(
        paymentOptionTypes: List<PaymentOptionNet>,
        restaurantId: Long,
        basketTotal: Double,
        basketId: String,
        autoFillFields: Set<String>
    ) {
        // The payment types are joined with a pipe, so two options whose types read Card and Cash
        // give Card|Cash, and an empty list gives an empty string.
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Checkout")
                .addData("screenName", ANALYTICS_CHECKOUT_SCREEN_NAME)
                .addData("restaurant_id", restaurantId)
                .addData("basket_total", basketTotal)
                .addData("basket_id", basketId)
                .addData("checkout_step", ANALYTICS_CHECKOUT_BEGIN_STEP)
                .addData("payment_methods", paymentOptionTypes.map { it.paymentOptionType }.joinToString("|"))
                .build()
        )

        // Opens the checkout form journey that the trackSubmit, trackSuccess and error methods
        // report on; the set becomes a list in its iteration order.
        formTracker.trackFormStart(
            screenName = ANALYTICS_CHECKOUT_SCREEN_NAME,
            formName = ANALYTICS_CHECKOUT_FORM_JOURNEY,
            formAutoFilledFields = autoFillFields.toList()
        )
    }

    /**
     * Only eventAction is sent; no screen or extra data.
     */
    fun newTermsAndConditions() {
        logger.logEvent(
            TrackingEvent.builder().setType("Simple").addData("eventAction", ANALYTICS_CHECKOUT_EVENT_NEW_TOC).build()
        )
    }

    /**
     * Logs two events in sequence: first the shared form_payment_method action labelled
     * continue_with_google_pay, matching the other payment buttons, then a separate
     * form_google_pay event labelled start.
     */
    fun payWithGoogleButtonPressed() {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screenName", ANALYTICS_CHECKOUT_SCREEN_NAME)
                .addData("eventCategory", ANALYTICS_CHECKOUT_EVENT_CATEGORY_ENGAGEMENT)
                .addData("eventAction", ANALYTICS_CHECKOUT_EVENT_ACTION_START_PAYMENT)
                .addData("eventLabel", ANALYTICS_CHECKOUT_EVENT_LABEL_CONTINUE_WITH_GOOGLE_PAY)
                .build()
        )

        logger.logEvent(
            TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screenName", ANALYTICS_CHECKOUT_SCREEN_NAME)
                .addData("eventCategory", ANALYTICS_CHECKOUT_EVENT_CATEGORY_ENGAGEMENT)
                .addData("eventAction", ANALYTICS_CHECKOUT_EVENT_ACTION_START_GOOGLE_PAY)
                .addData("eventLabel", ANALYTICS_CHECKOUT_EVENT_LABEL_START)
                .build()
        )
    }


    /**
     * Shares screen, category and action with the Google Pay and PayPal buttons, so only the label
     * tells the three apart.
     */
    fun continueButtonPressed() {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screenName", ANALYTICS_CHECKOUT_SCREEN_NAME)
                .addData("eventCategory", ANALYTICS_CHECKOUT_EVENT_CATEGORY_ENGAGEMENT)
                .addData("eventAction", ANALYTICS_CHECKOUT_EVENT_ACTION_START_PAYMENT)
                .addData("eventLabel", ANALYTICS_CHECKOUT_EVENT_LABEL_CONTINUE_WITH_CASH_OR_CARD)
                .build()
        )
    }

    /**
     * Same shared payment-method action, labelled start_paypal.
     */
    fun payWithPayPalButtonPressed() {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screenName", ANALYTICS_CHECKOUT_SCREEN_NAME)
                .addData("eventCategory", ANALYTICS_CHECKOUT_EVENT_CATEGORY_ENGAGEMENT)
                .addData("eventAction", ANALYTICS_CHECKOUT_EVENT_ACTION_START_PAYMENT)
                .addData("eventLabel", ANALYTICS_CHECKOUT_EVENT_LABEL_START_PAPAL)
                .build()
        )
    }

    /**
     * A Simple event with only the Overview Retry action.
     */
    fun retryButtonPressed() {
        logger.logEvent(
            TrackingEvent.builder().setType("Simple").addData("eventAction", ANALYTICS_CHECKOUT_EVENT_RETRY).build()
        )
    }

    /**
     * Sent as Overview Select Phone through logSelectEvent.
     */
    fun phoneFieldFocused() {
        logSelectEvent(ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_PHONE)
    }

    /**
     * Sent as Overview Clear Phone through logClearEvent.
     */
    fun clearPhone() {
        logClearEvent(ANALYTICS_CHECKOUT_EVENT_CLEAR_LABEL_PHONE)
    }

    fun nameFieldFocused() {
        logSelectEvent(ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_NAME)
    }

    fun clearName() {
        logClearEvent(ANALYTICS_CHECKOUT_EVENT_CLEAR_LABEL_NAME)
    }

    /**
     * Both the select and the clear note events use the label Note.
     */
    fun notesFieldFocused() {
        logSelectEvent(ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_NOTE)
    }

    fun clearNote() {
        logClearEvent(ANALYTICS_CHECKOUT_EVENT_CLEAR_LABEL_NOTE)
    }

    /**
     * Delivery time has a select label only; there is no matching clear event.
     */
    fun deliveryTimePressed() {
        logSelectEvent(ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_DELIVERY_TIME)
    }

    /**
     * Logs only the Overview Select Address analytics event; the form-journey address book event
     * is sent separately by trackClickAddress.
     */
    fun selectAddress() {
        logSelectEvent(ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_ADDRESS)
    }

    /**
     * Both sets are turned into lists in iteration order, so no field name is repeated in either
     * list.
     */
    fun trackClickAddress(autoFilledFields: Set<String>, modifiedFields: Set<String>) {
        formTracker.trackFormClickAddressBook(
            screenName = ANALYTICS_CHECKOUT_SCREEN_NAME,
            formName = ANALYTICS_CHECKOUT_FORM_JOURNEY,
            formAutoFilledFields = autoFilledFields.toList(),
            formChangedFields = modifiedFields.toList()
        )
    }

    fun trackSubmit(autoFilledFields: Set<String>, modifiedFields: Set<String>) {
        formTracker.trackFormSubmit(
            screenName = ANALYTICS_CHECKOUT_SCREEN_NAME,
            formName = ANALYTICS_CHECKOUT_FORM_JOURNEY,
            formAutoFilledFields = autoFilledFields.toList(),
            formChangedFields = modifiedFields.toList()
        )
    }

    /**
     * Reports the fields currently showing inline validation errors together with the autofilled
     * and changed fields at that moment.
     */
    fun trackCheckoutFormInlineError(
        inlineErrorFields: Set<String>,
        autoFilledFields: Set<String>,
        modifiedFields: Set<String>
    ) {
        formTracker.trackFormInlineError(
            screenName = ANALYTICS_CHECKOUT_SCREEN_NAME,
            formName = ANALYTICS_CHECKOUT_FORM_JOURNEY,
            formInlineErrorFields = inlineErrorFields.toList(),
            formAutoFilledFields = autoFilledFields.toList(),
            formChangedFields = modifiedFields.toList()
        )
    }

    /**
     * errorDescription is passed through verbatim as the form error type, so whatever text the
     * caller builds becomes the reported category.
     */
    fun trackCheckoutApiOrNetworkError(
        errorDescription: String,
        autoFilledFields: Set<String>,
        modifiedFields: Set<String>
    ) {
        formTracker.trackFormBackendError(
            screenName = ANALYTICS_CHECKOUT_SCREEN_NAME,
            formName = ANALYTICS_CHECKOUT_FORM_JOURNEY,
            formErrorType = errorDescription,
            formAutoFilledFields = autoFilledFields.toList(),
            formChangedFields = modifiedFields.toList()
        )
    }

    /**
     * Closes the form journey begun in beginCheckout with the final autofilled and changed field
     * sets.
     */
    fun trackSuccess(autoFilledFields: Set<String>, modifiedFields: Set<String>) {
        formTracker.trackFormSuccess(
            screenName = ANALYTICS_CHECKOUT_SCREEN_NAME,
            formName = ANALYTICS_CHECKOUT_FORM_JOURNEY,
            formAutoFilledFields = autoFilledFields.toList(),
            formChangedFields = modifiedFields.toList()
        )
    }

    /**
     * A Simple event with only the Continue Checkout action.
     */
    fun newContinueCheckoutEvent() {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData("eventAction", ANALYTICS_CHECKOUT_EVENT_CONTINUE)
                .build()
        )
    }

    fun checkoutNote(notes: String?) {
        // null and the empty string both count as without note; a note of only spaces is not
        // empty, so it counts as with note.
        val noteState: String = if (notes.isNullOrEmpty()) {
            ANALYTICS_CHECKOUT_EVENT_NOTE_EXLA_WITHOUT_NOTE
        } else {
            ANALYTICS_CHECKOUT_EVENT_NOTE_EXLA_WITH_NOTE
        }
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData("eventAction", ANALYTICS_CHECKOUT_EVENT_CHECKOUT_NOTE)
                .addData("eventExtra", noteState)
                .build()
        )
    }

    /**
     * Fills the one %s in the select pattern: label Name gives Overview Select Name.
     */
    private fun logSelectEvent(label: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData(
                    "eventAction",
                    String.format(ANALYTICS_CHECKOUT_EVENT_SELECT, label)
                )
                .build()
        )
    }

    /**
     * Fills the clear pattern the same way: label Phone gives Overview Clear Phone.
     */
    private fun logClearEvent(label: String) {
        logger.logEvent(
            TrackingEvent.builder()
                .setType("Simple")
                .addData(
                    "eventAction",
                    String.format(ANALYTICS_CHECKOUT_EVENT_CLEAR, label)
                )
                .build()
        )
    }

    /**
     * Locale.ROOT keeps the output independent of the device locale; an empty id yields mBasketId=
     * with nothing after it.
     */
    private fun formatBasketIdExtra(basketId: String): String {
        return String.format(Locale.ROOT, ANALYTICS_DETAIL_BASKET_ID, basketId)
    }

}
