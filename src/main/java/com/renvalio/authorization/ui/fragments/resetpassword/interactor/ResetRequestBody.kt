/*
 * Carries the new password and the reset token together, so the view model can pass both to the
 * account repository from one posted value.
 */
package com.renvalio.authorization.ui.fragments.resetpassword.interactor

data class ResetRequestBody(
    val newPassword: String,
    val resetToken: String
)
