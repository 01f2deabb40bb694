package com.renvalio.authorization.ui.gdpr

/** Is Gdpr opt-in or opt-out, we deal with it here **/
sealed class UiGdprState {
    /**
     * Serves both opt-in and opt-out wording. marketingTextPrompt decides which label is shown.
     */
    data class ShowMarketingOptOutField(
        val marketingTextPrompt: MarketingTextPrompt,
        val boxPreTickState: BoxPreTickState,
        val whatToSendToBackend: WhatToSendToBackend
    ) : UiGdprState()
    object HideMarketingOptOutField: UiGdprState()
    object ShowBlockingLoading: UiGdprState()
}
