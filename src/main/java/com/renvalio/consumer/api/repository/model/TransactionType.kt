package com.renvalio.consumer.api.repository.model

/**
 * The kinds of credit history entries, as read from CreditHistoryItem.type.
 */
sealed class TransactionType {
    object BadOrder : TransactionType()
    object PayCode : TransactionType()
    object Order : TransactionType()
    object Credit : TransactionType()
}
