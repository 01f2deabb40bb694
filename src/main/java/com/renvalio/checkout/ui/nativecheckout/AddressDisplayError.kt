package com.renvalio.checkout.ui.nativecheckout

/**
 * AddressDisplayError
 *
 * Just defines possible Error life this is only represented in the domain in the chance
 * the address contains a null or blank city or street name
 */
sealed class AddressDisplayError {
    object MissingCity : AddressDisplayError()
    object MissingLine1 : AddressDisplayError()
    /**
     * Used when line1 and city are both blank. It takes precedence over the single-field errors.
     */
    object MissingBoth : AddressDisplayError()
}
