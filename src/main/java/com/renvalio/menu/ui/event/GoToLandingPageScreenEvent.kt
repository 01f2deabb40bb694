package com.renvalio.menu.ui.event

/**
 * Back to the menu's landing page after the service type changed under another screen.
 */
object GoToLandingPageScreenEvent : NavigationEvent()
