/*
 * Declares the suspend operations checkout uses against the backend: creating orders, reading and
 * setting fulfilment time slots, reading payment options, paying, updating contact details and
 * checking an in-flight order's status. Several operations come in pairs: a plain form and a Kong
 * form that takes Kong request models and, in some cases, a tenant string. The implementations
 * route each form of a pair to a different service. One implementation exists per region, and the
 * INTL one implements only the contact-details pair.
 */
package com.renvalio.checkout.api.client

import com.renvalio.checkout.api.model.ResponseCreateOrderDomain
import com.renvalio.checkout.api.model.ResponseSetFulfilmentTimeSlotDomain
import com.renvalio.checkout.api.model.ResponseUpdateContactDetailsDomain
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNetKong
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.CreateOrderDetailsNetKong
import com.renvalio.checkout.api.service.model.request.FulfilmentTimeslotUkNetKong
import com.renvalio.checkout.api.service.model.request.RequestGenericCheckout
import com.renvalio.checkout.api.service.model.request.RequestPayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.InFlightOrderStatus
import com.renvalio.checkout.api.service.model.response.uk.ResponseGenericCheckout
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.api.service.model.response.uk.ResponsePayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.utilities.result.Result
import java.io.IOException

interface CheckoutServiceClient {

    /**
     * Calls compile with a deprecation warning that points at createOrderKong, which takes the
     * Kong request model plus a feature header string.
     */
    @Deprecated(message = "Use createOrderKong instead.")
    @Throws(IOException::class)
    suspend fun createOrder(createOrderDetails: CreateOrderDetails): ResponseCreateOrderDomain

    @Throws(IOException::class)
    suspend fun createOrderKong(
        createOrderDetailsKong: CreateOrderDetailsNetKong,
        featureHeader: String
    ): ResponseCreateOrderDomain

    suspend fun getFulfilmentTimeSlots(basketId: String): ResponseGetFulfilmentTimeSlots

    /**
     * The result's success side carries the order's status, and its failure side carries no
     * detail, so callers can tell that a lookup failed but not why.
     */
    suspend fun getInFlightOrders(orderId: String): Result<Unit, InFlightOrderStatus>

    /**
     * The defaults for googlePay (true) and filterPaymentOptions (false) live on this declaration.
     * Overriding implementations inherit them and cannot restate them, so changing a default here
     * changes it for every implementation and caller.
     */
    suspend fun getOrderPaymentOptions(
        orderId: String,
        selectedPaymentOption: String,
        googlePay: Boolean = true,
        platform: String,
        voucherCode: String,
        filterPaymentOptions: Boolean = false,
    ): ResponsePaymentOptions

    suspend fun getPaymentOptions(basketId: String): ResponsePaymentOptions

    suspend fun payWithGenericCheckout(
        tenant: String,
        orderId: String,
        request: RequestGenericCheckout
    ): ResponseGenericCheckout

    suspend fun payWithGoogle(
        orderId: String,
        request: RequestPayWithGoogle
    ): ResponsePayWithGoogle

    suspend fun setFulfilmentTimeSlot(
        basketId: String,
        time: String,
        asap: Boolean
    ): ResponseSetFulfilmentTimeSlotDomain

    suspend fun setFulfilmentTimeSlotKong(
        basketId: String,
        request: FulfilmentTimeslotUkNetKong
    ): ResponseSetFulfilmentTimeSlotDomain

    @Throws(IOException::class)
    suspend fun updateContactDetails(
        basketId: String,
        contactDetails: ContactDetails
    ): ResponseUpdateContactDetailsDomain

    @Throws(IOException::class)
    suspend fun updateContactDetailsKong(
        tenant: String,
        basketId: String,
        request: ContactDetailsUkNetKong
    ): ResponseUpdateContactDetailsDomain
}
