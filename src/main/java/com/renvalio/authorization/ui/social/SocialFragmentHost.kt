/*
 * Declares a single-method interface through which an implementer receives a SocialButtonsUiState.
 */
package com.renvalio.authorization.ui.social

import com.renvalio.authorization.ui.common.SocialButtonsUiState

interface SocialFragmentHost {
    fun handleSocialButtonsUiState(socialButtonsUiState: SocialButtonsUiState)
}
