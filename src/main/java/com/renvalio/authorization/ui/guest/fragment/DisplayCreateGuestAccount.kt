/*
 * Holds the trimmed first name, last name and email submitted for a guest account.
 */
package com.renvalio.authorization.ui.guest.fragment

data class DisplayCreateGuestAccount(
    val firstName: String,
    val lastName: String,
    val email: String
)
