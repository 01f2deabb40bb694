/*
 * A singleton UiEvent with no data; every dispatch shares the one instance.
 */
package com.renvalio.serp.screen.ui.event

object ActivateDishSearch : UiEvent()
