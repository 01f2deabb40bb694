/*
 * View state shown while the content cards update runs.
 */
package com.renvalio.offers.ui.contentcards

object LoadingViewState : ViewState()
