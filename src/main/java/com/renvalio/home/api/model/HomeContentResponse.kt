package com.renvalio.home.api.model

import com.google.gson.annotations.SerializedName

/**
 * The home feed of an area, as Gson reads it: the restaurants once each, and the views whose
 * components refer to them, to the restaurant sets and to the cuisine sets by id.
 */
data class HomeContentResponse(
    @SerializedName("Restaurants") val restaurants: List<ApiRestaurant>,
    @SerializedName("Views") val views: List<ApiView>?,
    @SerializedName("RestaurantSets") val restaurantSets: List<ApiRestaurantSet>?,
    @SerializedName("CuisineSets") val cuisineSets: List<ApiCuisineSet>?
)

data class ApiRestaurant(
    @SerializedName("Id") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("UniqueName") val uniqueName: String,
    @SerializedName("BrandName") val brandName: String?,
    @SerializedName("LogoUrl") val logoUrl: String?,
    @SerializedName("IsOpenNow") val isOpenNow: Boolean,
    @SerializedName("IsNew") val isNew: Boolean,
    @SerializedName("IsPremier") val isPremier: Boolean,
    @SerializedName("IsSponsored") val isSponsored: Boolean,
    @SerializedName("RatingAverage") val ratingAverage: Double?,
    @SerializedName("RatingCount") val ratingCount: Int?,
    @SerializedName("RatingStars") val ratingStars: Double,
    @SerializedName("Cuisines") val cuisines: List<ApiCuisineReference>,
    @SerializedName("Deals") val deals: List<ApiDeal>?,
    @SerializedName("DeliveryCost") val deliveryCost: Double?,
    @SerializedName("MinimumDeliveryValue") val minimumDeliveryValue: Double?,
    @SerializedName("DeliveryEtaMinutes") val deliveryEtaMinutes: String?,
    @SerializedName("Distance") val distance: Double?
)

data class ApiDeal(
    @SerializedName("Description") val description: String
)

/**
 * A screen of the feed; only the one targeted at "Home" is read.
 */
data class ApiView(
    @SerializedName("Target") val target: String,
    @SerializedName("Components") val components: List<ApiComponent>
)

/**
 * One row of a view. The type says which set the id names: "RestaurantSets", "FavouriteSets" or
 * "DishSets".
 */
data class ApiComponent(
    @SerializedName("Id") val id: String,
    @SerializedName("Type") val type: String,
    @SerializedName("ViewData") val viewData: ApiViewData,
    @SerializedName("TrackingId") val trackingId: String?
)

data class ApiViewData(
    @SerializedName("Title") val title: String?,
    @SerializedName("Subtitle") val subtitle: String?,
    @SerializedName("SeeAllSearchTarget") val seeAllSearchTarget: ApiSearchTarget?,
    @SerializedName("FocusedProperties") val focusedProperties: List<String>?,
    @SerializedName("Dishes") val dishes: List<ApiDish>?
)

/**
 * The search that a row's "see all" opens.
 */
data class ApiSearchTarget(
    @SerializedName("Cuisines") val cuisines: List<String>?,
    @SerializedName("SortOrder") val sortOrder: String?,
    @SerializedName("Filters") val filters: List<String>?
)

data class ApiDish(
    @SerializedName("Name") val name: String,
    @SerializedName("ImageUrl") val imageUrl: String?,
    @SerializedName("Price") val price: Double,
    @SerializedName("RestaurantId") val restaurantId: Long,
    @SerializedName("ItemId") val itemId: String,
    @SerializedName("ParentItemId") val parentItemId: String?
)

data class ApiRestaurantSet(
    @SerializedName("Id") val id: String,
    @SerializedName("RestaurantIds") val restaurantIds: List<ApiRestaurantReference>
)

data class ApiRestaurantReference(
    @SerializedName("Id") val id: Long
)

data class ApiCuisineSet(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String?,
    @SerializedName("Type") val type: String?,
    @SerializedName("CuisineReferences") val cuisineReferences: List<ApiCuisineReference>
)

data class ApiCuisineReference(
    @SerializedName("Name") val name: String,
    @SerializedName("SeoName") val seoName: String
)
