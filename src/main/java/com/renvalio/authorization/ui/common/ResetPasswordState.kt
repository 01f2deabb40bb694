/*
 * Reset-password screen states: content, progress or error, each a singleton.
 */
package com.renvalio.authorization.ui.common

sealed class ResetPasswordState {
    object ShowContent : ResetPasswordState()
    object ShowProgress : ResetPasswordState()
    object ShowError : ResetPasswordState()
}
