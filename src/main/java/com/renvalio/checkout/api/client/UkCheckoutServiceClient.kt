package com.renvalio.checkout.api.client

import com.renvalio.checkout.api.model.ResponseCreateOrderDomain
import com.renvalio.checkout.api.model.ResponseSetFulfilmentTimeSlotDomain
import com.renvalio.checkout.api.model.ResponseUpdateContactDetailsDomain
import com.renvalio.checkout.api.model.UpdateContactDetailsError
import com.renvalio.checkout.api.model.toDomain
import com.renvalio.checkout.api.service.UKCheckoutServiceKong
import com.renvalio.checkout.api.service.UkCheckoutService
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNet
import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNetKong
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.CreateOrderDetailsNetKong
import com.renvalio.checkout.api.service.model.request.FulfilmentTimeslotUkNetKong
import com.renvalio.checkout.api.service.model.request.RequestGenericCheckout
import com.renvalio.checkout.api.service.model.request.RequestPayWithGoogle
import com.renvalio.checkout.api.service.model.response.UpdateContactDetailsException
import com.renvalio.checkout.api.service.model.response.uk.InFlightOrderStatus
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNet
import com.renvalio.checkout.api.service.model.response.uk.ResponseCreateOrderNetErrorKong
import com.renvalio.checkout.api.service.model.response.uk.ResponseGenericCheckout
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.api.service.model.response.uk.ResponsePayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.api.service.model.response.intl.ResponseUpdateContactDetailsErrorNet
import com.renvalio.checkout.features.InflightStatusKongFeature
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import com.renvalio.kirk.logs.ExceptionLog
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.flatMap
import com.renvalio.utilities.result.map
import com.renvalio.utilities.result.mapError
import com.renvalio.utilities.result.success
import retrofit2.HttpException

/**
 * Returns true when the response status is one of the given codes. For example, code 412 checked
 * against (400, 401, 404, 412) gives true, code 500 gives false, and an empty list of codes always
 * gives false.
 */
fun HttpException.hasSupportedError(vararg errorCodes: Int): Boolean = errorCodes.contains(code())

/**
 * Sent as the Module field of the log entry that createOrderKong writes for the failures it
 * handles.
 */
private const val MODULE_NAME = "CHECKOUT_ORDERS"

