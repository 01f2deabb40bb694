/*
 * Implements PayPalClient on top of the Braintree SDK for one Activity. launch must run first: it
 * builds the Braintree client from the client token, then the PayPal client and the data
 * collector, which both take that client. It hands a PayPalListener wrapping the caller's listener
 * to the PayPal client, and reports configuration or failure to the same listener. createRequest
 * only needs the activity's resources. submitRequest and the device-data methods read lateinit
 * fields that exist only after a launch that did not throw.
 */
package app.paypal

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.braintreepayments.api.InvalidArgumentException
import com.braintreepayments.api.a0_2
import com.braintreepayments.api.d_2
import com.braintreepayments.api.q

class PayPalGateway(
    private val activity: Activity
) : PayPalClient {

    /**
     * Set in launch; reading any of these before a successful launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var braintreeClient: d_2
    lateinit var dataCollector: q
    lateinit var payPalClient: a0_2

    /**
     * Holds the listener from the most recent launch call.
     */
    lateinit var clientListener: (PaymentResult) -> Unit

    override fun launch(
        clientToken: String,
        listener: (PaymentResult) -> Unit,
        oldCheckout: Boolean
    ) {
        clientListener = listener
        // oldCheckout picks which of two scheme strings goes to the Braintree client constructor.
        val googleScheme = if (oldCheckout)
            "customer-details-old-checkout.braintree"
        else
            "customer-details-oneapp.braintree"

        try {
            // The activity must be an AppCompatActivity and a FragmentActivity, otherwise a cast
            // throws ClassCastException, which the catch below does not handle.
            braintreeClient = d_2(
                activity as AppCompatActivity,
                clientToken,
                googleScheme
            )
            payPalClient = a0_2(
                activity as FragmentActivity,
                braintreeClient
            )
            dataCollector = q(braintreeClient)
            payPalClient.z(PayPalListener(listener))
            // If configuration and exception are both null, the listener receives nothing.
            braintreeClient.m { configuration, exception ->
                when {
                    configuration != null -> {
                        listener(PaymentConfiguration(configuration))
                    }

                    exception != null -> {
                        listener(PaymentError(exception))
                    }
                }
            }
        } catch (exception: InvalidArgumentException) {
            // An InvalidArgumentException from construction becomes a PaymentError, and any field
            // assigned after the failing call stays uninitialized.
            listener(PaymentError(exception))
        }
    }

    override fun createRequest(
        paymentAmount: Double,
        address: PayPalAddress,
        lineItems: List<LineItem>,
        currencyCode: String,
        localeCode: String,
        merchantId: String
    ) =
        PayPalRequestBuilder(
            activity.resources,
            paymentAmount,
            address,
            lineItems,
            currencyCode,
            localeCode,
            merchantId
        )

    override fun submitRequest(request: PayPalRequestBuilder) {
        // Passes "authorize" to the request's A on every submission, before the request goes to
        // the PayPal client together with the activity.
        request.request.A("authorize")
        payPalClient.B(activity as AppCompatActivity, request.request)
    }

    override fun fetchDeviceData(block: (String) -> Unit) {
        // The callback's second argument is ignored, so block only ever receives deviceData as a
        // string.
        dataCollector.b(activity) { deviceData, _ ->
            block(deviceData.toString())
        }
    }

    /**
     * Behaves the same as fetchDeviceData, but is reachable only through PayPalGateway, not
     * through the interface.
     */
    fun fetchDeviceDataWithCallback(callback: (String) -> Unit) {
        dataCollector.b(activity) { deviceData, _ ->
            callback(deviceData.toString())
        }
    }

    companion object
}
