package app.event

/**
 * Return to menu navigation event
 */
internal object ReturnToMenuNavigation : NavigationEvent()
