/*
 * Holds a refresh flag, an optional code, message and uri, and an optional error list that the
 * getters below search by property name.
 */
package com.renvalio.consumer.api.repository.model

data class ConsumerUpdate(
    val shouldRefreshToken: Boolean,
    val code: Int?,
    val codeType: String?,
    val message: String?,
    val uri: String?,
    val errors: List<ConsumerUpdateError>?
)

/**
 * Returns the first error whose property matches exactly, including case. A null error list or no
 * match gives null, and each getter below works the same way.
 */
val ConsumerUpdate.errorForName: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "Name" }

val ConsumerUpdate.errorForEmail: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "Email" }

val ConsumerUpdate.errorForPhoneNumber: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "PhoneNumber" }

val ConsumerUpdate.errorForNewsletter: ConsumerUpdateError?
    get() = this.errors?.firstOrNull { it.property == "WantsNewsletter" }

/**
 * A null error list counts as having no errors.
 */
fun ConsumerUpdate.hasErrors(): Boolean = this.errors?.isNotEmpty() ?: false
