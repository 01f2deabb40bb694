/*
 * Holds one restaurant as the list screen shows it, and maps each property to a PascalCase JSON
 * key through kotlinx.serialization. Fields mix plain values with nested types from Restaurant and
 * Deal. Many fields are var, so code can change opening state, ratings, costs and ETAs after
 * decoding. Because it extends RestaurantListViewType, it can sit in lists typed by that parent.
 */
package com.renvalio.serp.screen.model.models.displaydata

import com.renvalio.serp.screen.model.models.data.Deal
import com.renvalio.serp.screen.model.models.data.Dishes
import com.renvalio.serp.screen.model.models.data.Restaurant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DisplayRestaurant(
    @SerialName("Id") val id: Long,
    @SerialName("Name") val name: String,
    @SerialName("SeoName") val seoName: String,
    @SerialName("Logo") val logo: String? = null,
    @SerialName("Banner") val banner: String? = null,
    @SerialName("CuisineTypes") val cuisineTypes: String,
    @SerialName("Labels") val labels: String,
    @SerialName("IsSponsored") val isSponsored: Boolean,
    @SerialName("IsPremier") val isPremier: Boolean,
    @SerialName("IsNew") val isNew: Boolean,
    @SerialName("RatingStars") var ratingStars: Double? = null,
    @SerialName("NumberOfRatings") var numberOfRatings: Int? = null,
    @SerialName("DriveDistance") val driveDistance: Double? = null,
    @SerialName("Deals") val deals: List<Deal>,
    @SerialName("Tags") val tags: List<Restaurant.Tag>,
    @SerialName("DeliveryPostcode") var deliveryPostcode: String? = null,
    @SerialName("Postcode") var postcode: String? = null,
    @SerialName("City") var city: String? = null,

    @SerialName("DeliveryEtaMinutesLowerRange") var deliveryEtaMinutesLowerRange: Int? = null,
    @SerialName("DeliveryEtaMinutesUpperRange") var deliveryEtaMinutesUpperRange: Int? = null,
    @SerialName("DeliveryEtaMinutesApproximate") var deliveryEtaMinutesApproximate: Int? = null,

    @SerialName("IsUserRating") var isUserRating: Boolean = false,
    @SerialName("IsOpen") var isOpen: Boolean = false,
    @SerialName("IsPreorder") var isPreorder: Boolean = false,
    @SerialName("IsOffline") var isOffline: Boolean = false,
    @SerialName("IsOpenForDelivery") var isOpenForDelivery: Boolean = false,
    @SerialName("IsOpenForCollection") var isOpenForCollection: Boolean = false,

    @SerialName("IsPreorderForDelivery") var isPreorderForDelivery: Boolean = false,
    @SerialName("IsPreorderForCollection") var isPreorderForCollection: Boolean = false,
    @SerialName("IsOfflineForDelivery") var isOfflineForDelivery: Boolean = false,
    @SerialName("IsOfflineForCollection") var isOfflineForCollection: Boolean = false,

    @SerialName("CollectionOpeningDateTime") var collectionOpeningDateTime: Restaurant.CollectionOpeningDateTimeLocal? = null,
    @SerialName("DeliveryOpeningDateTime") var deliveryOpeningDateTime: Restaurant.DeliveryOpeningDateTimeLocal? = null,

    @Transient
    val dishes: Dishes? = null,
    @SerialName("CuisineSeo")
    val cuisineSeo: String? = null,
    @SerialName("ShortResultText")
    val shortResultText: String? = null,

    @SerialName("DeliveryCostMinBand") var deliveryCostMinBand: Double? = null,
    @SerialName("DeliveryCostMaxBand") var deliveryCostMaxBand: Double? = null,
    @SerialName("DeliveryMinimumOrderValueBand") var deliveryMinimumOrderValueBand: Double? = null,
    @SerialName("Address") val address: String? = null,

    @SerialName("HygieneRating") val hygieneRating: Restaurant.HygieneRating = Restaurant.HygieneRating.UNKNOWN,
    @SerialName("MinimumDeliveryValue") var minimumDeliveryValue: Double? = null,
    @SerialName("DeliveryCostMin") var deliveryCostMin: Double? = null,
    @SerialName("DeliveryCostMax") var deliveryCostMax: Double? = null,
    @SerialName("DeliveriesFrom") var deliveriesFrom: String? = null,
    @SerialName("CollectionFrom") var collectionFrom: String? = null,
    @SerialName("AllowToOpenMenu") var allowToOpenMenu: Boolean = false,
    @SerialName("ClosedFlag") var closedFlag: Boolean = false,
    @SerialName("NotTakingOrdersFlag") var notTakingOrdersFlag: Boolean = false,
    @SerialName("PreorderNowFlag") var preorderNowFlag: Boolean = false,
    @SerialName("CollectNowFlag") var collectNowFlag: Boolean = false,
    @SerialName("CollectionOnlyFlag") var collectionOnlyFlag: Boolean = false,
    @SerialName("DeliveryOnlyFlag") var deliveryOnlyFlag: Boolean = false,
) : RestaurantListViewType()
