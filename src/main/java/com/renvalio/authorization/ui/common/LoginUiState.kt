/*
 * Whether the login screen shows its form or a progress indicator.
 */
package com.renvalio.authorization.ui.common

sealed class LoginUiState {
    object ShowContent : LoginUiState()
    object ShowProgress : LoginUiState()
}
