/*
 * Serves checkout for the international region by implementing only contact-details updates; every
 * other operation in the interface throws NotImplementedError as soon as it is called. The plain
 * update maps the shared ContactDetails model through the injected mapper and sends it to
 * IntlCheckoutService. The Kong update forwards a prebuilt request and tenant to
 * UKCheckoutServiceKong. Both turn a 400 response whose body reports an invalid zip code into an
 * UpdateContactDetailsException and rethrow any other HTTP failure unchanged, so callers must
 * handle both kinds.
 */
package com.renvalio.checkout.api.client

import com.renvalio.checkout.api.model.ResponseCreateOrderDomain
import com.renvalio.checkout.api.model.ResponseSetFulfilmentTimeSlotDomain
import com.renvalio.checkout.api.model.ResponseUpdateContactDetailsDomain
import com.renvalio.checkout.api.model.UpdateContactDetailsError
import com.renvalio.checkout.api.model.toDomain
import com.renvalio.checkout.api.service.IntlCheckoutService
import com.renvalio.checkout.api.service.UKCheckoutServiceKong
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.ContactDetailsIntlNet
import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNetKong
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.CreateOrderDetailsNetKong
import com.renvalio.checkout.api.service.model.request.FulfilmentTimeslotUkNetKong
import com.renvalio.checkout.api.service.model.request.RequestGenericCheckout
import com.renvalio.checkout.api.service.model.request.RequestPayWithGoogle
import com.renvalio.checkout.api.service.model.response.UpdateContactDetailsException
import com.renvalio.checkout.api.service.model.response.intl.ResponseUpdateContactDetailsErrorNet
import com.renvalio.checkout.api.service.model.response.uk.InFlightOrderStatus
import com.renvalio.checkout.api.service.model.response.uk.ResponseGenericCheckout
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.api.service.model.response.uk.ResponsePayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.utilities.result.Result
import java.io.IOException
import retrofit2.HttpException

/**
 * contactDetailsMapper is applied only by updateContactDetails, and apiKong is used only by
 * updateContactDetailsKong. errorBodyParser reads the error body of a failed update in both
 * methods.
 */
class IntlCheckoutServiceClient(
    private val api: IntlCheckoutService,
    private val apiKong: UKCheckoutServiceKong,
    private val contactDetailsMapper: (ContactDetails) -> ContactDetailsIntlNet,
    private val errorBodyParser: ErrorBodyGsonParser,
) : CheckoutServiceClient {

    override suspend fun createOrder(createOrderDetails: CreateOrderDetails): ResponseCreateOrderDomain {
        // NotImplementedError is an Error, not an Exception, so a caller's catch of Exception does
        // not stop it from propagating.
        throw NotImplementedError("Not implemented for INTL")
    }

    override suspend fun createOrderKong(
        createOrderDetailsKong: CreateOrderDetailsNetKong,
        featureHeader: String,
    ): ResponseCreateOrderDomain {
        throw NotImplementedError("Not implemented for INTL")
    }

    override suspend fun getFulfilmentTimeSlots(basketId: String): ResponseGetFulfilmentTimeSlots {
        throw NotImplementedError("Not implemented for INTL")
    }

    override suspend fun getInFlightOrders(orderId: String): Result<Unit, InFlightOrderStatus> {
        throw NotImplementedError("Not implemented for INTL")
    }

    override suspend fun getOrderPaymentOptions(
        orderId: String,
        selectedPaymentOption: String,
        googlePay: Boolean,
        platform: String,
        voucherCode: String,
        filterPaymentOptions: Boolean,
    ): ResponsePaymentOptions {
        throw NotImplementedError("Not implemented for INTL")
    }

    /**
     * This method is not implemented for INTL.
     */
    override suspend fun getPaymentOptions(basketId: String): ResponsePaymentOptions {
        throw NotImplementedError("Not implemented for INTL")
    }

    override suspend fun payWithGenericCheckout(
        tenant: String,
        orderId: String,
        request: RequestGenericCheckout
    ): ResponseGenericCheckout {
        throw NotImplementedError("Not implemented for INTL")
    }

    override suspend fun payWithGoogle(orderId: String, request: RequestPayWithGoogle): ResponsePayWithGoogle {
        throw NotImplementedError("Not implemented for INTL")
    }

    /**
     * This method is not implemented for INTL.
     */
    override suspend fun setFulfilmentTimeSlot(
        basketId: String,
        time: String,
        asap: Boolean
    ): ResponseSetFulfilmentTimeSlotDomain {
        throw NotImplementedError("Not implemented for INTL")
    }

    /**
     * This method is not implemented for INTL.
     */
    override suspend fun setFulfilmentTimeSlotKong(
        basketId: String,
        request: FulfilmentTimeslotUkNetKong
    ): ResponseSetFulfilmentTimeSlotDomain {
        throw NotImplementedError("Not implemented for INTL")
    }

    @Throws(IOException::class)
    override suspend fun updateContactDetails(
        basketId: String,
        contactDetails: ContactDetails
    ): ResponseUpdateContactDetailsDomain {
        // The mapper call sits inside the try, but only HttpException is caught, so a failure
        // while mapping, or an IOException from the network, propagates as it is.
        try {
            val contactDetailsRequest = contactDetailsMapper(contactDetails)
            return api.updateContactDetails(basketId, contactDetailsRequest).toDomain()
        } catch (httpException: HttpException) {
            // 400 Bad Request may carry an invalid zip code error
            if (httpException.code() == 400) {
                // The body is parsed only for status 400. For example, a 400 whose body reports
                // some other problem, or any 500, falls through to rethrowing the original
                // HttpException.
                val responseParsed = errorBodyParser.parse(ResponseUpdateContactDetailsErrorNet::class.java, httpException)
                if (responseParsed.isInvalidZipcode()) {
                    throw UpdateContactDetailsException(UpdateContactDetailsError.InvalidZipCode)
                }
            }
            // Any other HTTP failure leaves as the original HttpException, so callers still see
            // its status code.
            throw httpException
        }
    }

    @Throws(IOException::class)
    override suspend fun updateContactDetailsKong(
        tenant: String,
        basketId: String,
        request: ContactDetailsUkNetKong
    ): ResponseUpdateContactDetailsDomain {
        try {
            // No mapper is applied here: the caller supplies the Kong request model and the
            // tenant, and both pass straight to the Kong service.
            return apiKong.updateContactDetails(tenant, basketId, request).toDomain()
        } catch (httpException: HttpException) {
            // 400 Bad Request may carry an invalid zip code error
            if (httpException.code() == 400) {
                // The Kong failure body is read with the same INTL error model as the plain
                // update, so both paths detect an invalid zip code the same way.
                val responseParsed = errorBodyParser.parse(ResponseUpdateContactDetailsErrorNet::class.java, httpException)
                if (responseParsed.isInvalidZipcode()) {
                    throw UpdateContactDetailsException(UpdateContactDetailsError.InvalidZipCode)
                }
            }
            throw httpException
        }
    }
}
