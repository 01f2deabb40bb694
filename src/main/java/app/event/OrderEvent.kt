/*
 * Sealed root of order events, so a when over OrderEvent subtypes can be checked for
 * exhaustiveness.
 */
package app.event

public sealed class OrderEvent
