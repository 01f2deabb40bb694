/*
 * Reads the current basket from the repository and turns it into the display models of the
 * customer-details checkout screen: a joined summary string, item and deal lines with their
 * modifiers, and a price breakdown merged into a DisplayCustomerDetails. updateCustomerDetails is
 * the main path: it calls mapBasketItems, attaches each modifier to the line whose id it carries,
 * fills the breakdown from the basket content and the dispatcher data, and then asks
 * DisplayCustomerDetailsMapper for the service and delivery fees. Whether the full breakdown or
 * only the item list is built depends on CheckoutFeatures.isEnabled(). A null basket, which
 * getBasket returns when loading fails, leaves the given details unchanged or yields false or an
 * empty string.
 */
package app.checkout.customerdetails

import basket.model.Basket
import basket.model.BasketItemFlags
import com.renvalio.checkout.customerdetails.model.AdjustmentBasket
import com.renvalio.checkout.customerdetails.model.DisplayBasketBreakdown
import com.renvalio.checkout.customerdetails.model.DisplayBasketItem
import com.renvalio.checkout.customerdetails.model.DisplayBasketItemModifierItem
import com.renvalio.checkout.customerdetails.model.DisplayCustomerDetails
import com.renvalio.navigation.destinations.checkout.CheckoutDispatcherData
import basket.repository.BasketRepository
import app.checkout.features.CheckoutFeatures
import app.checkout.customerdetails.mapper.DisplayCustomerDetailsMapper
import result.Result2

/**
 * Use case for basket queries and data mapping.
 */
