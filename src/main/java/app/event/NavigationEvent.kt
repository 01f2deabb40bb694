/*
 * Sealed root of navigation events; its subclasses must be declared in this package and module.
 */
package app.event

public sealed class NavigationEvent
