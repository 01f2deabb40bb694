/*
 * Wraps the checkout client's calls for order creation, fulfilment time slots, payment options,
 * payments and contact details, and turns thrown exceptions into Result values. Two feature flags
 * choose between the Kong and older endpoints: one for order creation, and one for setting time
 * slots and updating contact details. When a Google Pay or PayPal call returns body code 20000,
 * the result comes from ensureOrderStatus. That method polls the in-flight order status through
 * repeatWithDelayUntil until the order leaves AWAITING_PAYMENT. Most calls switch to the IO
 * context, while createOrder and the two payment calls run in the caller's context.
 */
package com.renvalio.checkout.api.repository

import com.renvalio.checkout.api.client.CheckoutServiceClient
import com.renvalio.checkout.api.model.CreateOrderError
import com.renvalio.checkout.api.model.PaymentError
import com.renvalio.checkout.api.model.PaymentOptionsError
import com.renvalio.checkout.api.model.PaymentResult
import com.renvalio.checkout.api.model.ResponseCreateOrderDomain
import com.renvalio.checkout.api.model.ResponseSetFulfilmentTimeSlotDomain
import com.renvalio.checkout.api.model.ResponseUpdateContactDetailsDomain
import com.renvalio.checkout.api.model.UpdateContactDetailsError
import com.renvalio.checkout.api.service.model.GeoPosition
import com.renvalio.checkout.api.service.model.request.ContactDetails
import com.renvalio.checkout.api.service.model.request.ContactDetailsUkNetKong
import com.renvalio.checkout.api.service.model.request.CreateOrderDetails
import com.renvalio.checkout.api.service.model.request.FulfilmentTimeslotUkNetKong
import com.renvalio.checkout.api.service.model.request.GenericCheckoutAction
import com.renvalio.checkout.api.service.model.request.GenericCheckoutData
import com.renvalio.checkout.api.service.model.request.RequestGenericCheckout
import com.renvalio.checkout.api.service.model.request.RequestPayWithGoogle
import com.renvalio.checkout.api.service.model.request.toKong
import com.renvalio.checkout.api.service.model.response.UpdateContactDetailsException
import com.renvalio.checkout.api.service.model.response.uk.InFlightOrderStatus
import com.renvalio.checkout.api.service.model.response.uk.ResponseGenericCheckout
import com.renvalio.checkout.api.service.model.response.uk.ResponseGetFulfilmentTimeSlots
import com.renvalio.checkout.api.service.model.response.uk.ResponsePayWithGoogle
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature
import com.renvalio.experiment.fullstack.OrdersCreateOrderKongFeature
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.mapError
import com.renvalio.utilities.result.success
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Each call catches what the client throws and returns it as a Result; createOrder and the two
 * payments let the caller's cancellation through. Fulfilment time slots and payment options by
 * basket return the raw Throwable; the other calls map it to a typed error.
 */
