/*
 * Assembles an Identify tracking event in steps. create() starts a TrackingEvent builder typed as
 * IDENTIFY that already holds the event action. Each with method adds one data entry to that same
 * builder and returns the same factory, so the calls chain. build() then turns the builder into
 * the event.
 */
package com.renvalio.analytics.tracking

import com.renvalio.analytics.AnalyticsConstants
import com.renvalio.analytics.EventKey
import com.renvalio.analytics.events.TrackingEvent

/**
 * Builds an Identify event: the action names what happened to the user (login, logout...), the
 * other fields carry only what the caller adds.
 */
class IdentifyEventFactory private constructor(private val builder: TrackingEvent.Builder) {

    fun withAuthMethod(authMethod: String): IdentifyEventFactory = apply {
        builder.addData(EventKey.Identify.AUTH_METHOD, authMethod)
    }

    fun withUserId(userId: String): IdentifyEventFactory = apply {
        builder.addData(EventKey.Identify.USER_ID, userId)
    }

    fun withEmail(email: String): IdentifyEventFactory = apply {
        builder.addData(EventKey.Identify.USER_EMAIL, email)
    }

    fun withGlobalUserId(globalUserId: String): IdentifyEventFactory = apply {
        builder.addData(EventKey.Identify.GLOBAL_USER_ID, globalUserId)
    }

    fun withIsLoggedIn(isLoggedIn: Boolean): IdentifyEventFactory = apply {
        builder.addData(EventKey.Identify.USER_DATA_IS_LOGGED_IN, isLoggedIn)
    }

    /**
     * Unlike the other fields, the conversation ID is stored under the Complex key group, not the
     * Identify one.
     */
    fun withConversationId(conversationId: String): IdentifyEventFactory = apply {
        builder.addData(EventKey.Complex.CONVERSATION_ID, conversationId)
    }

    /**
     * A null status is stored as an empty string, so the key is present either way.
     */
    fun withConsumerStatus(consumerStatus: String?): IdentifyEventFactory = apply {
        builder.addData(EventKey.Identify.CONSUMER_STATUS, consumerStatus.orEmpty())
    }

    fun build(): TrackingEvent = builder.build()

    companion object {
        // Lets Java callers write IdentifyEventFactory.create(action) without going through
        // Companion.
        @JvmStatic
        fun create(eventAction: String): IdentifyEventFactory = IdentifyEventFactory(
            TrackingEvent.builder()
                .setType(AnalyticsConstants.EventType.IDENTIFY)
                .addData(EventKey.Identify.EVENT_ACTION, eventAction)
        )
    }
}
