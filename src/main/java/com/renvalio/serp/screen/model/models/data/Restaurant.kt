/*
 * Holds one restaurant's search data for the results screen, built from the smaller data classes
 * in this package. Parts the source may leave out are nullable, while deliveryDetails,
 * deliveryEtaMinutes and hygieneRating are always present. The nested serializable classes carry
 * the opening times and tags.
 */
package com.renvalio.serp.screen.model.models.data

import kotlinx.serialization.Serializable

/**
 * Domain model of one search result. Enum constants are declared in the order the sorters list
 * their groups: open before closed before offline, delivery before collection only.
 */
data class Restaurant(
    val id: Long,
    val name: String,
    val seoName: String,
    val status: Status,
    val serviceType: ServiceType,
    val preorder: Boolean,
    val defaultDisplayRank: Int,
    val dealDisplayRank: Double,
    val newnessDate: String,
    val cuisineTypes: List<CuisineType>,
    val labels: List<Label>,
    val tags: List<Tag>,
    val logo: List<Logo>?,
    val deals: List<Deal>,
    val rating: Rating?,
    val openingTime: String?,
    val deliveryOpeningTime: String?,
    val driveDistance: Double?,
    val deliveryDetails: DeliveryDetails,
    val deliveryPostcode: String?,
    val postcode: String?,
    val city: String?,
    val deliveryType: DeliveryType,
    val shortResultText: String?,
    val deliveryEtaMinutes: DeliveryEtaMinutes,
    val dishes: Dishes?,
    val hygieneRating: HygieneRating,
    val deliveryFees: DeliveryFees?
) {

    enum class Status { OPEN, CLOSED, OFFLINE }

    enum class ServiceType { DELIVERY_AND_COLLECTION, DELIVERY_ONLY, COLLECTION_ONLY }

    /**
     * Only the enum constants are shown; nothing in this class gives their meaning.
     */
    enum class DeliveryType { ALL, RESTAURANT, COMPANY }

    /**
     * Non-null in Restaurant, so UNKNOWN is the value to use when no rating applies.
     */
    enum class HygieneRating { GOOD, BAD, UNKNOWN }

    /**
     * A restaurant can carry any number of these in labels, including none.
     */
    enum class Label { SPONSORED, NEW, PREMIER, FREE_DELIVERY, HALAL, MENU_OF_THE_DAY }

    /**
     * Serializable on its own, although Restaurant itself is not marked so.
     */
    @Serializable
    data class Tag(
        val displayName: String?,
        val colour: String?,
        val backgroundColour: String?,
        val priority: Int?
    )

    /**
     * Every field defaults to null, so JSON that leaves a field out still decodes into this class.
     */
    @Serializable
    data class OpeningLocalTime(
        val openingTime: String? = null,
        val openingDay: String? = null,
        val dayOffset: Int? = null
    )

    /**
     * Wraps the delivery opening time; localTime defaults to null when it is absent.
     */
    @Serializable
    data class DeliveryOpeningDateTimeLocal(val localTime: OpeningLocalTime? = null)

    /**
     * The collection counterpart of DeliveryOpeningDateTimeLocal, with the same null default.
     */
    @Serializable
    data class CollectionOpeningDateTimeLocal(val localTime: OpeningLocalTime? = null)
}
