package com.renvalio.offers.ui.contentcards

/**
 * The top level [ViewState] for the content cards screen. The view should display the relevant UI as required.
 */
sealed class ViewState
