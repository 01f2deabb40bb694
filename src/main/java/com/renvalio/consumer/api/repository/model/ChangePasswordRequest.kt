/*
 * Carries a tenant and the new and old password as plain strings.
 */
package com.renvalio.consumer.api.repository.model

data class ChangePasswordRequest (
    val tenant: String,
    val newPassword: String,
    val oldPassword: String
)
