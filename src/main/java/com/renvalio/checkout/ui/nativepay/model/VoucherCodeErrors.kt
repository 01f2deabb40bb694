/*
 * Turns a voucher error key string into an Android string resource id for showing to the user. The
 * function looks the key up in the map below and falls back to a generic cannot-be-used message,
 * so callers always get a usable resource id, even for keys the map does not list.
 */
package com.renvalio.checkout.ui.nativepay.model

import androidx.annotation.StringRes
import com.renvalio.checkout.ui.R

/**
 * Marks the returned Int as a string resource id so that lint can check callers pass it only where
 * a string resource is expected.
 */
@StringRes
internal fun getVoucherCodeErrorStringResId(key: String): Int {
    // The lookup is exact and case-sensitive, so a key such as "voucherhasexpired" or an empty key
    // misses and returns the fallback, which is the same id that "VoucherCannotBeUsed" maps to.
    return VOUCHER_CODE_ERROR_MAP[key] ?: R.string.native_pay_error_voucher_cannot_be_used
}

/**
 * Public read-only map from error key to string resource id. A key matches only when its spelling
 * and case are identical, and any key not listed here falls to the generic message in the function
 * above.
 */
val VOUCHER_CODE_ERROR_MAP = mapOf(
    "VoucherAlreadyConsumed" to R.string.native_pay_error_voucher_already_consumed,
    "VoucherCannotBeAppliedForRestaurant" to R.string.native_pay_error_voucher_cannot_be_applied_for_restaurant,
    "VoucherCannotBeAppliedWhenBasketTotalIsLessThanVoucherAmount" to R.string.native_pay_error_voucher_cannot_be_applied_when_basket_total_is_less_than_voucher_amount,
    "VoucherCannotBeAppliedWhenOrderHasARestaurantDiscountApplied" to R.string.native_pay_error_voucher_cannot_be_applied_when_order_has_arestaurant_discount_applied,
    "VoucherCannotBeUsed" to R.string.native_pay_error_voucher_cannot_be_used,
    "VoucherCodeNotApplicableToChosenPaymentType" to R.string.native_pay_error_voucher_code_not_applicable_to_chosen_payment_type,
    "VoucherDoesNotExist" to R.string.native_pay_error_voucher_does_not_exist,
    "VoucherHasExpired" to R.string.native_pay_error_voucher_has_expired,
    "VoucherInvalidPlatform" to R.string.native_pay_error_voucher_invalid_platform,
    "VoucherInvalidPostcode" to R.string.native_pay_error_voucher_invalid_postcode,
    "VoucherInvalidRestaurant" to R.string.native_pay_error_voucher_invalid_restaurant,
    "VoucherInvalidServiceType" to R.string.native_pay_error_voucher_invalid_service_type,
    "VoucherIsNotEnabled" to R.string.native_pay_error_voucher_is_not_enabled,
    "VoucherLockedAgainstDifferentCustomer" to R.string.native_pay_error_voucher_locked_against_different_customer,
    "VoucherMinimumSpendNotReached" to R.string.native_pay_error_voucher_minimum_spend_not_reached,
    "VoucherNotActiveYet" to R.string.native_pay_error_voucher_not_active_yet,
    "VouchersAreCurrentlyNotBeingAccepted" to R.string.native_pay_error_vouchers_are_currently_not_being_accepted,
    "VoucherCodeInvalid" to R.string.native_pay_error_voucher_code_invalid,
    "VoucherForNewCustomersOnly" to R.string.native_pay_error_voucher_for_new_customers_only,
    "VoucherForExistingCustomersOnly" to R.string.native_pay_error_voucher_for_existing_customers_only,
    "VoucherNotAvailableForPaymentOption" to R.string.native_pay_error_voucher_not_available_for_payment_option,
    "VoucherOptionSelectVCOSpecific" to R.string.native_pay_error_voucher_option_select_vcospecific,
    "VoucherPaymentMethodsNotUsed" to R.string.native_pay_error_voucher_payment_methods_not_used,
    "PlacedTooManyOrders" to R.string.native_pay_error_placed_too_many_orders,
    "PlacedTooFewOrders" to R.string.native_pay_error_placed_too_few_orders,
    "VoucherIsNotValidAtThisHour" to R.string.native_pay_error_voucher_is_not_valid_at_this_hour,
    "VoucherIsNotValidThisDay" to R.string.native_pay_error_voucher_is_not_valid_this_day,
    "VoucherForDeliveryFeeNotValid" to R.string.native_pay_error_voucher_for_delivery_fee_not_valid,
    "VourcherIsNotValidForThisCuisine" to R.string.native_pay_error_voucher_is_not_valid_for_this_cuisine,
)
