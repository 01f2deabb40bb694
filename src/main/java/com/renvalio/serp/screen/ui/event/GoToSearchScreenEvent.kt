/*
 * A NavigationEvent rather than a UiEvent, and a plain class without fields.
 */
package com.renvalio.serp.screen.ui.event

class GoToSearchScreenEvent : NavigationEvent()
