/*
 * A plain class, so two instances never compare equal, unlike a data class.
 */
package com.renvalio.serp.screen.ui.event

class GoToRefineScreenEvent : UiEvent()
