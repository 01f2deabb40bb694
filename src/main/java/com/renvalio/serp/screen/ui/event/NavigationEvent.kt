package com.renvalio.serp.screen.ui.event

/**
 * Where the SERP asks its activity to go next.
 */
abstract class NavigationEvent
