/*
 * ValidationEvent carrying amountToSpend as a Double; data-class equality compares that value.
 */
package app.event

public data class MinimumOrderValueNotMetEvent(public val amountToSpend: Double) : ValidationEvent()
