/*
 * Sealed root of validation events, so a when over its subtypes can be exhaustive.
 */
package app.event

public sealed class ValidationEvent
