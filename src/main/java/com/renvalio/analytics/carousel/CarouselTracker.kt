/*
 * Reports carousel engagement for one RecyclerView: a single "first visible" event, and a scroll
 * event each time scrolling stops further along than any earlier stop. A scroll listener added at
 * construction finds the last visible item whenever scrolling goes idle and passes on a one-based
 * position. setup supplies the ids, list size and content-id lookup that both events use. Until
 * setup runs, the ids stay "NULL" and the list size stays 0, so every contentId is null and
 * trackCarouselVisible sends nothing.
 */
package com.renvalio.analytics.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.logging.Logger

private val TAG = CarouselTracker::class.java.simpleName

class CarouselTracker(
    private var recyclerView: RecyclerView,
    private val eventTracker: EventTracker,
    private val trackingSource: String
) {
    /**
     * The highest one-based position sent so far; it starts at -1, so the first non-null position
     * is always reported.
     */
    private var maxReportedPosition = -1
    private var viewTracked = false

    private var listSize = 0
    private var contentIdFunction: (position: Int) -> String? = { null }
    private var componentId: String? = "NULL"
    private var componentTrackingId: String? = "NULL"

    private var conversationId: String? = "NULL"

    private var isSetUp = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val (position, contentId) = findLastVisibleItem()
                    // Converts the zero-based position to one-based, so item index 2 is reported
                    // as 3.
                    trackScrollPosition(
                        position = position?.let { it + 1 },
                        contentId = contentId
                    )
                }
            }
        })
    }

    private fun trackScrollPosition(position: Int?, contentId: String?) {
        if (position == null) {
            Logger.logState(TAG, "Null Position", "Reported by recyclerView. Doing nothing for $componentId")
        } else if (position <= maxReportedPosition) {
            Logger.logState(TAG, "No Event", "Does not exceed maximum position previously reported for $componentId")
        } else {
            Logger.logState(TAG, "New Max Position", "Updating and sending event. position: $position for $componentId")
            maxReportedPosition = position
            eventTracker.trackScrollEvent(
                trackingSource = trackingSource,
                componentId = componentId,
                componentTrackingId = componentTrackingId,
                conversationId = conversationId,
                maxReportedPosition.toString(),
                contentId
            )
        }
    }

    private fun findLastVisibleItem(): Pair<Int?, String?> {
        val lastItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // RecyclerView.NO_POSITION, for example when nothing is laid out, becomes a null position.
        val position = if (lastItemPosition == RecyclerView.NO_POSITION) null else lastItemPosition.also {
            Logger.logState(TAG, "Right Most Item Found", "Found a valid position: $it for component $componentId")
        }
        // contentId is null when the list is empty or the index lies outside 0 until listSize, but
        // the position is still returned to the caller.
        val contentId = if (listSize != 0) {
            if (position == null || position >= listSize || position < 0) {
                Logger.logState(
                    TAG,
                    "No Content At Position",
                    "Position of right most visible item $position, listSize $listSize. Returning null position, contentId for $componentId"
                )
                null
            } else {
                contentIdFunction.invoke(position)
            }
        } else {
            Logger.logState(TAG, "Empty List", "No items for $componentId")
            null
        }

        return Pair(position, contentId)
    }

    fun fireSeeMoreClickedEvent(type: String) {
        eventTracker.trackSeeMoreButtonClick(
            componentId = componentId,
            componentTrackingId = componentTrackingId,
            conversationId = conversationId,
            trackingSource = type
        )
    }

    fun setup(
        conversationId: String? = "NULL",
        componentId: String? = "NULL",
        componentTrackingId: String? = "NULL",
        listSize: Int,
        getContentId: (position: Int) -> String? = { "NULL" }
    ) {
        // A repeat call with the same componentId is ignored and keeps the earlier list size and
        // lookup. A different componentId replaces every setting but does not reset
        // maxReportedPosition or viewTracked.
        if (isSetUp && this.componentId == componentId) {
            return
        }
        isSetUp = true
        Logger.logState(TAG, "Setup Tracker", componentId.toString())
        this.componentId = componentId ?: "NULL"
        this.componentTrackingId = componentTrackingId ?: "NULL"
        this.conversationId = conversationId ?: "NULL"
        this.listSize = listSize
        this.contentIdFunction = getContentId
    }

    fun trackCarouselVisible() {
        if (viewTracked) {
            return
        }

        val (position, contentId) = findLastVisibleItem()
        // When there is no content id, nothing is sent and viewTracked stays false, so a later
        // call can try again.
        if (contentId.isNullOrEmpty()) {
            return
        }

        // A null position is sent as the string "null", because toString runs on the nullable
        // result.
        eventTracker.trackViewHolderFirstVisible(
            trackingSource = trackingSource,
            componentId = componentId,
            componentTrackingId = componentTrackingId,
            conversationId = conversationId,
            positionOfItemPlusOne = position?.let { it + 1 }.toString(),
            contentId
        )
        viewTracked = true
    }
}
