package com.renvalio.analytics.gtm

/**
 * The Google Analytics property and client ids, set at start and sent with experiment requests.
 */
object GoogleAnalyticsIds {
    var gaPropertyId: String? = null
    var gaClientId: String? = null
}
