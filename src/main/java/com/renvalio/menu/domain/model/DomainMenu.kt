package com.renvalio.menu.domain.model

import app.menu.model.ServiceType

/**
 * The restaurant's menu for the service type that was selected from the manifest. isNew holds
 * while the restaurant's new-until date lies ahead, and isOffline when the restaurant is offline
 * or no menu was found for any service.
 */
data class DomainMenu(
    val restaurantName: String,
    val restaurantSeoName: String,
    val restaurantId: String,
    val restaurantPhoneNumber: String,
    val restaurantLocation: DomainLocation,
    val menuGroupId: String,
    val description: String,
    val deliveryMenuStatus: MenuStatus,
    val collectionMenuStatus: MenuStatus,
    val logoUrl: String?,
    val schedules: DomainSchedules,
    val cuisines: List<DomainCuisine>,
    val serviceType: ServiceType,
    val supportedServiceTypes: List<ServiceType>,
    val deliveryArea: DomainDeliveryArea,
    val categories: List<DomainCategory>,
    val tags: List<String>?,
    val isNew: Boolean,
    val itemsUrl: String,
    val itemDetailsUrl: String,
    val isOffline: Boolean,
    val isHalal: Boolean,
    val allergenUrl: String,
    val openingTime: String,
    val alcoholLicenseId: String
)
