package com.renvalio.checkout.api

import com.renvalio.checkout.api.model.SuccessState
import com.renvalio.checkout.api.model.toDomain
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNetErrorKong
import com.renvalio.checkout.api.service.model.response.uk.ResponseUpdateContactDetailsNetKong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CreateOrderResponseMappingTest {

    /**
     * Every field apart from the code is fixed, so the code string is the only input that varies
     * between cases.
     */
    private fun kongError(code: String) = ResponseCreateOrderNetErrorKong("r1", "2026-01-01T12:00:00Z", 400, code, "1")

    @Test
    fun kongOrderErrorsMapToCheckoutStates() {
        val duplicate = kongError("DuplicateOrder").toDomain()
        assertNull(duplicate.orderId)
        assertEquals(SuccessState.PotentialDuplicate, duplicate.successState)
        assertEquals(SuccessState.BasketNotOrderable, kongError("OrderNotPayable").toDomain().successState)
        // A code the mapping does not recognise yields Unknown rather than an exception.
        assertEquals(SuccessState.Unknown, kongError("SomethingNew").toDomain().successState)
    }

    @Test
    fun kongContactDetailsAreEchoedIntoTheDomain() {
        val domain = ResponseUpdateContactDetailsNetKong(
            "Ann", "ann@example.com", "0123", "LS1 1AA", listOf("1 High Street"), null, "Leeds-1", true
        ).toDomain()
        assertEquals("ann@example.com", domain.emailAddress)
        assertEquals("LS1 1AA", domain.postCode)
        assertEquals(listOf("1 High Street"), domain.address)
        // The domain's userPrompts comes out as an empty list for this response.
        assertEquals(emptyList<Any>(), domain.userPrompts)
    }
}
