/*
 * A UiEvent object with no data, the counterpart of ActivateDishSearch.
 */
package com.renvalio.serp.screen.ui.event

object DeactivateDishSearch : UiEvent()
