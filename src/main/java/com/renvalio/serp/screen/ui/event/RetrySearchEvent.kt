/*
 * A plain UiEvent class without fields; instances compare only by identity.
 */
package com.renvalio.serp.screen.ui.event

class RetrySearchEvent : UiEvent()
