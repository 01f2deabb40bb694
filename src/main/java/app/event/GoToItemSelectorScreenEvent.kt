/*
 * NavigationEvent carrying the inputs for the item selector screen: item complexity, two offer
 * flags, action origin tracking, and the restaurant's allergen URL and phone number.
 */
package app.event

import com.renvalio.menu.analytics.BasketActionOriginTracking

data class GoToItemSelectorScreenEvent(val isComplexItem: Boolean,
                                       val offerBogof: Boolean,
                                       val offerBogohp: Boolean,
                                       val basketActionOriginTracking: BasketActionOriginTracking,
                                       val restaurantAllergenUrl: String,
                                       val restaurantPhoneNumber: String,
                                       val conversationId: String? = null) : NavigationEvent()
