/*
 * Maps both network time-slot responses onto one domain shape. The two mappers fill different
 * fields: each copies what its source carries and gives the rest fixed values.
 */
@file:JvmName("ResponseSetFulfilmentTimeSlotDomainKt")

package com.renvalio.checkout.api.model

import com.renvalio.checkout.api.service.model.response.uk.ResponseSetFulfilmentTimeSlotNet
import com.renvalio.checkout.api.service.model.response.uk.ResponseSetFulfilmentTimeSlotNetKong

/**
 * Only the orderable flag and the prompts are mapped; the other fields get fixed defaults.
 */
fun ResponseSetFulfilmentTimeSlotNet.toDomain(): ResponseSetFulfilmentTimeSlotDomain {
        // Each user prompt becomes a UserPrompt built from its default message and status code. A
        // null prompt list becomes an empty list.
        return ResponseSetFulfilmentTimeSlotDomain(
            dateTime = "",
            isOrderable = this.isOrderable,
            isAsap = false,
            utcOrderTime = "",
            prompts = this.userPrompts?.map { UserPrompt(it.defaultMessage, it.statusCode) } ?: listOf()
        )
}

/**
 * The timing fields are copied straight across, and prompts are always an empty list.
 */
fun ResponseSetFulfilmentTimeSlotNetKong.toDomain(): ResponseSetFulfilmentTimeSlotDomain {
    return ResponseSetFulfilmentTimeSlotDomain(
        dateTime = this.dateTime,
        isOrderable = this.isOrderable,
        isAsap = this.isAsap,
        utcOrderTime = this.utcOrderTime,
        prompts = listOf()
    )
}
