/*
 * Three kinds of login failure, GENERIC_ERROR being the catch-all.
 */
package com.renvalio.authorization.ui.fragments.login.model

enum class LoginError {
    WRONG_CREDENTIALS,
    TOO_MANY_CONNECTIONS,
    GENERIC_ERROR
}
