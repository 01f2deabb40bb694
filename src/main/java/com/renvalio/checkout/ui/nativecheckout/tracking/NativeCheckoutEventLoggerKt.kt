/*
 * Holds the fixed strings the checkout event logger sends: screen paths, event actions, labels,
 * extras and two patterns with one %s each that are filled at runtime. Being internal, they are
 * visible only within this module.
 */
package com.renvalio.checkout.ui.nativecheckout.tracking

internal const val ANALYTICS_CHECKOUT_EVENT_NEW_TOC = "New Terms And Conditions"
internal const val ANALYTICS_CHECKOUT_EVENT_ACTION_START_GOOGLE_PAY = "form_google_pay"
internal const val ANALYTICS_CHECKOUT_EVENT_LABEL_START = "start"
/**
 * logSelectEvent supplies exactly one argument, so a second placeholder here would make
 * String.format throw for a missing argument.
 */
internal const val ANALYTICS_CHECKOUT_EVENT_SELECT = "Overview Select %s"
internal const val ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_ADDRESS = "Address"
internal const val ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_NAME = "Name"
internal const val ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_PHONE = "Phone"
internal const val ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_NOTE = "Note"
internal const val ANALYTICS_CHECKOUT_EVENT_SELECT_LABEL_DELIVERY_TIME = "Delivery Time"
/**
 * Filled by logClearEvent with one label; the same single-placeholder rule holds.
 */
internal const val ANALYTICS_CHECKOUT_EVENT_CLEAR = "Overview Clear %s"
/**
 * The clear labels repeat the select labels, so select and clear events for one field name it the
 * same way.
 */
internal const val ANALYTICS_CHECKOUT_EVENT_CLEAR_LABEL_PHONE = "Phone"
internal const val ANALYTICS_CHECKOUT_EVENT_CLEAR_LABEL_NAME = "Name"
internal const val ANALYTICS_CHECKOUT_EVENT_CLEAR_LABEL_NOTE = "Note"
internal const val ANALYTICS_CUSTOMER_DETAILS_SCREEN_NAME = "/checkout/user_details"
/**
 * Used both as the screenName of TrackingEvents and as the screen passed to every FormEventTracker
 * call.
 */
internal const val ANALYTICS_CHECKOUT_SCREEN_NAME = "/checkout/overview"
internal const val ANALYTICS_CHECKOUT_FORM_JOURNEY = "checkout"
internal const val ANALYTICS_DETAIL_LOGIN_OR_SIGNUP_CANCELLED = "login or sign up cancelled"
internal const val ANALYTICS_DETAIL_LOGIN_OR_SIGNUP_CANCELLED_EXTRA =
  "login or sign up declined during checkout"
internal const val ANALYTICS_DETAIL_CREATE_ORDER_ERROR_UNAUTHORIZED =
  "create_order_error_unauthorized"
internal const val ANALYTICS_DETAIL_CREATE_ORDER_ERROR_INVALID_BASKET =
  "create_order_error_invalid_basket"
internal const val ANALYTICS_DETAIL_CREATE_ORDER_ERROR_INVALID_CONTACT_DETAILS =
  "create_order_error_invalid_contact_details"
internal const val ANALYTICS_DETAIL_CREATE_ORDER_ERROR_POTENTIAL_DUPLICATE =
  "create_order_error_potential_duplicate"
internal const val ANALYTICS_DETAIL_CREATE_ORDER_ERROR_UNKNOWN = "create_order_error_unknown"
/**
 * Filled by formatBasketIdExtra with Locale.ROOT to build the eventExtra of every order error
 * event.
 */
internal const val ANALYTICS_DETAIL_BASKET_ID = "mBasketId=%s"
/**
 * Sent as the string 1, not a number, under checkout_step.
 */
internal const val ANALYTICS_CHECKOUT_BEGIN_STEP = "1"
internal const val ANALYTICS_CHECKOUT_EVENT_CATEGORY_ENGAGEMENT = "engagement"
/**
 * Shared by the Google Pay, cash or card, and PayPal events, which differ only in their label.
 */
internal const val ANALYTICS_CHECKOUT_EVENT_ACTION_START_PAYMENT = "form_payment_method"
internal const val ANALYTICS_CHECKOUT_EVENT_LABEL_CONTINUE_WITH_GOOGLE_PAY =
  "continue_with_google_pay"
internal const val ANALYTICS_CHECKOUT_EVENT_LABEL_CONTINUE_WITH_CASH_OR_CARD =
  "continue_with_cash_or_card"
internal const val ANALYTICS_CHECKOUT_EVENT_LABEL_START_PAPAL = "start_paypal"
internal const val ANALYTICS_CHECKOUT_EVENT_CHECKOUT_NOTE = "Checkout Note";
internal const val ANALYTICS_CHECKOUT_EVENT_NOTE_EXLA_WITH_NOTE = "With note";
internal const val ANALYTICS_CHECKOUT_EVENT_NOTE_EXLA_WITHOUT_NOTE = "Without note";
internal const val ANALYTICS_CHECKOUT_EVENT_CONTINUE = "Continue Checkout";
internal const val ANALYTICS_CHECKOUT_EVENT_RETRY = "Overview Retry";
