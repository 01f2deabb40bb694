/*
 * Immutable value describing one restaurant's menu for display: identity and contact text,
 * cuisines, categories, location, service details, status flags and an optional override.
 */
package com.renvalio.menu.model

import app.basket.display.DisplayLocation

/**
 * Only logoUrl and override are nullable; as a data class, equality and copy cover every listed
 * property.
 */
data class DisplayMenu(
    val restaurantName: String,
    val restaurantSeoName: String,
    val restaurantId: String,
    val restaurantPhoneNumber: String,
    val description: String,
    val logoUrl: String?,
    val cuisines: List<String>,
    val firstCuisineSeoName: String,
    val isNew: Boolean,
    val categories: List<DisplayCategory>,
    val location: DisplayLocation,
    val serviceInfo: DisplayServiceInfo,
    val allergenUrl: String,
    val alcoholLicenseId: String,
    val isHalal: Boolean,
    val isOffline: Boolean,
    val override: DisplayMenuOverride?
)
