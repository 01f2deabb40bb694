package com.renvalio.checkout.ui.nativecheckout

/**
 * Represents the current status of the [NativeCheckoutViewModel]
 */
enum class ModelState {
    /**
     * Model has presented all the necessary data
     */
    READY,

    NOT_READY,

    /**
     * Model is loading data
     */
    LOADING
}
