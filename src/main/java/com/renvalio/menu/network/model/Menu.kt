package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * One of the manifest's menus. serviceTypes holds "delivery" and/or "collection".
 */
data class Menu(
    @SerializedName("MenuGroupId")
    val menuGroupId: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ServiceTypes")
    val serviceTypes: List<String>,
    @SerializedName("Categories")
    val categories: List<Category>?,
    @SerializedName("Schedules")
    val schedules: List<Schedule>,
    @SerializedName("PreorderEnabledTimes")
    val preorderEnabledTimes: List<PreorderEnabledTime>,
    @SerializedName("LocationToDeliveryAreaIdRegex")
    val locationToDeliveryAreaIdRegex: String?,
    @SerializedName("DeliveryAreas")
    val deliveryAreas: List<DeliveryArea>,
    @SerializedName("DefaultDeliveryPolicy")
    val defaultDeliveryPolicy: DeliveryPolicy
)
