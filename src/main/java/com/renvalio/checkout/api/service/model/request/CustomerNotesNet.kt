/*
 * Notes for the restaurant and the driver; each defaults to an empty string when not given.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName

data class CustomerNotesNet(
    @SerializedName("NoteForRestaurant")
    val noteForRestaurant: String = "",
    @SerializedName("NoteForDriver")
    val noteForDriver: String = ""
)
