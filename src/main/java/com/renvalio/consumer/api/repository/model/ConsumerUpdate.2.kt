package com.renvalio.consumer.api.repository.model

/**
 * Returns the first error whose property matches exactly, or null when errors is null or none
 * match.
 */
val ConsumerUpdate.errorForName: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "Name" }

val ConsumerUpdate.errorForEmail: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "Email" }

val ConsumerUpdate.errorForPhoneNumber: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "PhoneNumber" }

val ConsumerUpdate.errorForNewsletter: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "WantsNewsletter" }

fun ConsumerUpdate.hasErrors(): Boolean = this.errors?.isNotEmpty() ?: false
