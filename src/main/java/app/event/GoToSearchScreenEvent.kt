/*
 * NavigationEvent whose restaurantId may be null, plus a grid-layout flag.
 */
package app.event

public data class GoToSearchScreenEvent(public val restaurantId: String?, public val showGridLayout: Boolean) : NavigationEvent()
