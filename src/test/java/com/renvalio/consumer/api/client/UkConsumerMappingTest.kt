/*
 * Plain JVM tests of how the UK consumer network model maps to the app's consumer, and of how a
 * credit entry's type string maps to a TransactionType.
 */
package com.renvalio.consumer.api.client

import com.renvalio.consumer.api.repository.model.CreditHistoryItem
import com.renvalio.consumer.api.repository.model.TransactionType
import com.renvalio.consumer.api.repository.model.transactionType
import com.renvalio.consumer.api.service.model.UkConsumer
import org.junit.Assert.assertEquals
import org.junit.Test

class UkConsumerMappingTest {

    @Test
    fun theUkConsumerBecomesOneNameAndAnEmptyMissingPhone() {
        // The null argument surfaces as an empty phoneNumber rather than null.
        val consumer = UkConsumer("7", "Ann", "", "2020-01-01", "ann@example.com", null, "1990-02-03", 4, "Active").toConsumer()

        assertEquals("Ann", consumer.name)
        assertEquals("ann@example.com", consumer.emailAddress)
        assertEquals("", consumer.phoneNumber)
        assertEquals("Active", consumer.consumerStatus)
    }

    @Test
    fun anUnknownCreditEntryTypeCountsAsCredit() {
        // "PAYCODE" maps to PayCode; a type string with no match, such as "refund", falls back to
        // Credit.
        assertEquals(TransactionType.PayCode, CreditHistoryItem("01/01", "Paycode", 5f, "PAYCODE").transactionType)
        assertEquals(TransactionType.Credit, CreditHistoryItem("01/01", "Refund", 5f, "refund").transactionType)
    }
}
