package com.renvalio.serp.screen.ui.event

/**
 * Everything the SERP screens send to SerpViewModel.dispatchUiEvent.
 */
abstract class UiEvent
