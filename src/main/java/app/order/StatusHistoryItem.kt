/*
 * One entry in a status history, with every field, dates included, kept as a string.
 */
package app.order

data class StatusHistoryItem(
    val dueDate: String,
    val status: String,
    val confidence: String,
    val reason: String,
    val valueTimestamp: String
)
