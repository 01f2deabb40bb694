/*
 * Holds quality and delivery scores as non-null Float values.
 */
package app.order

data class Scores(
    val quality: Float,
    val delivery: Float
)
