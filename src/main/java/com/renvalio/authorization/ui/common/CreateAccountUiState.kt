/*
 * Whether the sign-up form shows its content or a progress indicator.
 */
package com.renvalio.authorization.ui.common

sealed class CreateAccountUiState {
    object ShowContent : CreateAccountUiState()
    object ShowProgress : CreateAccountUiState()
}
