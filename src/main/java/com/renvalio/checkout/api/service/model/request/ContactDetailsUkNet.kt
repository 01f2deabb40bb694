/*
 * Request body for the UK contact-details call. Name, email, phone and position sit at the top
 * level, and the address is nested under Address. The mapper below builds it from ContactDetails.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.checkout.api.service.model.GeoPosition

/**
 * serviceType of ContactDetails has no field here either, so the UK body never carries it.
 */
data class ContactDetailsUkNet(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("Address")
    val address: AddressUkNet,
    @SerializedName("GeoPosition")
    val geoPosition: GeoPosition?
)

/**
 * The mapper builds this positionally, so zipCode lands in postcode only while PostCode stays the
 * last parameter, and reordering the lines would shift the values.
 */
data class AddressUkNet(
    @SerializedName("Line1")
    val line1: String,
    @SerializedName("Line2")
    val line2: String,
    @SerializedName("Line3")
    val line3: String,
    @SerializedName("Line4")
    val line4: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("PostCode")
    val postcode: String
)

/**
 * The UK service takes the address lines and the city apart; address id and name are not sent.
 */
val contactDetailsToContactDetailsUkNet: (ContactDetails) -> ContactDetailsUkNet = {
    ContactDetailsUkNet(
        name = it.name,
        email = it.email,
        phoneNumber = it.phoneNumber,
        address = AddressUkNet(it.line1, it.line2, it.line3, it.line4, it.city, it.zipCode),
        geoPosition = it.location
    )
}
