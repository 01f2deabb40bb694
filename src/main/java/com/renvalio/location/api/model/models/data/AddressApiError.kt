/*
 * Error type that carries four text fields and extends Throwable, so it can be thrown and caught.
 */
package com.renvalio.location.api.model.models.data

data class AddressApiError(
    val error: String,
    val description: String,
    val loqateCause: String,
    val resolution: String,
) : Throwable()
