/*
 * Holds one consumer's profile: email, name, phone number and status are required, and the rest
 * default to empty strings, -1 or false.
 */
package com.renvalio.consumer.api.repository.model

data class Consumer(
    val id: String ="",
    val createdDate: String = "",
    val emailAddress: String,
    val name: String,
    val phoneNumber: String,
    val dateOfBirth: String = "",
    val termsAndConditionsId: Int = -1,
    val consumerStatus: String,
    val canChangePhoneNumber: Boolean = false,
    val wantsNewsletter: Boolean = false
)
