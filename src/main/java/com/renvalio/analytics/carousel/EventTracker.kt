/*
 * Builds and sends carousel analytics events. Each public method first passes a readable summary
 * to Logger.d under the class tag. It then builds a TrackingEvent of type "Carousel" with the same
 * seven data keys and hands it to the injected EventLogger. The methods differ in the fixed
 * actionType they set (click, interaction, seemore, impression) and in which inputs they accept.
 * The class keeps no state between calls beyond the injected logger and the tag, so its methods
 * need no particular call order.
 */
package com.renvalio.analytics.carousel

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.logging.Logger
import javax.inject.Inject

class EventTracker @Inject constructor(
    private val logger: EventLogger
) {

    /**
     * Resolves to "EventTracker" by reflection on the class rather than a literal, so it follows a
     * rename; every Logger.d call in this class uses it.
     */
    private val tag = EventTracker::class.java.simpleName

    /**
     * Reports a tap on one carousel item with actionType "click". When the caller omits
     * conversationId, the event carries the four-letter string "NULL" rather than a null value,
     * while passing null explicitly sends null.
     */
    fun trackClickedItem(
        trackingSource: String,
        componentId: String?,
        componentTrackingId: String?,
        positionOfItemPlusOne: String,
        contentIdOfItem: String,
        conversationId: String? = "NULL"
    ) {
        Logger.d(
            tag,
            "Firing trackClickedItem event." +
                " List type: $trackingSource," +
                " ComponentId: $componentId," +
                " ConversationId: $conversationId," +
                " positionOfItemPlusOne $positionOfItemPlusOne," +
                " contentId $contentIdOfItem," +
                " Action type: Click."
        )

        // Uses the same seven keys as the other carousel events, so only actionType separates
        // them; content_position and content_id carry the caller's strings unchanged.
        val event = TrackingEvent.builder()
            .setType("Carousel")
            .addData("listType", trackingSource)
            .addData("actionType", "click")
            .addData("componentId", componentId)
            .addData("componentTrackingId", componentTrackingId)
            .addData("conversationId", conversationId)
            .addData("content_position", positionOfItemPlusOne)
            .addData("content_id", contentIdOfItem)
            .build()

        // Hands the finished event to the injected EventLogger; this method returns nothing and
        // does not retry.
        logger.logEvent(event)
    }

    /**
     * Reports a carousel interaction with actionType "interaction". Unlike trackClickedItem, the
     * position and content id may be null, and conversationId has no default, so every caller must
     * supply it.
     */
    fun trackScrollEvent(
        trackingSource: String,
        componentId: String?,
        componentTrackingId: String?,
        conversationId: String?,
        positionOfItemPlusOne: String?,
        contentIdOfItem: String?
    ) {
        Logger.d(
            tag,
            "Firing TrackScrollEvent event." +
                " List Type: $trackingSource" +
                "componentId: $componentId," +
                " componentTrackingId: $componentTrackingId," +
                " conversationId $conversationId," +
                " positionOfItemPlusOne $positionOfItemPlusOne," +
                " contentId $contentIdOfItem," +
                " Action Type: Interaction."
        )

        val event = TrackingEvent.builder()
            .setType("Carousel")
            .addData("listType", trackingSource)
            .addData("actionType", "interaction")
            .addData("componentId", componentId)
            .addData("componentTrackingId", componentTrackingId)
            .addData("conversationId", conversationId)
            .addData("content_position", positionOfItemPlusOne)
            .addData("content_id", contentIdOfItem)
            .build()

        logger.logEvent(event)
    }

    /**
     * Reports a see-more tap with actionType "seemore". It takes no item, so content_position and
     * content_id are filled with the literal string "null", and the log line says the same. Its
     * trackingSource parameter comes last, unlike in the other three methods, so positional
     * callers must keep that order.
     */
    fun trackSeeMoreButtonClick(
        componentId: String?,
        componentTrackingId: String?,
        conversationId: String?,
        trackingSource: String
    ) {

        Logger.d(
            tag,
            "Firing TrackSeeMoreButtonClickEvent event." +
                " List Type: $trackingSource," +
                " componentId: $componentId," +
                " componentTrackingId: $componentTrackingId," +
                " conversationId $conversationId," +
                " contentPosition null," +
                " contentId null," +
                " Action Type: seemore."
        )

        val event = TrackingEvent.builder()
            .setType("Carousel")
            .addData("listType", trackingSource)
            .addData("actionType", "seemore")
            .addData("componentId", componentId)
            .addData("componentTrackingId", componentTrackingId)
            .addData("conversationId", conversationId)
            .addData("content_position", "null")
            .addData("content_id", "null")
            .build()

        logger.logEvent(event)
    }

    /**
     * Sends an event with actionType "impression". Its inputs and keys match trackScrollEvent, so
     * only the actionType separates the two in the sent data.
     */
    fun trackViewHolderFirstVisible(
        trackingSource: String,
        componentId: String?,
        componentTrackingId: String?,
        conversationId: String?,
        positionOfItemPlusOne: String?,
        contentIdOfItem: String?
    ) {
        Logger.d(tag,
            "Firing ViewHolder Visibility event." +
                " List Type: $trackingSource," +
                " ComponentId: $componentId," +
                " TrackingId: $componentTrackingId," +
                " conversationId $conversationId," +
                " positionOfItemPlusOne $positionOfItemPlusOne," +
                " contentId $contentIdOfItem," +
                " Action Type: Impression."
        )

        val event = TrackingEvent.builder()
            .setType("Carousel")
            .addData("listType", trackingSource)
            .addData("actionType", "impression")
            .addData("componentId", componentId)
            .addData("componentTrackingId", componentTrackingId)
            .addData("conversationId", conversationId)
            .addData("content_position", positionOfItemPlusOne)
            .addData("content_id", contentIdOfItem)
            .build()

        logger.logEvent(event)
    }
}
