package com.renvalio.helpcentre.analytics

import com.zopim.android.sdk.api.ZopimChat

/**
 * Sends help-centre events to the live chat's visitor timeline, so agents see what the customer
 * did before the chat.
 */
class ZopimAnalytics {

    fun trackEvent(event: String) {
        ZopimChat.trackEvent(event)
    }
}
