/*
 * Order event that pairs a phone number with an allergen URL and holds data only.
 */
package app.event

internal data class AllergensSelectedEvent(
    val phoneNumber: String,
    val allergenUrl: String
) : OrderEvent()
