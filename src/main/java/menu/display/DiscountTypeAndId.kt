/*
 * Pairs a discount type with an optional offer id.
 */
package menu.display

data class DiscountTypeAndId(
    val discountType: String,
    val offerId: String?,
)
