/*
 * Fulfilment timeslot for a menu; Gson writes the time property under the DateTime key, next to an
 * Asap flag.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class FulfilmentTimeslotUkNetKong(
    @SerializedName("MenuId")
    val menuId: String,
    @SerializedName("DateTime")
    val time: String,
    @SerializedName("Asap")
    val isAsap: Boolean
)
