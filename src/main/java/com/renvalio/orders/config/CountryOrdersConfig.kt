package com.renvalio.orders.config

/**
 * What the order screens do differently per country. A null id or URL hides the part of the screen
 * that uses it.
 */
data class CountryOrdersConfig(
    val usabillaTrackingMapFormId: String? = null,
    val usabillaOrderDetailsCampaignId: String? = null,
    val plasticWasteInfoURL: String? = null,
    val requirePostcodeValidation: Boolean = false,
)
