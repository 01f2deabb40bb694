/*
 * Drives a native checkout screen for one order. It loads the consumer, the basket and the order's
 * payment options, fetches the options again when a voucher is applied, and submits Google Pay or
 * PayPal payments. Each public entry point starts a coroutine and reports only through LiveData:
 * results go to data, applyVoucherResult or paymentResult, and each kind of failure goes to its
 * own error LiveData. The private fetch helpers post their own error and return null, so callers
 * just stop. basketSummary reads the loaded data, so applyVoucherCode depends on loadData having
 * posted first.
 */
package com.renvalio.checkout.ui.nativepay.model.vm

import androidx.lifecycle.MutableLiveData
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.checkout.api.model.PaymentError
import com.renvalio.checkout.api.model.PaymentOptionsError
import com.renvalio.checkout.api.model.PaymentResult
import com.renvalio.checkout.api.repository.CheckoutRepository
import com.renvalio.checkout.api.service.model.response.uk.PaymentOptionNet
import com.renvalio.checkout.api.service.model.response.uk.ResponsePaymentOptions
import com.renvalio.checkout.ui.nativepay.NativePayModel
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.checkout.ui.nativepay.model.NativePayData
import com.renvalio.checkout.ui.nativepay.model.PaymentUpdate
import com.renvalio.configuration.CountryCode
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.consumer.api.repository.error.ConsumerError
import com.renvalio.consumer.api.repository.model.Consumer
import com.renvalio.dispatcher.CheckoutDispatcher
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.extensions.toLowerCaseString
import com.renvalio.utilities.result.fold
import com.renvalio.utilities.result.mapError
import kotlinx.coroutines.launch

