/*
 * Describes one rejected property of a consumer update. The helpers classify it by exact status:
 * 409 is a duplicate, 400 a validation error, 403 forbidden.
 */
package com.renvalio.consumer.api.repository.model

data class ConsumerUpdateError(val property: String, val status: Int, val message: String)

fun ConsumerUpdateError.isDuplicateError(): Boolean {
    return this.status == 409
}

fun ConsumerUpdateError.isValidationError(): Boolean {
    return this.status == 400
}

fun ConsumerUpdateError.isChangeForbidden(): Boolean {
    return this.status == 403
}
