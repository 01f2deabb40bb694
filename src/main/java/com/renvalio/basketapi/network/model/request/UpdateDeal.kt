/*
 * Request body for changing a deal line already in the basket; Gson writes each property under its
 * capitalised JSON key, including the chosen deal groups.
 */
package com.renvalio.basketapi.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateDeal (

    @SerializedName("Date")
    val date : String,
    @SerializedName("BasketProductId")
    val basketProductId : String,
    @SerializedName("Quantity")
    val quantity : Quantity,
    @SerializedName("DealGroups")
    val dealGroups : List<DealGroup>
)
