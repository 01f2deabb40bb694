/*
 * Turns Braze in-app message views and clicks into BrazeContent tracking events for the app's own
 * EventLogger. Each entry point starts from buildInAppEvent, which fills the fields shared by
 * every event. It then adds the action-specific fields, such as the button text or a deeplink, and
 * hands the builder to sendEvent, which builds the event, logs it at debug level and records it.
 */
package com.renvalio.braze.events

import android.net.Uri
import com.appboy.models.IInAppMessage
import com.appboy.models.InAppMessageFull
import com.appboy.models.InAppMessageModal
import com.appboy.models.InAppMessageSlideup
import com.appboy.models.MessageButton
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.Logger
import javax.inject.Inject

/**
 * Values reported as braze_contentCategory; messageCategory picks one from the message's concrete
 * class.
 */
internal const val MESSAGE_CATEGORY_FULL = "full"
internal const val MESSAGE_CATEGORY_MODAL = "modal"
internal const val MESSAGE_CATEGORY_SLIDEUP = "slideup"
internal const val MESSAGE_CATEGORY_OTHER = "other"

internal const val CONTENT_ID = "In App Message"

class BrazeAnalytics @Inject constructor(private val eventLogger: EventLogger) {

    /**
     * Only the last path segment is kept, prefixed with a slash: a uri ending in /offers/summer
     * yields "/summer". When the uri or its last segment is null, no deeplink field is added.
     */
    private fun addDeeplink(builder: TrackingEvent.Builder, uri: Uri?): TrackingEvent.Builder {
        uri?.lastPathSegment?.let { deeplink ->
            builder.addData("braze_contentDeeplink", "/$deeplink")
        }
        return builder
    }

    private fun buildInAppEvent(action: String, message: IInAppMessage): TrackingEvent.Builder {
        return TrackingEvent.builder()
            .setType("BrazeContent")
            .apply {
                addData("braze_contentId", CONTENT_ID)
                addData("braze_contentAction", action)
                addData("braze_contentCategory", messageCategory(message))
                addData("braze_contentTitle", message.message)
                addData("braze_contentType", "inAppMessage")
            }
    }

    private fun messageCategory(message: IInAppMessage): String {
        // Checked in order with is; any other IInAppMessage implementation is reported as "other".
        return when (message) {
            is InAppMessageFull -> MESSAGE_CATEGORY_FULL
            is InAppMessageModal -> MESSAGE_CATEGORY_MODAL
            is InAppMessageSlideup -> MESSAGE_CATEGORY_SLIDEUP
            else -> MESSAGE_CATEGORY_OTHER
        }
    }

    private fun sendEvent(builder: TrackingEvent.Builder) {
        builder.build().also {
            Logger.d("BrazeAnalytics", "Track Braze: %s", it)
            eventLogger.logEvent(it)
        }
    }

    internal fun logInAppMessageDisplayed(message: IInAppMessage) {
        buildInAppEvent("view", message).apply {
            addDeeplink(this, message.uri)
            sendEvent(this)
        }
    }

    internal fun logInAppMessagePrimaryAction(
        message: IInAppMessage,
        button: MessageButton
    ) {
        // Primary-button clicks report the button's text and uri, not the message's own uri, so
        // the deeplink shows where the button points.
        buildInAppEvent("click", message).apply {
            addData("braze_contentCTA", button.text)
            addDeeplink(this, button.uri)
            sendEvent(this)
        }
    }

    internal fun logSlideupInAppMessageClicked(message: InAppMessageSlideup) {
        buildInAppEvent("click", message).apply {
            addDeeplink(this, message.uri)
            sendEvent(this)
        }
    }
}
