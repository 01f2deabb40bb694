/*
 * View state shown when no user is logged in.
 */
package com.renvalio.offers.ui.contentcards

object LoginViewState : ViewState()
