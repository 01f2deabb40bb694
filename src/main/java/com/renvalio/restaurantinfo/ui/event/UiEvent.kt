package com.renvalio.restaurantinfo.ui.event

/**
 * Events intended to be handled only by the UI layer
 *
 */
sealed class UiEvent {

    /**
     * Carries the restaurant seo name the retry is made for.
     */
    data class RetryShowInfoEvent(val restaurantSeoName: String) : UiEvent()
}
