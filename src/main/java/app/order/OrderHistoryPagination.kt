/*
 * Order history page counters: total and count, plus an optional pagination token.
 */
package app.order

data class OrderHistoryPagination(
    val total: Int,
    val count: Int,
    val paginationToken: String?,
)
