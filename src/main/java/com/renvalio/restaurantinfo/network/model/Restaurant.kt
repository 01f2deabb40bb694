package com.renvalio.restaurantinfo.network.model

import com.google.gson.annotations.SerializedName

/**
 * The parts of the restaurant's menu manifest that the info screen shows.
 */
data class Restaurant(
    @SerializedName("RestaurantId")
    val restaurantId: String,
    @SerializedName("RestaurantInfo")
    val restaurantInfo: RestaurantDetails,
    @SerializedName("Menus")
    val menus: List<Menu>
)

data class RestaurantDetails(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("AlcoholLicenseId")
    val alcoholLicenseId: String?,
    @SerializedName("Location")
    val location: Location
)

data class Location(
    @SerializedName("Address")
    val address: String,
    @SerializedName("PostCode")
    val postcode: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double
)

/**
 * serviceTypes holds "delivery" and/or "collection"; each applies the menu's schedules.
 */
data class Menu(
    @SerializedName("ServiceTypes")
    val serviceTypes: List<String>,
    @SerializedName("Schedules")
    val schedules: List<Schedule>
)

/**
 * dayOfWeek is the English day name, such as "Monday". No times means closed that day.
 */
data class Schedule(
    @SerializedName("DayOfWeek")
    val dayOfWeek: String,
    @SerializedName("Times")
    val times: List<TimeRange>
)

/**
 * Local times of day in "HH:mm".
 */
data class TimeRange(
    @SerializedName("FromLocalTime")
    val fromLocalTime: String,
    @SerializedName("ToLocalTime")
    val toLocalTime: String
)
