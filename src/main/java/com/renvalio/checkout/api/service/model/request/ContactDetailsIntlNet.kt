/*
 * Request body for the international contact-details call, in capitalised JSON names. The mapper
 * below copies ContactDetails across field by field. Only serviceType changes type: it becomes the
 * label of the ServiceType, or null when none is set.
 */
package com.renvalio.checkout.api.service.model.request

import com.google.gson.annotations.SerializedName
import com.renvalio.checkout.api.service.model.GeoPosition

/**
 * serviceType is sent as a plain string label rather than as the enum, so the JSON carries
 * whatever label the ServiceType holds.
 */
data class ContactDetailsIntlNet(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("AddressId")
    val addressId: Int,
    @SerializedName("AddressName")
    val addressName: String,
    @SerializedName("Street")
    val street: String,
    @SerializedName("Number")
    val number: String,
    @SerializedName("Line3")
    val line3: String,
    @SerializedName("Line4")
    val line4: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("ZipCode")
    val zipCode: String,
    @SerializedName("GeoPosition")
    val geoPosition: GeoPosition?,
    @SerializedName("ServiceType")
    val serviceType: String?
)

/**
 * International addresses keep street and house number in the first two lines.
 */
val contactDetailsToContactDetailsIntlNet: (ContactDetails) -> ContactDetailsIntlNet = {
    ContactDetailsIntlNet(
        name = it.name,
        email = it.email,
        phoneNumber = it.phoneNumber,
        addressId = it.addressId,
        addressName = it.addressName,
        street = it.line1,
        number = it.line2,
        line3 = it.line3,
        line4 = it.line4,
        city = it.city,
        zipCode = it.zipCode,
        geoPosition = it.location,
        serviceType = it.serviceType?.label
    )
}
