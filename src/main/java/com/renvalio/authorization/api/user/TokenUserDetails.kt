/*
 * Holds user identity taken from a token; every field defaults to null or false, so an instance
 * can be built with no arguments.
 */
package com.renvalio.authorization.api.user

data class TokenUserDetails(
        val renvaLioUserId: String? = null,
        val renvaLioUserIdGlobal: String? = null,
        val userEmail: String? = null,
        val userGivenName: String? = null,
        val userSurname: String? = null,
        val isTemporaryUser: Boolean = false,
        val isNewRegistration: Boolean = false
)
