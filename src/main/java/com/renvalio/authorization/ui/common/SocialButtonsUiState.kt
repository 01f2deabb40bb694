package com.renvalio.authorization.ui.common

/**
 * A blocking progress shown over the form while a social login runs.
 */
sealed class SocialButtonsUiState {
    object ShowBlockingLoading : SocialButtonsUiState()
    object HideBlockingLoading : SocialButtonsUiState()
}