class BasketQueryUseCase(
    private val checkoutFeatures: CheckoutFeatures,
    private val basketRepository: BasketRepository,
    private val displayCustomerDetailsMapper: DisplayCustomerDetailsMapper
) {
    
    /**
     * Returns true when the feature is enabled and the mapper reports a subtotal change for the basket.
     */
    fun shouldUpdateSubtotal(
        basket: Basket?,
        existingSubtotal: Double,
        newSubtotal: Double
    ): Boolean {
        // A missing basket answers false before the feature flag or the mapper is consulted.
        if (basket == null) return false
        
        val basketContent = basket.content
        // The && short-circuits, so the mapper is not called while the feature is off; the
        // basket's own subtotal is passed beside both caller values, and the mapper alone decides
        // what counts as a change.
        return checkoutFeatures.isEnabled() && displayCustomerDetailsMapper.isSubtotalChanged(
            basketContent.summary.subtotal,
            existingSubtotal,
            newSubtotal
        )
    }
    
    /**
     * Loads the current basket, or null when loading fails.
     */
    suspend fun getBasket(): Basket? {
        // Every failure becomes null and its error is dropped, so callers cannot tell a failed
        // load from a missing basket; updateCustomerDetails then returns the details it was given.
        return when (val result = basketRepository.getBasket()) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
    }
    
    /**
     * Joins the item and deal names of the basket.
     */
    fun formatBasketSummary(basket: Basket?): String {
        // Names are joined with joinToString's default ", " separator, so items "Pizza" and "Cola"
        // first become "Pizza, Cola".
        return basket?.let { basketCopy ->
            listOf(
                basketCopy.content.items.joinToString { it.name },
                basketCopy.content.deals.joinToString { it.name }
            ).run {
                // With no item names only the deal names are returned, and with no deal names only
                // the item names; otherwise both lists are joined with ", ", e.g. items "Pizza,
                // Cola" and deals "Meal Deal" give "Pizza, Cola, Meal Deal". A null basket gives
                // an empty string.
                if (first().isNotEmpty() && last().isNotEmpty()) "%1s, %2s".format(first(), last()) else first().ifEmpty { last() }
            }
        }.orEmpty()
    }
    
    /**
     * Map basket items to display models.
     */
    fun mapBasketItems(basket: Basket): Pair<List<DisplayBasketItem>, List<DisplayBasketItemModifierItem>> {
        // Filled by both the item loop and the deal loop, so it holds the item modifiers first,
        // then the deal modifiers, each in basket order.
        val basketModifierItems = mutableListOf<DisplayBasketItemModifierItem>()
        
        // Modifiers go into one shared list tagged with the owning line's id.
        // updateCustomerDetails matches them back by id.
        val basketItems = basket.content.items.map { basketItem ->
            basketItem.modifierGroups?.forEach { modifierGroup ->
                modifierGroup.modifiers.forEach { modifier ->
                    basketModifierItems.add(
                        DisplayBasketItemModifierItem(
                            itemId = basketItem.id.toString(),
                            name = modifier.name,
                            quantity = modifier.quantity,
                            price = modifier.price
                        )
                    )
                }
            }
            
            // Only the id links a line to its modifiers: the line keeps the raw id, while the
            // modifiers store id.toString(), and updateCustomerDetails compares against the line
            // id's toString().
            DisplayBasketItem(
                name = basketItem.name,
                id = basketItem.id,
                quantity = basketItem.quantity,
                price = basketItem.price,
                isVeg = BasketItemFlags.isSet(basketItem.flags)
            )
        }.toMutableList()
        
        // Deals become ordinary display lines; the also block is there so their modifiers can be
        // tagged with the id of the line just built.
        val dealLines = basket.content.deals.map { deal ->
            DisplayBasketItem(
                name = deal.name,
                id = deal.id,
                quantity = deal.quantity,
                price = deal.price,
                isVeg = BasketItemFlags.isSet(flags = deal.flags)
            ).also { dealLine ->
                deal.modifierGroups?.forEach { modifierGroup ->
                    modifierGroup.modifiers.forEach { modifier ->
                        basketModifierItems.add(
                            DisplayBasketItemModifierItem(
                                itemId = dealLine.id.toString(),
                                name = modifier.name,
                                quantity = modifier.quantity,
                                price = modifier.price
                            )
                        )
                        // Only deal modifiers are walked one level deeper. Their nested modifiers
                        // are flattened under the deal, and anything nested further is not
                        // collected.
                        modifier.modifierGroups?.forEach { modifierGroup ->
                            modifierGroup.modifiers.forEach { innerModifier ->
                                basketModifierItems.add(
                                    DisplayBasketItemModifierItem(
                                        itemId = dealLine.id.toString(),
                                        name = innerModifier.name,
                                        quantity = innerModifier.quantity,
                                        price = innerModifier.price
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        
        // Deal lines follow all item lines, so basketItemsSize in the breakdown counts items plus
        // deals, e.g. three items and one deal give 4.
        basketItems.addAll(dealLines)
        // The lines still have no modifiers attached; callers join the two lists by id, and an
        // item and a deal with equal ids would each receive the other's modifiers as well.
        return basketItems to basketModifierItems
    }
    
    /**
     * Update customer details with basket data.
     */
    fun updateCustomerDetails(
        basket: Basket?,
        displayCustomerDetails: DisplayCustomerDetails,
        dispatcherData: CheckoutDispatcherData
    ): DisplayCustomerDetails {
        // A null basket skips every branch, and the elvis at the end returns
        // displayCustomerDetails unchanged.
        return basket?.let { basket ->
            if (checkoutFeatures.isEnabled()) {
                // First name, last name and phone number are joined with ", " in that order and
                // stored as addressLine1; the street and postcode go into separate fields.
                val address = "${dispatcherData.firstName}, ${dispatcherData.lastName}, ${dispatcherData.phoneNumber}"
                // The two lists are built once here and shared by both breakdown branches below.
                val (basketItems, basketModifierItems) = mapBasketItems(basket)
                // A total of exactly 0.0 builds a fresh DisplayBasketBreakdown, so any breakdown
                // field not passed takes the constructor's default; any other total copies the
                // existing breakdown, keeping the fields not listed.
                if (displayCustomerDetails.breakdown.total == 0.0) {
                    // run makes basket.content the receiver, so promotionAmount, charges,
                    // feeLines, summary, discount and adjustments are read from the basket
                    // content.
                    basket.content.run {
                        // coupon takes the first charge of type "Percent", e.g. charges Fixed 2.0,
                        // Percent 1.5, Percent 3.0 give 1.5, and none gives 0.0; transactionFee
                        // sums every fee line, e.g. 0.5 and 0.25 give 0.75. serviceFee and
                        // deliveryFee hold summary.total only until the also block replaces them
                        // with the mapper's values computed from these new details.
                        displayCustomerDetails.copy(
                            breakdown = DisplayBasketBreakdown(
                                promotion = promotionAmount,
                                coupon = charges.find { it.type == "Percent" }?.amount ?: 0.0,
                                transactionFee = feeLines.sumOf { it.amount },
                                basketAmount = summary.subtotal,
                                basketTotal = summary.total,
                                serviceFee = summary.total,
                                deliveryFee = summary.total,
                                street = dispatcherData.streetName,
                                addressLine1 = address,
                                postCode = dispatcherData.postcode,
                                basketItems = basketItems.map { basketItem ->
                                    basketItem.copy(modifiers = basketModifierItems.filter { modifierItem ->
                                        modifierItem.itemId == basketItem.id.toString()
                                    })
                                },
                                basketItemsSize = basketItems.size,
                                serviceFeeCharges = discount?.value?.amount ?: 0.0,
                                adjustments = adjustments.map { adjustment ->
                                    AdjustmentBasket(
                                        name = adjustment.name,
                                        type = adjustment.type,
                                        amount = adjustment.amount
                                    )
                                }
                            )
                        )
                    }.also { details ->
                        details.breakdown = details.breakdown.copy(
                            serviceFee = displayCustomerDetailsMapper.serviceFee(details),
                            deliveryFee = displayCustomerDetailsMapper.deliveryFee(details)
                        )
                    }
                } else {
                    // The fields set here match the fresh branch, but the rest of the existing
                    // breakdown survives through copy.
                    basket.content.run {
                        // The serviceFee and deliveryFee passed here come from the old details;
                        // the also block below replaces them.
                        displayCustomerDetails.copy(
                            breakdown = displayCustomerDetails.breakdown.copy(
                                promotion = promotionAmount,
                                coupon = charges.find { it.type == "Percent" }?.amount ?: 0.0,
                                transactionFee = feeLines.sumOf { it.amount },
                                basketAmount = summary.subtotal,
                                basketTotal = summary.total,
                                serviceFee = displayCustomerDetailsMapper.serviceFee(displayCustomerDetails),
                                deliveryFee = displayCustomerDetailsMapper.deliveryFee(displayCustomerDetails),
                                street = dispatcherData.streetName,
                                addressLine1 = address,
                                postCode = dispatcherData.postcode,
                                basketItems = basketItems.map { basketItem ->
                                    basketItem.copy(modifiers = basketModifierItems.filter { modifierItem ->
                                        modifierItem.itemId == basketItem.id.toString()
                                    })
                                },
                                basketItemsSize = basketItems.size,
                                serviceFeeCharges = discount?.value?.amount ?: 0.0,
                                adjustments = adjustments.map { adjustment ->
                                    AdjustmentBasket(
                                        name = adjustment.name,
                                        type = adjustment.type,
                                        amount = adjustment.amount
                                    )
                                }
                            )
                        )
                    }.also { details ->
                        // Both fees depend on the breakdown, so they are computed again from the updated details.
                        details.breakdown = details.breakdown.copy(
                            serviceFee = displayCustomerDetailsMapper.serviceFee(details),
                            deliveryFee = displayCustomerDetailsMapper.deliveryFee(details)
                        )
                    }
                }
            } else {
                // With the feature off, only the line list is kept: the modifier list is dropped,
                // the lines carry no modifiers, and every other breakdown field takes its default.
                val basketItems = mapBasketItems(basket).first
                // The given details are copied, so apart from breakdown they pass through
                // unchanged.
                displayCustomerDetails.copy(
                    breakdown = DisplayBasketBreakdown(
                        basketItems = basketItems
                    )
                )
            }
        } ?: displayCustomerDetails
    }
}
