/*
 * Screen states for the guest flow: showing progress or showing content.
 */
package com.renvalio.authorization.ui.guest.fragment.model

public sealed class UiState {
    public object ShowProgress : UiState()
    public object ShowContent : UiState()
}
