/*
 * Sent from SearchResultsActivity.finish; being a plain class, each dispatch is a new instance.
 */
package com.renvalio.serp.screen.ui.event

class GoBackToHomeScreen : UiEvent()
