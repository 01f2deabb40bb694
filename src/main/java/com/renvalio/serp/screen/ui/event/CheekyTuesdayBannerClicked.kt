/*
 * A singleton UiEvent with no data, sent on the banner's click.
 */
package com.renvalio.serp.screen.ui.event

object CheekyTuesdayBannerClicked : UiEvent()
