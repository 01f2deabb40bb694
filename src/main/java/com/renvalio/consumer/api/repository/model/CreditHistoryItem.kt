/*
 * Describes one credit history entry. When absent, paycode defaults to empty and orderId to -1.
 */
package com.renvalio.consumer.api.repository.model

data class CreditHistoryItem(
    val dateString: String,
    val description: String,
    val amount: Float,
    val type: String,
    val paycode: String = "",
    val orderId: Int = -1
)

/**
 * Maps the raw type string to a TransactionType. Unknown values, such as "REFUND", fall back to
 * Credit.
 */
val CreditHistoryItem.transactionType: TransactionType
    get() = when (type) {
        "BADORDER" -> TransactionType.BadOrder
        "PAYCODE" -> TransactionType.PayCode
        "ORDER" -> TransactionType.Order
        "CREDIT" -> TransactionType.Credit
        else -> TransactionType.Credit
    }
