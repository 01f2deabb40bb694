package app.menu.model

import app.menu.energy.EnergyUnits
import app.menu.storefront.ShopType

/**
 * This data class represents a menu.
 *
 * @param menuVersion The version of the menu.
 * @param timeZone The time zone of the menu.
 * @param restaurantName The name of the restaurant associated with the menu.
 * @param restaurantSeoName The seo name of the restaurant associated with the menu.
 * @param restaurantId The id of the restaurant associated with the menu.
 * @param restaurantPhoneNumber The phone number of the restaurant associated with the menu.
 * @param restaurantLocation The location of the restaurant associated with the menu.
 * @param menuGroupId The id of the group a menu belongs to.
 * @param description A description of the menu.
 * @param deliveryMenuStatus The status of the delivery menu.
 * @param collectionMenuStatus The status of the collection menu.
 * @param dineInMenuStatus The status of the dine in menu.
 * @param logoUrl The url of the logo of the menu.
 * @param bannerUrl The url of the banner of the menu.
 * @param schedules The schedules of the menu.
 * @param cuisines The cuisines of the menu represented as a list.
 * @param serviceType The type of service offered by this menu.
 * @param supportedServiceTypes The list of service types supported by the menu.
 * @param categories A list of all the categories of the menu.
 * @param tags A list of tags of the menu.
 * @param isNew Whether or not the menu is new.
 * @param itemsUrl A url that contains all the items in a menu.
 * @param itemDetailsUrl A url that contains the details of a specific item.
 * @param isOffline Whether or not the menu is offline.
 * @param isHalal Whether or not the menu is halal.
 * @param allergenUrl A URL that contains allergen details of the menu.
 * @param orderTime The order time of the menu.
 * @param alcoholLicenseId The alcohol licence id of the menu.
 * @param energyUnits The energy units used.
 * @param storeFrontType The shop type of the store front.
 * @param hasManyCategoryImages Whether the menu has many category images
 * @param hasManyProductImages Whether the menu has many product images
 * @param menuLanguageInfo Menu language information
 */
data class DomainMenu(
    val menuVersion: String,
    val timeZone: String,
    val restaurantName: String,
    val restaurantSeoName: String,
    val restaurantId: String,
    val restaurantPhoneNumber: String,
    val restaurantLocation: DomainLocation,
    val menuGroupId: String,
    val description: String,
    val deliveryMenuStatus: BasketStatus,
    val collectionMenuStatus: BasketStatus,
    val dineInMenuStatus: BasketStatus,
    val logoUrl: String?,
    val bannerUrl: String?,
    val schedules: DomainSchedules,
    val cuisines: List<DomainCuisine>,
    val serviceType: ServiceType,
    val supportedServiceTypes: List<ServiceType>,
    val categories: List<DomainCategory>,
    val tags: List<String>?,
    val isNew: Boolean,
    val itemsUrl: String,
    val itemDetailsUrl: String,
    val isOffline: Boolean,
    val isHalal: Boolean,
    val allergenUrl: String,
    val orderTime: String,
    val alcoholLicenseId: String,
    val energyUnits: EnergyUnits,
    val storeFrontType: ShopType,
    val hasManyCategoryImages: Boolean,
    val hasManyProductImages: Boolean,
    val menuLanguageInfo: DomainMenuLanguageInfo?,
)