internal class UkCheckoutServiceClient(
    private val api: UkCheckoutService,
    private val apiKong: UKCheckoutServiceKong,
    private val contactDetailsMapper: (ContactDetails) -> ContactDetailsUkNet,
    private val inflightStatusKongFeature: InflightStatusKongFeature,
    private val errorBodyGsonParser: ErrorBodyGsonParser,
    private val kirk: Kirk
) : CheckoutServiceClient {

    override suspend fun setFulfilmentTimeSlot(
        basketId: String,
        time: String,
        asap: Boolean
    ): ResponseSetFulfilmentTimeSlotDomain {
        val resp = api.setFulfilmentTimeSlot(basketId, time, asap)
        return resp.toDomain()
    }

    override suspend fun setFulfilmentTimeSlotKong(
        basketId: String,
        request: FulfilmentTimeslotUkNetKong
    ): ResponseSetFulfilmentTimeSlotDomain {
        // The Kong time-slot call always uses the "uk" tenant, and the basket id and prebuilt
        // request pass through unchanged.
        val resp =
            apiKong.setFulfilmentTimeSlot("uk", basketId, request)
        return resp.toDomain()
    }

    override suspend fun getFulfilmentTimeSlots(basketId: String): ResponseGetFulfilmentTimeSlots {
        return api.getFulfilmentTimeSlots(basketId)
    }

    override suspend fun createOrder(createOrderDetails: CreateOrderDetails): ResponseCreateOrderDomain {
        // A 400 is not treated as a failure: its error body is parsed as the normal create-order
        // response and converted like a success, so callers read the error from the domain model.
        // Any other status is rethrown.
        return try {
            val response = api.createOrder(createOrderDetails)
            response.toDomain()
        } catch (e: HttpException) {
            when (e.code()) {
                400 -> {
                    val response = errorBodyGsonParser.parse(ResponseCreateOrderNet::class.java, e)
                    response.toDomain()
                }
                else -> throw e
            }
        }
    }

    override suspend fun createOrderKong(
        createOrderDetailsKong: CreateOrderDetailsNetKong,
        featureHeader: String
    ): ResponseCreateOrderDomain {
        return try {
            apiKong.createOrder("uk", featureHeader, createOrderDetailsKong).toDomain()
        } catch (e: HttpException) {
            // Statuses 400, 401, 404 and 412 are returned as domain results. Any other status, for
            // example 500, is logged as an exception and rethrown, so callers must still handle
            // HttpException.
            if (!(e.hasSupportedError(
                    400,
                    401,
                    404,
                    412
                ))
            ) {
                kirk.logException(ExceptionLog(e))
                throw e
            }

            val errorResponse =
                errorBodyGsonParser.parse(ResponseCreateOrderNetErrorKong::class.java, e)

            // The log entry combines the request id, timestamp, status code, error code and
            // version from the parsed body with the HTTP message, before the error is returned to
            // the caller as a domain response.
            kirk.log(CaptainsLog().apply {
                fields["Module"] = MODULE_NAME
                fields["Url"] = "CreateOrderKong"
                fields["Message"] = e.message()
                fields["RequestId"] = errorResponse.requestId
                fields["TimeStamp"] = errorResponse.timestamp
                fields["StatusCode"] = errorResponse.statusCode
                fields["ResponseCode"] = errorResponse.errorCode
                fields["ComponentVersion"] = errorResponse.version
            })

            errorResponse.toDomain()
        }
    }

    override suspend fun getInFlightOrders(orderId: String): Result<Unit, InFlightOrderStatus> {
        // The flag is read on every call, so a change to it switches the service used by the next
        // lookup without recreating the client.
        return if (inflightStatusKongFeature.isFeatureEnabled) {
            (try {
                // Any Throwable from the call becomes an error result instead of propagating. That
                // error is then reduced to Unit, and a missing status becomes UNKNOWN while still
                // counting as success.
                apiKong.getOrderStatus("uk", orderId).statusInfo.success()
            } catch (e: Throwable) {
                e.error()
            })
                .map { it.status }
                .mapError { }
                .map { inflightStatus ->
                    inflightStatus ?: InFlightOrderStatus.UNKNOWN
                }
        } else {
            (try {
                // This path fetches every in-flight order and searches for the id locally. For
                // example, with orders A and B, asking for C gives an error, while asking for A
                // when it has no status gives success with UNKNOWN.
                api.getInFlightOrders().inFlightOrders.success()
            } catch (e: Throwable) {
                e.error()
            })
                .mapError { }
                .flatMap { orders ->
                    if (orders.any { it.orderId == orderId }) {
                        val inFlightOrder =
                            orders.first { it.orderId == orderId }
                        inFlightOrder.currentStatusInFlight.success()
                    } else {
                        Unit.error()
                    }
                }
                .map { inFlightStatus ->
                    inFlightStatus ?: InFlightOrderStatus.UNKNOWN
                }
        }
    }

    override suspend fun getPaymentOptions(basketId: String): ResponsePaymentOptions {
        // The Google Pay flag and the "androidapp" platform are fixed here. Callers cannot
        // override them.
        return api.getPaymentOptions(
            basketId = basketId,
            googlePay = true,
            platform = "androidapp"
        )
    }

    override suspend fun getOrderPaymentOptions(
        orderId: String,
        selectedPaymentOption: String,
        googlePay: Boolean,
        platform: String,
        voucherCode: String,
        filterPaymentOptions: Boolean
    ): ResponsePaymentOptions {
        // Arguments are passed by position in an order that differs from this method's parameters,
        // with selectedPaymentOption last. That order must match the service's parameter order, or
        // values of the same type, such as the strings, would be swapped without any error.
        return api.getOrderPaymentOptions(
            orderId,
            googlePay,
            platform,
            voucherCode,
            filterPaymentOptions,
            selectedPaymentOption
        )
    }

    override suspend fun payWithGenericCheckout(
        tenant: String,
        orderId: String,
        request: RequestGenericCheckout
    ): ResponseGenericCheckout {
        // As in updateContactDetailsKong, the tenant comes from the caller instead of being fixed
        // to "uk".
        return apiKong.payWithGenericCheckout(tenant, orderId, request)
    }

    override suspend fun payWithGoogle(
        orderId: String,
        request: RequestPayWithGoogle
    ): ResponsePayWithGoogle {
        return api.payWithGoogle(
            orderId = orderId,
            request = request
        )
    }

    override suspend fun updateContactDetails(
        basketId: String,
        contactDetails: ContactDetails
    ): ResponseUpdateContactDetailsDomain {
        // Mapping to the UK network model happens inside the try, but only HttpException is
        // caught, so failures in mapping or network I/O propagate unchanged.
        try {
            val response =
                api.updateContactDetails(
                    basketId,
                    contactDetailsMapper(contactDetails)
                )
            return response.toDomain()
        } catch (e: HttpException) {
            // Only a 400 whose body reports an invalid zip code becomes the domain exception.
            // Every other status, and a 400 carrying a different error, rethrows the original
            // HttpException.
            when (e.code()) {
                400 ->
                    if (isInvalidZipCodeError(e)) {
                        throw UpdateContactDetailsException(UpdateContactDetailsError.InvalidZipCode)
                    } else {
                        throw e
                    }
                else -> throw e
            }
        }
    }

    override suspend fun updateContactDetailsKong(
        tenant: String,
        basketId: String,
        request: ContactDetailsUkNetKong
    ): ResponseUpdateContactDetailsDomain {
        try {
            return apiKong.updateContactDetails(tenant, basketId, request).toDomain()
        } catch (e: HttpException) {
            // The && short-circuits, so the error body is parsed only for status 400.
            if (e.code() == 400 && isInvalidZipCodeError(e)) {
                throw UpdateContactDetailsException(UpdateContactDetailsError.InvalidZipCode)
            }
            throw e
        }
    }

    /**
     * Shared by both update methods. It reads the body with the INTL error model, the same one the
     * INTL client uses for this check.
     */
    private fun isInvalidZipCodeError(e: HttpException): Boolean {
        return errorBodyGsonParser
            .parse(ResponseUpdateContactDetailsErrorNet::class.java, e)
            .isInvalidZipcode()
    }
}
