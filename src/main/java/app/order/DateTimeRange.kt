/*
 * Holds a start and end pair as plain strings, with no parsing.
 */
package app.order

data class DateTimeRange(
    val start: String,
    val end: String
)
