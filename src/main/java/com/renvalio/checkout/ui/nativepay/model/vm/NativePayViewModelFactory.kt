/*
 * Builds the native pay view model from the launching intent's extras and the injected basket,
 * consumer and checkout repositories. The requested class is never checked; every call returns a
 * NativePayViewModel cast to it.
 */
package com.renvalio.checkout.ui.nativepay.model.vm

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.checkout.api.repository.CheckoutRepository
import com.renvalio.checkout.ui.nativepay.config.PaymentProvider
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.dispatcher.CheckoutDispatcher

class NativePayViewModelFactory(
    private val intent: Intent,
    private val basketCache: BasketCache,
    private val basketRepository: BasketRepository,
    private val consumerRepository: ConsumerRepository,
    private val checkoutRepository: CheckoutRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A missing selected time yields 0 and a missing ASAP flag yields false, so neither extra
        // is required.
        val selectedTimeMillis = intent.getLongExtra("com.renvalio.app.extras.EXTRA_SELECTED_TIME", 0)
        val isAsap = intent.getBooleanExtra("com.renvalio.app.extras.EXTRA_TIME_IS_ASAP", false)
        val orderId = intent.getStringExtra("com.renvalio.app.extras.ORDER_ID")
        // Missing intent extras, dispatcher params or payment type throw NullPointerException
        // before the order id check runs. A payment type string that names no PaymentType constant
        // makes valueOf throw IllegalArgumentException.
        val dispatcherData = intent.extras!!.getParcelable<CheckoutDispatcher.DispatcherData>("EXTRA_DISPATCHER_PARAMS")!!
        val paymentType = PaymentProvider.PaymentType.valueOf(intent.getStringExtra("com.renvalio.app.extras.PAYMENT_TYPE")!!)

        checkNotNull(orderId) { "You need to set the order id extra!" }
        return NativePayViewModel(dispatcherData, selectedTimeMillis, isAsap, paymentType, orderId, basketCache, basketRepository,
                                    consumerRepository, checkoutRepository) as T
    }
}
