/*
 * Holds the restaurant as the info screen shows it: name, location, and an info part with
 * description, alcohol licence and opening times grouped by service type. Only the daily opening
 * info and its times are Parcelable, which lets them travel in fragment arguments.
 */
package com.renvalio.restaurantinfo.model

import android.os.Parcelable
import com.renvalio.restaurantinfo.domain.model.ServiceType
import kotlinx.android.parcel.Parcelize

data class DisplayRestaurant(
    val name: String,
    val location: DisplayRestaurantLocation,
    val info: DisplayRestaurantInfo
)

data class DisplayRestaurantLocation(
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val city: String,
    val postcode: String
)

/**
 * description and alcoholLicenseId are empty strings, never null, when the manifest lacks them.
 */
data class DisplayRestaurantInfo(
    val description: String,
    val alcoholLicenseId: String,
    val openingTimesByService: List<DisplayOpeningTimesByService>
)

data class DisplayOpeningTimesByService(
    val serviceType: ServiceType,
    val dailyOpeningInfo: List<DisplayDailyOpeningInfo>
)

/**
 * dayOfWeek is the English day name, such as "Monday".
 */
@Parcelize
data class DisplayDailyOpeningInfo(
    val dayOfWeek: String,
    val isCurrentDay: Boolean,
    val isClosed: Boolean,
    val times: List<DisplayOpeningTime>
) : Parcelable

/**
 * open and close are the manifest's time strings, passed through without parsing.
 */
@Parcelize
data class DisplayOpeningTime(
    val open: String,
    val close: String
) : Parcelable
