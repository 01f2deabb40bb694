package com.renvalio.menu.ui.event

/**
 * The customer tapped the restaurant's rating.
 */
object GoToReviewsEvent : UiEvent()
