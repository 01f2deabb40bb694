/*
 * Pairs an upcoming status string with an integer sortOrder; no ordering is applied here.
 */
package app.order

data class StatusUpcomingItem(
    val sortOrder: Int,
    val status: String,
)
