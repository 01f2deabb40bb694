/*
 * Holds the string keys naming the two payment web view loading timers.
 */
package com.renvalio.webcheckout

object CheckoutTimerNames {
    const val payWebViewLoadingTime: String = "payment_webview_loading_time"
    const val legacyPayWebViewLoadingTime: String = "payment_legacy_webview_loading_time"
}
