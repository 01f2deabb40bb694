package com.renvalio.checkout.api.service.model.response.uk

import com.google.gson.annotations.SerializedName

/**
 * Status of an order that has been placed but not yet delivered. A status the app does not know is
 * read as null and treated as UNKNOWN.
 */
enum class InFlightOrderStatus {
    @SerializedName("AwaitingPayment", alternate = ["AWAITING_PAYMENT"])
    AWAITING_PAYMENT,
    @SerializedName("Placed", alternate = ["PLACED"])
    PLACED,
    @SerializedName("Accepted", alternate = ["ACCEPTED"])
    ACCEPTED,
    @SerializedName("Rejected", alternate = ["REJECTED"])
    REJECTED,
    @SerializedName("Unknown", alternate = ["UNKNOWN"])
    UNKNOWN
}
