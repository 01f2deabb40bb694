/*
 * Validated token whose fields are non-null; expiresIn defaults to zero.
 */
package com.renvalio.authorization.api.kong.service.model.domain

data class DomainKongToken(
    val clientToken: String,
    val expiresIn: Long = 0,
    val tokenType: String
)
