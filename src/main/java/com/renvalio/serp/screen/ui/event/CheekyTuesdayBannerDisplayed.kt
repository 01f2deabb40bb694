/*
 * A singleton UiEvent with no payload, paired with CheekyTuesdayBannerClicked.
 */
package com.renvalio.serp.screen.ui.event

object CheekyTuesdayBannerDisplayed : UiEvent()
