/*
 * View state meaning the content cards are ready to show.
 */
package com.renvalio.offers.ui.contentcards

object ContentViewState : ViewState()
