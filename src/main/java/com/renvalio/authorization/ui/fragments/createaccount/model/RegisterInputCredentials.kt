/*
 * Plain value holder for the entered name, optional last name, email and password.
 */
package com.renvalio.authorization.ui.fragments.createaccount.model

data class RegisterInputCredentials(
    val name: String,
    val lastName: String?,
    val email: String,
    val password: String
)