class NativePayViewModel(
    override val checkoutData: CheckoutDispatcher.DispatcherData,
    override val selectedOrderTime: Long,
    override val orderTimeAsap: Boolean,
    override var paymentType: PaymentProvider.PaymentType,
    override val orderId: String,
    override val basketCache: BasketCache,
    private val basketRepository: BasketRepository,
    private val consumerRepository: ConsumerRepository,
    private val checkoutRepository: CheckoutRepository,
    override var consumerStatus: String = "",
    override var voucherCode: String = "",
    override var isUnableToProceed: Boolean = false
) : BaseViewModel(), NativePayModel {

    override var placeOrderAttempted: Boolean = false

    /**
     * Neither lateinit property is assigned in this class, so reading one before something else
     * sets it throws UninitializedPropertyAccessException.
     */
    override lateinit var paymentOptions: ResponsePaymentOptions

    override lateinit var selectedPaymentOption: PaymentOptionNet

    // LiveData for observation
    val data = MutableLiveData<NativePayData>()
    /**
     * Each error type has its own LiveData, so the screen can tell a failed load from a failed
     * voucher or payment.
     */
    val consumerError = MutableLiveData<ConsumerError>()
    val basketError = MutableLiveData<BasketError>()
    val paymentOptionsError = MutableLiveData<PaymentOptionsError>()
    val applyVoucherResult = MutableLiveData<PaymentUpdate>()
    val applyVoucherError = MutableLiveData<PaymentOptionsError>()
    val paymentResult = MutableLiveData<PaymentResult>()
    val paymentError = MutableLiveData<PaymentError>()

    /**
     * The !! throws until a NativePayData has been posted and delivered. postValue sets the value
     * later on the main thread, so it is not set the moment loadData's coroutine finishes.
     */
    override val basketSummary: BasketSummary
        get() = data.value!!.basket.basketSummary

    override fun loadData() {
        launch {
            // The fetches run one after another. The first helper that returns null has already
            // posted its error, and the coroutine ends without posting data.
            val consumer = fetchConsumerOrNull() ?: return@launch
            val basket = fetchBasketOrNull() ?: return@launch
            val paymentOptions = fetchPaymentOptionsOrNull(paymentType) ?: return@launch
            val selectedPaymentOption =
                getPaymentOptionForPaymentType(paymentOptions, paymentType)
                    ?: return@launch run {
                        // Nothing in the fetched options matches the current payment type, so this
                        // is reported as missing options rather than as a network error.
                        paymentOptionsError.postValue(PaymentOptionsError.MissingPaymentOptionsError)
                    }
            val data = NativePayData(
                consumer = consumer,
                basket = basket,
                paymentOptions = paymentOptions,
                selectedPaymentOption = selectedPaymentOption
            )

            this@NativePayViewModel.data.postValue(data)
        }
    }

    override fun applyVoucherCode(voucherCode: String) {
        launch {
            // Passing a non-null voucher sends any failure to applyVoucherError instead of
            // paymentOptionsError.
            val paymentOptions = fetchPaymentOptionsOrNull(paymentType, voucherCode) ?: return@launch
            val selectedPaymentOption =
                this@NativePayViewModel.getPaymentOptionForPaymentType(paymentOptions, paymentType)
                    ?: return@launch run {
                        paymentOptionsError.postValue(PaymentOptionsError.MissingPaymentOptionsError)
                    }
            val paymentUpdate = PaymentUpdate(
                paymentOptions = paymentOptions,
                selectedPaymentOption = selectedPaymentOption,
                appliedVoucherCode = voucherCode,
                adjustments = this@NativePayViewModel.basketSummary.adjustments
            )

            // The voucherCode property is not updated here, so payments still send whatever value
            // that property holds.
            applyVoucherResult.postValue(paymentUpdate)
        }
    }

    override fun payWithGoogle(paymentToken: String) {
        launch {
            // Exactly one of paymentError or paymentResult is posted for each call.
            requestGooglePayment(paymentToken).fold(
                { paymentError.postValue(it) },
                { paymentResult.postValue(it) }
            )
        }
    }

    override fun payWithPayPal(
        countryCode: CountryCode,
        nonce: String,
        payerEmail: String,
        payerId: String,
        deviceId: String,
        payPalDeviceData: String
    ) {
        launch {
            requestPayPalPayment(
                countryCode = countryCode,
                nonce = nonce,
                payerEmail = payerEmail,
                payerId = payerId,
                deviceId = deviceId,
                payPalDeviceData = payPalDeviceData
            ).fold(
                { paymentError.postValue(it) },
                { paymentResult.postValue(it) }
            )
        }
    }

    // region fetching data

    private suspend fun fetchPaymentOptionsOrNull(
        paymentType: PaymentProvider.PaymentType,
        voucherCode: String? = null
    ): ResponsePaymentOptions? =
        when (voucherCode) {
            // When voucherCode is null the repository call leaves out the voucher argument, and
            // paymentType is sent by its enum name.
            null -> checkoutRepository.getOrderPaymentOptions(orderId, paymentType.name)
            else -> checkoutRepository.getOrderPaymentOptions(orderId, paymentType.name, voucherCode = voucherCode)
        }.mapError {
            // The same voucherCode check picks the error channel, so the initial load and voucher
            // attempts fail into separate LiveData.
            when (voucherCode) {
                null -> paymentOptionsError.postValue(it)
                else -> applyVoucherError.postValue(it)
            }
        }.orNull()

    /**
     * let turns postValue's Unit into null, so a failed fetch yields null after its error is
     * posted.
     */
    private suspend fun fetchConsumerOrNull(): Consumer? {
        return consumerRepository.getConsumer().fold(
            { err -> consumerError.postValue(err).let { null } },
            { consumer -> consumer }
        )
    }

    /**
     * mapLeft posts the error but keeps the failure. toOption then drops it, so orNull gives the
     * basket or null.
     */
    private suspend fun fetchBasketOrNull(): Basket? =
        basketRepository.getBasket()
            .mapLeft { basketError.postValue(it) }
            .toOption()
            .orNull()

    /**
     * The voucher sent is the view model's voucherCode property, not an argument.
     */
    private suspend fun requestGooglePayment(paymentToken: String) =
        checkoutRepository.payWithGoogle(
            orderId = orderId,
            googlePayToken = paymentToken,
            voucherCode = voucherCode
        )

    /**
     * The tenant is the country code in lower case. The PayPal device data is passed to the
     * repository as braintreeDeviceData.
     */
    private suspend fun requestPayPalPayment(
        countryCode: CountryCode,
        nonce: String,
        payerEmail: String,
        payerId: String,
        deviceId: String,
        payPalDeviceData: String
    ) = checkoutRepository.payWithPayPal(
        tenant = countryCode.toLowerCaseString(),
        orderId = orderId,
        nonce = nonce,
        payerEmail = payerEmail,
        payerId = payerId,
        deviceId = deviceId,
        braintreeDeviceData = payPalDeviceData,
        voucherCode = voucherCode
    )

    // endregion

    private fun getPaymentOptionForPaymentType(
        paymentOptions: ResponsePaymentOptions,
        paymentType: PaymentProvider.PaymentType
    ): PaymentOptionNet? = paymentOptions.paymentOptions?.find { it.paymentType == paymentType.name }
}
