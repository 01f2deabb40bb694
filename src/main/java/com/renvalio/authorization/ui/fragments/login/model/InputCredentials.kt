package com.renvalio.authorization.ui.fragments.login.model

/**
 * Credentials to show in the login form.
 */
data class InputCredentials(val email: String, val password: String)
