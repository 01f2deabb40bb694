/*
 * Value type pairing a cuisine identifier with its name; equality compares both.
 */
package app.order

data class Cuisine(
	val id: String,
	val name: String,
)
