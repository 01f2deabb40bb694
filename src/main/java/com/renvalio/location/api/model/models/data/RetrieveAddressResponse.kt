/*
 * Wraps exactly one non-null ValidatedAddress as a single response value.
 */
package com.renvalio.location.api.model.models.data

data class RetrieveAddressResponse(val address: ValidatedAddress)
