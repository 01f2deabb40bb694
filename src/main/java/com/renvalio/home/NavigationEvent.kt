package com.renvalio.home

/**
 * A screen or dialog the home view model asks the home screen to open.
 */
abstract class NavigationEvent
