/*
 * Contract for the payment flow: launch takes the token and the listener that receives results,
 * createRequest builds a request, and submitRequest sends it.
 */
package app.paypal

interface PayPalClient {
    /**
     * oldCheckout selects between two setups in the implementation.
     */
    fun launch(clientToken: String, listener: (PaymentResult) -> Unit, oldCheckout: Boolean)

    fun createRequest(
        paymentAmount: Double,
        address: PayPalAddress,
        lineItems: List<LineItem>,
        currencyCode: String,
        localeCode: String,
        merchantId: String
    ): PayPalRequestBuilder

    fun submitRequest(request: PayPalRequestBuilder)

    fun fetchDeviceData(block: (String) -> Unit)
}
