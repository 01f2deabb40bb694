/*
 * Describes one restaurant record as it arrives in a JSON payload, so that kotlinx.serialization
 * can decode it into a Kotlin object. Each property is bound to a capitalised wire key through
 * @SerialName. Nested lists and objects, such as cuisine types, logos, deals and delivery charge
 * bands, decode into their own Api types in the same package. Times and dates stay as raw strings,
 * so any parsing happens wherever these values are read.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiRestaurant(
    @SerialName("Id") val id: Long,
    @SerialName("Name") val name: String,
    @SerialName("IsOpenNow") val isOpenNow: Boolean,
    @SerialName("IsTemporarilyOffline") val isTemporarilyOffline: Boolean,
    @SerialName("DefaultDisplayRank") val defaultDisplayRank: Int,
    @SerialName("CuisineTypes") val cuisineTypes: List<ApiCuisineType>,
    @SerialName("IsOpenNowForCollection") val isOpenNowForCollection: Boolean,
    @SerialName("IsOpenNowForDelivery") val isOpenNowForDelivery: Boolean,
    @SerialName("NewnessDate") val newnessDate: String,
    @SerialName("IsOpenNowForPreorder") val isOpenNowForPreorder: Boolean,
    @SerialName("IsDelivery") val isDelivery: Boolean,
    @SerialName("IsCollection") val isCollection: Boolean,
    @SerialName("OpeningTime") val openingTime: String? = null,
    @SerialName("OpeningTimeIso") val openingTimeIso: String? = null,
    @SerialName("DeliveryOpeningTime") val deliveryOpeningTime: String? = null,
    @SerialName("Logo") val logo: List<ApiLogo>? = null,
    @SerialName("UniqueName") val uniqueName: String? = null,
    @SerialName("Deals") val deals: List<ApiDeal>? = null,
    @SerialName("IsHalal") val isHalal: Boolean? = null,
    @SerialName("IsNew") val isNew: Boolean? = null,
    @SerialName("IsSponsored") val isSponsored: Boolean? = null,
    @SerialName("IsMenuDelDia") val isMenuOfTheDay: Boolean? = null,
    @SerialName("RatingAverage") val ratingAverage: Double? = null,
    @SerialName("RatingStars") val ratingStars: Double? = null,
    @SerialName("NumberOfRatings") val numberOfRatings: Int? = null,
    @SerialName("ReasonWhyTemporarilyOffline") val reasonWhyTemporarilyOffline: String? = null,
    @SerialName("DriveDistance") val driveDistance: Double? = null,
    @SerialName("DriveInfoCalculated") val driveInfoCalculated: Boolean? = null,
    @SerialName("DeliveryChargeBands") val deliveryChargeBands: List<ApiDeliveryChargeBand>? = null,
    @SerialName("IsFreeDelivery") val freeDelivery: Boolean? = null,
    @SerialName("IsPremier") val isPremier: Boolean? = null,
    @SerialName("MinimumDeliveryValue") val minimumDeliveryValue: Double? = null,
    @SerialName("DeliveryCost") val deliveryCost: Double? = null,
    @SerialName("Tags") val tags: List<String>? = null,
    @SerialName("DeliveryZipcode") val deliveryPostcode: String? = null,
    @SerialName("Postcode") val postcode: String? = null,
    @SerialName("City") val city: String? = null,
    @SerialName("DeliveryWorkingTimeMinutes") val deliveryWorkingTimeMinutes: Int? = null,
    @SerialName("ScoreMetadata") val scoreMetadata: ScoreMetadata? = null,
    @SerialName("ScoreMetaData") val metaData: List<ApiMetaDataKeyValue>? = null,
    @SerialName("DeliveryEtaMinutes") val deliveryEtaMinutes: ApiDeliveryEtaMinutes? = null,
)
