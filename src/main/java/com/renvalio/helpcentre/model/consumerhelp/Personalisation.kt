package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName

/**
 * The help offered for the customer's order.
 */
data class Personalisation(
    @SerializedName("orderActions")
    val orderActions: List<Action>?,
    @SerializedName("callRestaurantAction")
    val callRestaurantAction: Action?
)
