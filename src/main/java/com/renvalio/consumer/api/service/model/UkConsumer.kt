/*
 * Gson shape of the UK consumer: split names, a string id, and dates kept as raw strings. Only
 * phoneNumber is typed nullable, though Gson can leave any missing field null.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class UkConsumer(
    @SerializedName("Id") val id: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String,
    @SerializedName("CreatedDate") val createdDate: String,
    @SerializedName("EmailAddress") val emailAddress: String,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("DateOfBirth") val dateOfBirth: String,
    @SerializedName("TermsAndConditionsId") val termsAndConditionsId: Int,
    @SerializedName("ConsumerStatus") val consumerStatus: String
)
