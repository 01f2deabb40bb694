/*
 * Builds CaptainsLog entries tagged with the Native Checkout module; newCaptainsLog creates an
 * empty log and runs the given block on it to fill its fields.
 */
package com.renvalio.checkout.ui.nativecheckout

import com.renvalio.kirk.logs.CaptainsLog
import com.renvalio.location.api.model.GeoApiResultStatus

object CheckoutLogs {

    /**
     * Builds a log entry holding the given GeoApiResultStatus.
     */
    fun geolocationStatus(status: GeoApiResultStatus) = newCaptainsLog {
        fields["Module"] = "Native Checkout"
        fields["Message"] = "GeoApiResultStatus: ${status.status}"
    }
}

private fun newCaptainsLog(log: CaptainsLog.() -> Unit) = CaptainsLog().apply {
    log(this)
}
