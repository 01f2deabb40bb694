/*
 * Named tax entry carrying both a rate and a value as doubles.
 */
package app.order

data class TaxItem(
    val name: String,
    val rate: Double,
    val value: Double,
)
