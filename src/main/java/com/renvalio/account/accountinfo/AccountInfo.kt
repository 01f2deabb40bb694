/*
 * Immutable record of an account's name, email, phone number and newsletter choice.
 */
package com.renvalio.account.accountinfo

internal data class AccountInfo(
    val name: String,
    val email: String,
    val phoneNumber: String,
    val wantsNewsletter: Boolean
)
