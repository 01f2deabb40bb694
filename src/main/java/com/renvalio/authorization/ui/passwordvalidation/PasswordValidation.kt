/*
 * Pairs a password validator with the provider of its messages, so both are passed around
 * together.
 */
package com.renvalio.authorization.ui.passwordvalidation

public data class PasswordValidation(val validator: PasswordValidator, val messageProvider: PasswordMessageProvider)
