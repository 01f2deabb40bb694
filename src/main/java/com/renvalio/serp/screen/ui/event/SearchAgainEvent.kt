/*
 * A plain UiEvent class with no data; two instances are never equal.
 */
package com.renvalio.serp.screen.ui.event

class SearchAgainEvent : UiEvent()