class CheckoutRepository @Inject constructor(
    private val coroutineContexts: CoroutineContexts,
    private val globalCheckoutService: CheckoutServiceClient,
    private val globalCheckoutOrderDetailsApiFeature: GlobalCheckoutOrderDetailsApiFeature,
    private val ordersCreateOrderKongFeature: OrdersCreateOrderKongFeature,
    private val networkConfiguration: NetworkConfiguration,
) {
    /**
     * Maps a createOrder failure to a typed error. An HttpException keeps only its status code, so
     * a 409 becomes UnhandledHttpError(409). Any other throwable, such as a parse or IO failure,
     * is wrapped whole in UnhandledError.
     */
    private fun onCreateOrderError(throwable: Throwable): CreateOrderError {
        return when (throwable) {
            is HttpException -> CreateOrderError.UnhandledHttpError(throwable.code())
            else -> CreateOrderError.UnhandledError(throwable)
        }
    }

    /**
     * Polls the in-flight order status until the order is no longer awaiting payment,
     * giving up after a fixed number of attempts.
     */
    internal suspend fun ensureOrderStatus(orderId: String): Result<PaymentError, PaymentResult> {
        // Each attempt yields either success or an error, and the predicate stops only on success.
        // With 10 attempts and a 2 s delay, an order that stays AWAITING_PAYMENT returns
        // UnhandledOrderStatus(AWAITING_PAYMENT) from the tenth attempt, after ten waits of about
        // 20 s in total. The fallback is never used here, because the first attempt already sets
        // the result.
        val result = repeatWithDelayUntil<Result<PaymentError, PaymentResult>>(
            maxAttempts = 10,
            delayMillis = TimeUnit.SECONDS.toMillis(2),
            predicate = { it is Result.Success },
            fallback = { error(PaymentError.OrderNotFound) },
            action = {
                val inFlightResult = globalCheckoutService.getInFlightOrders(orderId)
                    .mapError { PaymentError.OrderNotFound }
                when (inFlightResult) {
                    is Result.Success -> {
                        val status = inFlightResult.value
                        // AWAITING_PAYMENT is the only status treated as unfinished; every other
                        // status value counts as a completed payment.
                        when (status) {
                            // The still-pending status goes into the error, so if all attempts run
                            // out the caller can see which status the order was stuck in.
                            InFlightOrderStatus.AWAITING_PAYMENT -> error(
                                PaymentError.UnhandledOrderStatus(status),
                            )
                            else -> success(PaymentResult)
                        }
                    }
                    is Result.Error -> error(inFlightResult.value)
                }
            },
        )
        return result
    }

    // Runs the action until the predicate accepts its result; falls back only if the action never ran.
    internal suspend fun <T : Any> repeatWithDelayUntil(
        maxAttempts: Int = Int.MAX_VALUE,
        delayMillis: Long = TimeUnit.SECONDS.toMillis(2),
        predicate: suspend (T) -> Boolean,
        fallback: suspend () -> T,
        action: suspend () -> T,
    ): T {
        // Holds the latest action result. It stays null only when maxAttempts is zero or negative,
        // because repeat then runs no iterations.
        var inner: T? = null

        repeat(maxAttempts) {
            inner = action()
            // The non-null assertion holds because inner was assigned on the line above and T is
            // bounded to Any.
            if (predicate(inner!!)) {
                // This is a non-local return out of repeatWithDelayUntil, so the loop ends as soon
                // as the predicate accepts a result.
                return inner!!
            } else {
                // The delay also runs after the last rejected attempt, so an exhausted loop has
                // waited maxAttempts times delayMillis before it returns.
                delay(delayMillis)
            }
        }

        // Once the attempts run out, this returns the last rejected result rather than the
        // fallback.
        return inner ?: fallback()
    }

    suspend fun createOrder(
        createOrderDetails: CreateOrderDetails,
    ): Result<CreateOrderError, ResponseCreateOrderDomain> {
        // The client call is wrapped in try so that any exception becomes an error value; typed
        // mapping happens afterwards in onCreateOrderError.
        val result: Result<Throwable, ResponseCreateOrderDomain> = try {
            success(
                if (ordersCreateOrderKongFeature.isFeatureEnabled) {
                    // For the Kong variant, the request is converted with the Kong application id
                    // from network configuration and sent with the configured feature header.
                    val createOrderDetailsKong =
                        createOrderDetails.toKong(networkConfiguration.renvaLioApplicationIdKong)
                    val featureHeader = networkConfiguration.featureHeader
                    globalCheckoutService.createOrderKong(createOrderDetailsKong, featureHeader)
                } else {
                    // When the flag is off, the original CreateOrderDetails is sent unchanged to
                    // the older endpoint.
                    globalCheckoutService.createOrder(createOrderDetails)
                }
            )
        } catch (cancellation: CancellationException) {
            // CancellationException is rethrown before the catch-all, so cancelling the calling
            // coroutine is not reported as an order error.
            throw cancellation
        } catch (throwable: Throwable) {
            error(throwable)
        }
        val mapped = result.mapError { throwable -> onCreateOrderError(throwable) }
        return when (mapped) {
            is Result.Error -> error(mapped.value)
            is Result.Success -> {
                val responseCreateOrder = mapped.value
                // A response whose orderId is null or empty counts as a failure even though the
                // HTTP call succeeded. The response's successState is carried in StateError.
                if (responseCreateOrder.orderId.isNullOrEmpty()) {
                    error(CreateOrderError.StateError(responseCreateOrder.successState))
                } else {
                    success(responseCreateOrder)
                }
            }
        }
    }

    suspend fun getFulfilmentTimeSlots(
        basketId: String
    ): Result<Throwable, ResponseGetFulfilmentTimeSlots> =
        withContext(coroutineContexts.io) {
            // The catch covers every Throwable from the client and returns it unchanged as the
            // error value, with no typed mapping.
            try {
                success(
                    globalCheckoutService.getFulfilmentTimeSlots(
                        basketId
                    )
                )
            } catch (throwable: Throwable) {
                error(throwable)
            }

        }

    /**
     * The defaults are vouchers included, source "androidapp", an empty voucher code and not
     * suppressed. All of them are passed straight through to the client in this order.
     */
    suspend fun getOrderPaymentOptions(
        tenant: String,
        orderId: String,
        includeVoucherInfo: Boolean = true,
        source: String = "androidapp",
        voucherCode: String = "",
        isSuppressed: Boolean = false,
    ): Result<PaymentOptionsError, ResponsePaymentOptions> =
        withContext(coroutineContexts.io) {
            val result: Result<Throwable, ResponsePaymentOptions> = try {
                success(
                    globalCheckoutService.getOrderPaymentOptions(
                        tenant,
                        orderId,
                        includeVoucherInfo,
                        source,
                        voucherCode,
                        isSuppressed,
                    )
                )
            } catch (throwable: Throwable) {
                error(throwable)
            }
            // HTTP failures keep only their status code in UnhandledErrorCode, and any other
            // throwable is wrapped in UnhandledError.
            val mapped = result.mapError {
                when (it) {
                    is HttpException -> PaymentOptionsError.UnhandledErrorCode(it.code())
                    else -> PaymentOptionsError.UnhandledError(it)
                }
            }
            when (mapped) {
                is Result.Error -> error(mapped.value)
                is Result.Success -> {
                    val response = mapped.value
                    // A successful response with any voucherErrorKeys becomes VoucherCodeError,
                    // which still carries the response's voucher code and payment options. Null or
                    // empty keys count as success.
                    if (!response.voucherErrorKeys.isNullOrEmpty()) {
                        val error = PaymentOptionsError.VoucherCodeError(
                            response.voucherCode,
                            response.paymentOptions,
                            response.voucherErrorKeys,
                        )
                        error(error)
                    } else {
                        success(response)
                    }
                }
            }
        }

    /**
     * Basket-based payment options return the raw throwable, unlike the order-based lookup above.
     */
    suspend fun getPaymentOptions(basketId: String): Result<Throwable, ResponsePaymentOptions> =
        withContext(coroutineContexts.io) {
            try {
                success(globalCheckoutService.getPaymentOptions(basketId))
            } catch (throwable: Throwable) {
                error(throwable)
            }
        }

    suspend fun payWithGoogle(
        orderId: String,
        googlePayToken: String,
        voucherCode: String? = null,
    ): Result<PaymentError, PaymentResult> {
        // The request always names "adyen" as payment service provider and allows async
        // notification; voucherCode is passed through and may be null.
        val result: Result<Throwable, ResponsePayWithGoogle> = try {
            success(
                globalCheckoutService.payWithGoogle(
                    orderId,
                    RequestPayWithGoogle(
                        googlePayToken = googlePayToken,
                        paymentServiceProvider = "adyen",
                        asyncNotificationAllowed = true,
                        voucherCode = voucherCode,
                    ),
                )
            )
        } catch (cancellation: CancellationException) {
            // Rethrown ahead of the catch-all so cancellation propagates instead of becoming an
            // UnhandledError.
            throw cancellation
        } catch (throwable: Throwable) {
            error(throwable)
        }
        return when (result) {
            is Result.Error -> {
                // An HttpException becomes HttpError with its status code; any other throwable is
                // wrapped in UnhandledError.
                when (val throwable = result.value) {
                    is HttpException -> {
                        error(PaymentError.HttpError(throwable.code()))
                    }
                    else -> error(PaymentError.UnhandledError(throwable))
                }
            }
            is Result.Success -> {
                val response = result.value
                // Only body code 20000 leads on to ensureOrderStatus, so the final result then
                // depends on the polling. Any other value, for example 40000, returns
                // ErrorWithCode(40000) at once without polling.
                when (response.code) {
                    20000 -> ensureOrderStatus(orderId)
                    else -> error(PaymentError.ErrorWithCode(response.code))
                }
            }
        }
    }

    suspend fun payWithPayPal(
        tenant: String,
        orderId: String,
        nonce: String,
        payerEmail: String,
        payerId: String,
        deviceId: String,
        braintreeDeviceData: String,
        voucherCode: String? = null,
        paymentOptionId: String? = null,
    ): Result<PaymentError, PaymentResult> {
        val result: Result<Throwable, ResponseGenericCheckout> = try {
            // The five values are passed positionally, so their order must match the
            // GenericCheckoutData constructor.
            val data = GenericCheckoutData(
                nonce,
                payerEmail,
                payerId,
                deviceId,
                braintreeDeviceData,
            )
            // The action type is fixed to "BraintreePayPal", and the request's paymentOptionType
            // below is fixed to "PayPal".
            val action = GenericCheckoutAction(
                type = "BraintreePayPal",
                data = data,
            )
            val request = RequestGenericCheckout(
                paymentOptionType = "PayPal",
                paymentOptionId = paymentOptionId,
                voucherCode = voucherCode,
                action = action,
            )
            success(globalCheckoutService.payWithGenericCheckout(tenant, orderId, request))
        } catch (cancellation: CancellationException) {
            // Rethrown before the catch-all so cancellation propagates rather than being turned
            // into a payment error.
            throw cancellation
        } catch (throwable: Throwable) {
            error(throwable)
        }
        return when (result) {
            is Result.Error -> {
                when (val throwable = result.value) {
                    is HttpException -> {
                        error(PaymentError.HttpError(throwable.code()))
                    }
                    else -> error(PaymentError.UnhandledError(throwable))
                }
            }
            is Result.Success -> {
                val response = result.value
                // Same rule as Google Pay, but the code is read from the response's result field.
                // 20000 leads to polling the order status, and any other value becomes
                // ErrorWithCode.
                when (response.result) {
                    20000 -> ensureOrderStatus(orderId)
                    else -> error(PaymentError.ErrorWithCode(response.result))
                }
            }
        }
    }

    suspend fun setFulfilmentTimeSlot(
        menuId: String,
        basketId: String,
        time: String,
        isAsap: Boolean,
    ): Result<Throwable, ResponseSetFulfilmentTimeSlotDomain> =
        withContext(coroutineContexts.io) {
            // The flag picks the Kong endpoint, which also receives menuId inside
            // FulfilmentTimeslotUkNetKong. The older call sends only the basket id, the time and
            // isAsap, so menuId is not used there.
            try {
                success(
                    if (globalCheckoutOrderDetailsApiFeature.isFeatureEnabled) {
                        globalCheckoutService.setFulfilmentTimeSlotKong(
                            basketId, FulfilmentTimeslotUkNetKong(menuId, time, isAsap)
                        )
                    } else {
                        globalCheckoutService.setFulfilmentTimeSlot(
                            basketId,
                            time,
                            isAsap,
                        )
                    }
                )
            } catch (throwable: Throwable) {
                // As with time-slot lookup, every throwable is returned unchanged as the error
                // value.
                error(throwable)
            }
        }

    suspend fun updateContactDetails(
        tenant: String,
        basketId: String,
        contactDetails: ContactDetails,
    ): Result<UpdateContactDetailsError, ResponseUpdateContactDetailsDomain> {
        return withContext(coroutineContexts.io) {
            val result: Result<Throwable, ResponseUpdateContactDetailsDomain> = try {
                success(
                    if (globalCheckoutOrderDetailsApiFeature.isFeatureEnabled) {
                        // In the Kong body, zipCode fills both postcode and postcodeAreaCode, and
                        // the four address lines become a list in order. A missing location
                        // becomes GeoPosition(0.0, 0.0), and a null serviceType gives a null
                        // addressForm.
                        globalCheckoutService.updateContactDetailsKong(
                            tenant, basketId = basketId, ContactDetailsUkNetKong(
                                name = contactDetails.name,
                                email = contactDetails.email,
                                phoneNumber = contactDetails.phoneNumber,
                                postcode = contactDetails.zipCode,
                                address = listOf(
                                    contactDetails.line1,
                                    contactDetails.line2,
                                    contactDetails.line3,
                                    contactDetails.line4,
                                ),
                                geoCoordinate = contactDetails.location ?: GeoPosition(
                                    0.0, 0.0
                                ),
                                addressForm = contactDetails.serviceType?.label ?: null,
                                place = contactDetails.city,
                                postcodeAreaCode = contactDetails.zipCode,
                            )
                        )
                    } else {
                        // When the flag is off, the older endpoint takes the ContactDetails object
                        // unchanged.
                        globalCheckoutService.updateContactDetails(
                            basketId = basketId,
                            contactDetails = contactDetails,
                        )
                    }
                )
            } catch (throwable: Throwable) {
                error(throwable)
            }
            // An UpdateContactDetailsException already holds a typed error in its type field,
            // which is returned as it is. HTTP failures keep only their status code, and anything
            // else is wrapped in UnhandledError.
            result.mapError { throwable ->
                when (throwable) {
                    is UpdateContactDetailsException -> throwable.type
                    is HttpException -> UpdateContactDetailsError.UnhandledHttpError(throwable.code())
                    else -> UpdateContactDetailsError.UnhandledError(throwable)
                }
            }
        }
    }
}
