/*
 * Wraps a Throwable for logging, alongside an initially empty attribute map.
 */
package app.logging

internal class ErrorAttribute(val error: Throwable) : AttributeMap()
