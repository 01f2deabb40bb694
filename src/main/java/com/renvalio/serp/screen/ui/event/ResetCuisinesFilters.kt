/*
 * A singleton UiEvent with no data; one instance serves every dispatch.
 */
package com.renvalio.serp.screen.ui.event

object ResetCuisinesFilters : UiEvent()
