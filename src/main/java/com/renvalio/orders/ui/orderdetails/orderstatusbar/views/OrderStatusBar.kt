/*
 * Shows an order's progress as a vertical column of status rows with a line drawn beside them, and
 * can place a map between the rows. `createStatusBar` and `updateStatusBar` fill the row
 * container, then wait for layout. Once laid out, they record each row's top y in `statusOffsets`,
 * size the line to the last row and apply the active status. The line then animates toward the
 * next row; when `LineView` reports a reached node, the active row is marked complete and
 * `completionListener` is told. Map resizes re-measure the rows, and scroll helpers drive the
 * parent `NestedScrollView` to the active row.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.model.LatLng
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.di.AppComponent
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.binder.RowViewBinder
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.MapContentInfo
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.OrderStatusBarConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.StatusBarConfig
import com.renvalio.orders.utils.OrderScreenUtility
import com.renvalio.ordersapi.model.NestedStatusReason
import com.renvalio.ordersapi.model.OrderStatus

/**
 * Needs a `NestedScrollView` parent for its scroll and map-expand calls.
 * `subStatusesDifferentUseCase` defaults to the shared object and is only used by `needToUpdate`.
 */
@SuppressLint("ViewConstructor")
class OrderStatusBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val subStatusesDifferentUseCase: SubStatusesDifferentUseCase = SubStatusesDifferentUseCase
) : FrameLayout(context, attrs, defStyleAttr), LineView.NodePositionListener, MapContentView.OnMapResizedListener {

    /**
     * Obtained from the app component when the view is built and passed to `RowViewBinder` on
     * every row bind.
     */
    private var eventLogger = AppComponent.instance.eventLogger()
    private var lineView: LineView
    private var nodeContainer: LinearLayout
    /**
     * Assigning a map view only registers this bar for its resize callbacks. It is put into the
     * container later, by `addMapView` or `addDeliveryMapView`.
     */
    var mapContentView: MapContentView? = null
        set(mapContentView: MapContentView?) {
            field = mapContentView
            mapContentView?.mapResizedListener = this
        }

    private val rowViewBinder: RowViewBinder = RowViewBinder()
    /**
     * Index of the active status among the `RowView` children only, but the padding and scroll
     * loops also use it as a plain child index, where a map above it counts as a child.
     */
    private var currentActiveRowPosition: Int = 0
    private var currentStatus = OrderStatus.AWAITING_PAYMENT
    /**
     * Keys are row indices among `RowView` children, values are each row's y in `nodeContainer`.
     * Being sorted, `lastKey()` is the bottom row.
     */
    private val statusOffsets = sortedMapOf<Int, Float>()
    /**
     * Pixels the line stops short of the next row's top in `setActiveStatus`.
     */
    private var expandAnimationOffset: Int
    private var screenHeight: Int = 0
    /**
     * No-op by default; `nodeReached` calls it with the status of the row that just completed.
     */
    var completionListener = object : CompletionListener {
        override fun onCompleted(orderStatus: OrderStatus) {
        }
    }

    init {
        // The layout is inflated with this view as its root, so the line and node container are
        // found in this view's own hierarchy.
        inflate(context, R.layout.orders_view_status_bar_order, this)
        lineView = findViewById(R.id.line_view) as LineView
        nodeContainer = findViewById(R.id.node_container) as LinearLayout
        expandAnimationOffset = resources.getDimensionPixelSize(R.dimen.orders_offset_animation_status_bar)

        lineView.nodePositionListener = this
        screenHeight = OrderScreenUtility.getScreenHeight(context)
    }

    /**
     * Runs after the container's next layout pass, because it reads measured heights.
     */
    private fun updateBottomPadding() {
        nodeContainer.post {
            if (nodeContainer.childCount > 0) {
                var offset = 0
                if (currentActiveRowPosition >= 0) {
                    for (i in 0..currentActiveRowPosition) {
                        val child = nodeContainer.getChildAt(i)
                        offset += child.measuredHeight
                    }
                }
                // Example: active row 1 with child heights 100 and 120, screen height 2000 and
                // line height 600 gives 220 + 1400 = 1620 px of bottom padding.
                setPadding(0, 0, 0, offset + (screenHeight - lineView.height))
            }
        }
    }

    /**
     * Adds the map only for an active config, with a restaurant location and a map view already
     * assigned. It goes next to the row of `mapContentInfo.currentOrderStatus`, which needs that
     * row to be added already in `createStatusBar`'s loop.
     */
    private fun addMapView(orderStatusBarConfig: OrderStatusBarConfig, mapContentInfo: MapContentInfo?) {
        if (orderStatusBarConfig.active && mapContentInfo != null) {
            if (mapContentInfo.restaurantAddress != null && mapContentInfo.restaurantAddress!!.location != null) {
                val mapContent = mapContentView
                if (mapContent != null) {
                    mapContent.tag = MapContentView.TAG
                    nodeContainer.addView(mapContent, indexOfStatus(mapContentInfo.currentOrderStatus))
                    // Binding and the analytics event are posted so they run after the map has
                    // been added to the container.
                    mapContent.post {
                        mapContent.bindForCollection(mapContentInfo)
                        logCollectionMapEvent()
                    }
                }
            }
        }
    }

    private fun addRow(orderStatusBarConfig: OrderStatusBarConfig) {
        val rowView = RowView(context)
        rowViewBinder.bind(orderStatusBarConfig, rowView, eventLogger)
        // The status tag is how `findRowView`, `removeRow`, `indexOfStatus` and `currentStates`
        // find this row later.
        rowView.tag = orderStatusBarConfig.status
        nodeContainer.addView(rowView)
    }

    private fun addRowAt(orderStatusBarConfig: OrderStatusBarConfig, position: Int) {
        val rowView = RowView(context)
        rowViewBinder.bind(orderStatusBarConfig, rowView, eventLogger)
        rowView.tag = orderStatusBarConfig.status
        nodeContainer.addView(rowView, position)
    }

    /**
     * Rebinds the rows that changed, moves a contracted map under the new status, animates the
     * line and scrolls. It relies on `statusOffsets` having been filled by a laid-out pass first.
     */
    private fun setActiveStatus(activePosition: Int, orderStatusBarConfigs: List<OrderStatusBarConfig>) {
        val previousActiveStatusPosition = currentActiveRowPosition
        currentActiveRowPosition = activePosition
        currentStatus = orderStatusBarConfigs[currentActiveRowPosition].status

        // Every row between the previous and the new active position is rebound, in either
        // direction. The new position must be a valid index into orderStatusBarConfigs; a previous
        // one past its end is capped at its last index.
        val firstChangedPosition = minOf(previousActiveStatusPosition, currentActiveRowPosition)
        val lastChangedPosition = maxOf(previousActiveStatusPosition, currentActiveRowPosition).coerceAtMost(orderStatusBarConfigs.lastIndex)
        for (index in firstChangedPosition..lastChangedPosition) {
            val orderStatusBarConfig = orderStatusBarConfigs[index]
            updateRow(orderStatusBarConfig)
        }

        repositionMapView()

        if (!statusOffsets.isEmpty()) {
            val statusOffsetHeight = statusOffsets[statusOffsets.lastKey()]
            // When the active row is the last one there is no key for the next row, so the line is
            // not animated.
            val newStatusOffsetHeight = statusOffsets[activePosition + 1]
            if (statusOffsetHeight != null && newStatusOffsetHeight != null) {
                val fromPosition = lineView.currentBottomBarY / statusOffsetHeight
                // Both ends are fractions of the last row's offset. Example: offsets {0:0, 1:200,
                // 2:400, 3:600}, active 1, animation offset 24, contracted map: next = (400 - 24 -
                // 0) / 600 ≈ 0.627.
                var nextPosition = (newStatusOffsetHeight - expandAnimationOffset).minus(getOffsetExpandedMap()).div(statusOffsetHeight)
                lineView.animate(fromPosition, nextPosition)
            }
        }
        scrollToActiveStatus()
    }

    /**
     * Re-measures row offsets and the line height after a layout pass. It is called when the map
     * resizes or a delivery map is added.
     */
    private fun updateNodePositions() {
        nodeContainer.post {
            statusOffsets.clear()
            var index = 0
            for (i in 0 until nodeContainer.childCount) {
                if (nodeContainer.getChildAt(i) is RowView) {
                    statusOffsets[index++] = nodeContainer.getChildAt(i).y

                }
            }
            val statusOffsetHeight = statusOffsets[statusOffsets.lastKey()] ?: return@post
            // The expression reduces to the last row's y, so the line ends at the top of the
            // bottom row.
            lineView.defineHeight(measuredHeight - (measuredHeight - statusOffsetHeight))
            updateBottomPadding()
        }
    }

    /**
     * Activation needs real row positions. Until the container has been laid out and holds
     * children, it requests layout and re-posts itself, trying again on each posted pass.
     */
    private fun waitForLayoutThenActivate(activePosition: Int, orderStatusBarConfigs: List<OrderStatusBarConfig>) {
        nodeContainer.post {
            if (ViewCompat.isLaidOut(nodeContainer) && nodeContainer.childCount > 0) {
                statusOffsets.clear()
                var index = 0
                for (i in 0 until nodeContainer.childCount) {
                    if (nodeContainer.getChildAt(i) is RowView) {
                        statusOffsets[index++] = nodeContainer.getChildAt(i).y
                    }
                }
                // Same measuring as `updateNodePositions`, done inline so `setActiveStatus` runs
                // only after `statusOffsets` is filled.
                val statusOffsetHeight = statusOffsets[statusOffsets.lastKey()]
                if (statusOffsetHeight != null) {
                    lineView.defineHeight(measuredHeight - (measuredHeight - statusOffsetHeight))
                    updateBottomPadding()
                }
                setActiveStatus(activePosition, orderStatusBarConfigs)
            } else {
                nodeContainer.requestLayout()
                nodeContainer.invalidate()
                waitForLayoutThenActivate(activePosition, orderStatusBarConfigs)
            }
        }
    }

    /**
     * Statuses of the `RowView` children in display order; the map is skipped because it is not a
     * `RowView`.
     */
    private val currentStates: List<OrderStatus>
        get() {
            val currentStateList = ArrayList<OrderStatus>()
            for (i in 0 until nodeContainer.childCount) {
                val view = nodeContainer.getChildAt(i)
                if (view is RowView) {
                    currentStateList.add(view.tag as OrderStatus)
                }
            }
            return currentStateList
        }

    /**
     * Extra height an expanded map adds, taken as the spread between its largest and smallest
     * entries in `heightSizes`. It is 0 when the map is contracted or absent.
     */
    private fun getOffsetExpandedMap(): Int {
        if (!isMapContracted()) {
            mapContentView?.apply {
                val maxValue = heightSizes.max()
                val minValue = heightSizes.min()
                return (maxValue ?: 0) - (minValue ?: 0)
            }
        }

        return 0
    }

    /**
     * Pairs each row's status with its nested reason, in row order, for the sub-status comparison
     * in `needToUpdate`.
     */
    private val statusesAndNestedStatuses: List<Pair<OrderStatus, NestedStatusReason?>>
        get() {
            val currentStateList: MutableList<Pair<OrderStatus, NestedStatusReason?>> = mutableListOf()
            for (i in 0 until nodeContainer.childCount) {
                val view = nodeContainer.getChildAt(i)
                if (view is RowView) {
                    val currentPair: Pair<OrderStatus, NestedStatusReason?> = (view.tag as OrderStatus) to view.nestedStatusReason
                    currentStateList.add(currentPair)
                }
            }
            return currentStateList
        }

    /**
     * Rebinds the existing row for the config's status; a status without a row is ignored.
     */
    private fun updateRow(orderStatusBarConfig: OrderStatusBarConfig) {
        val rowView = findRowView(orderStatusBarConfig.status)
        rowView?.let {
            rowViewBinder.bind(orderStatusBarConfig, it, eventLogger)
            it.tag = orderStatusBarConfig.status
        }
    }

    /**
     * The last child tagged with the status wins; if none matches, index stays 0. Example:
     * children [A, B] with no map, status B gives 1 + 1 = 2, right after B. An unknown status
     * gives 1.
     */
    private fun indexOfStatus(orderStatus: OrderStatus): Int {
        var index = 0
        (0 until nodeContainer.childCount)
                .map { i -> nodeContainer.getChildAt(i) }
                .forEach { child -> if (child.tag == orderStatus) index = nodeContainer.indexOfChild(child) }

        // Without a map in the container, the slot goes right after the status row
        return if (!hasMapView()) ++index else index
    }

    /**
     * Returns the first child tagged with the status, cast to `RowView`.
     */
    private fun findRowView(status: OrderStatus): RowView? {
        (0 until nodeContainer.childCount)
                .map { i -> nodeContainer.getChildAt(i) }
                .forEach { child ->
                    if (child.tag == status) {
                        return child as RowView
                    }
                }
        return null
    }

    /**
     * Checks by type, whereas `isMapViewInContainer` checks by the map tag. `indexOfStatus` uses
     * this one.
     */
    private fun hasMapView(): Boolean {
        return (0 until nodeContainer.childCount)
                .map { i -> nodeContainer.getChildAt(i) }
                .any { it is MapContentView }
    }

    private fun isMapViewInContainer(): Boolean {
        return (0 until nodeContainer.childCount)
                .map { i -> nodeContainer.getChildAt(i) }
                .any { it.tag == MapContentView.TAG }
    }

    /**
     * The map is removed before its slot is computed, so `indexOfStatus` sees no map and returns
     * the position just after the current status row.
     */
    private fun repositionMapView() {
        if (isMapContracted()) {
            val mapView = mapContentView

            if (mapView != null && isMapViewInContainer()) {
                nodeContainer.removeView(mapView)
                mapView.tag = MapContentView.TAG
                nodeContainer.addView(mapView, indexOfStatus(currentStatus))
            }
        }
    }

    /**
     * Removes only the first child tagged with the status.
     */
    private fun removeRow(status: OrderStatus) {
        for (i in 0 until nodeContainer.childCount) {
            val view = nodeContainer.getChildAt(i)
            if (view.tag == status) {
                nodeContainer.removeViewAt(i)
                return
            }
        }
    }

    /**
     * Logged once a collection map has been bound in `addMapView`.
     */
    @VisibleForTesting
    fun logCollectionMapEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "collection_map")
                .addData("eventExtra", "view_progress_bar_map")
                .build()
        )
    }

    /**
     * Screen event logged when the map is expanded.
     */
    private fun logTrackingScreenEvent() {
        eventLogger.logEvent(TrackingEvent.builder().setType("Screen").addData("screen", "/orders/tracker").build())
    }

    /**
     * Logged each time a delivery map is newly inserted, not on later content updates.
     */
    private fun logDriverTrackingMapEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", "view_progress_bar_map")
                .build())
    }

    /**
     * If the map is already shown, only the driver position, ETA and nearby text are refreshed.
     * Otherwise it is inserted at `position` and bound after it is attached.
     */
    private fun addDeliveryMapView(position: Int,
                                   mapContentInfo: MapContentInfo,
                                   driverLatLng: LatLng,
                                   restaurantLocation: LatLng?,
                                   etaMins: Int,
                                   @StringRes driverNearby: Int) {
        if (position >= 0) {
            mapContentView?.let { mapView ->

                if (isMapViewInContainer()) {
                    mapView.updateMapContent(driverLatLng, etaMins, driverNearby)
                } else {
                    mapView.tag = MapContentView.TAG
                    nodeContainer.addView(mapView, position)

                    val updateMapContentDelegate = Runnable {
                        mapView.bindForDelivery(mapContentInfo, driverLatLng, restaurantLocation, etaMins, driverNearby)
                    }

                    mapView.post(updateMapContentDelegate)
                    logDriverTrackingMapEvent()
                }
            }
        }
    }

    /**
     * Scrolls back to the active row once the map is contracted, since `scrollToActiveStatus` only
     * acts while the map is contracted.
     */
    fun contractMap() {
        mapContentView?.contractMap()
        scrollToActiveStatus()
    }

    /**
     * Rebuilds everything from scratch: all rows and offsets are cleared, rows are added in config
     * order with the map placed along the way, and activation waits for layout.
     */
    fun createStatusBar(activePosition: Int, orderStatusBarConfigs: List<OrderStatusBarConfig>, mapContentInfo: MapContentInfo?) {
        nodeContainer.removeAllViews()
        statusOffsets.clear()
        for (orderStatusBarConfig in orderStatusBarConfigs) {
            addRow(orderStatusBarConfig)
            addMapView(orderStatusBarConfig, mapContentInfo)
        }
        waitForLayoutThenActivate(activePosition, orderStatusBarConfigs)
    }

    fun expandMap() {
        // Throws if the parent is not a `NestedScrollView`.
        val parentLayout = parent as NestedScrollView
        parentLayout.post {
            if (isMapViewInContainer()) {
                var offset = 0
                // Sums children 0 through the active index inclusive. Example: heights 100, 150
                // and 80 with active 2 give 330 px plus the top margin as the scroll target.
                for (i in 0..currentActiveRowPosition) {
                    val child = nodeContainer.getChildAt(i)
                    offset += child.measuredHeight
                }
                offset += resources.getDimensionPixelSize(R.dimen.orders_margin_top_status_bar)
                val objectAnimator = ObjectAnimator.ofInt(parentLayout, "scrollY", parentLayout.scrollY, offset)
                objectAnimator.start()
                mapContentView?.apply {
                    expandMap()
                    logTrackingScreenEvent()
                }
            }
        }
    }

    /**
     * True when no map view is assigned.
     */
    fun isMapContracted(): Boolean = mapContentView?.isMapContracted ?: true

    fun hideMapStatusBanner() {
        mapContentView?.hideBanners()
    }

    /**
     * True when the active position differs, or the list of statuses differs in order or content.
     * Otherwise the use case decides from the nested reasons.
     */
    fun needToUpdate(newStatusBarConfigs: List<OrderStatusBarConfig>, activePosition: Int): Boolean {
        return if (activePosition != currentActiveRowPosition) {
            true
        } else {
            val currentStates = currentStates
            val newStates = newStatusBarConfigs.map { orderStatusBarConfig -> orderStatusBarConfig.status }
            if (currentStates == newStates) {
                val nestedStatusesChanged = subStatusesDifferentUseCase.invoke(newStatusBarConfigs, statusesAndNestedStatuses)
                nestedStatusesChanged
            } else {
                true
            }
        }
    }

    /**
     * Counts only `RowView` children, so a map between rows does not shift which row is treated as
     * active.
     */
    override fun nodeReached() {
        var index = 0
        for (i in 0 until nodeContainer.childCount) {
            val child = nodeContainer.getChildAt(i)
            if (child !is RowView) continue
            if (index != currentActiveRowPosition) {
                index++
                continue
            }
            child.animateCompletedNode()
            completionListener.onCompleted(child.tag as OrderStatus)
            break
        }
    }

    /**
     * A map resize moves the rows below it, so offsets and line height are measured again.
     */
    override fun onHeightChanged(height: Int) = updateNodePositions()

    /**
     * Scrolls to the sum of child heights before the active index, which is the active row's top
     * when no map sits above it. Example: heights 100 and 150 with active 2 give 250.
     */
    fun scrollToActiveStatus() {
        if (isMapContracted()) {
            val parentLayout = parent as NestedScrollView
            parentLayout.post {
                if (currentActiveRowPosition == 0) {
                    val objectAnimator = ObjectAnimator.ofInt(parentLayout, "scrollY", parentLayout.scrollY, 0)
                    objectAnimator.start()
                } else {
                    var offset = 0
                    // Caps the loop at the last child index, so an active position beyond the
                    // child count still stays in range.
                    val max = Math.min(currentActiveRowPosition, nodeContainer.childCount - 1)
                    for (i in 0 until max) {
                        val child = nodeContainer.getChildAt(i)
                        offset += child.measuredHeight
                    }
                    val objectAnimator = ObjectAnimator.ofInt(parentLayout, "scrollY", parentLayout.scrollY, offset)
                    objectAnimator.start()
                }
            }
        }
    }

    fun showMapConnectivityStatusBanner() {
        mapContentView?.showConnectivityBanner()
    }

    fun showMapOrderDeliveredBanner() {
        mapContentView?.showOrderDeliveredBanner()
    }

    fun showMapTimeoutBanner() {
        mapContentView?.showTimeoutBanner()
    }

    /**
     * Only updates the driver icon while the map is in the container.
     */
    fun updateCountdownTimer(etaMins: Int, driverNearByText: Int) {
        mapContentView?.let { if (isMapViewInContainer()) it.updateDriverIcon(etaMins, driverNearByText) }
    }


    /**
     * For statuses allowed by `StatusBarConfig`, it places or refreshes the map after that status
     * row, then re-measures because the row positions change.
     */
    fun updateDeliveryMapContentView(orderStatus: OrderStatus,
                                     mapContentInfo: MapContentInfo,
                                     driverLatLng: LatLng,
                                     restaurantLatLng: LatLng?,
                                     etaMins: Int,
                                     @StringRes driverNearbyTextId: Int) {
        if (StatusBarConfig.shouldShowMapForDeliveryOrders(orderStatus)) {
            addDeliveryMapView(indexOfStatus(orderStatus), mapContentInfo, driverLatLng, restaurantLatLng, etaMins, driverNearbyTextId)
            updateNodePositions()
        }
    }

    fun updateDeliveryMapWithDriverInactive() {
        mapContentView?.setDriverInactive()
    }

    /**
     * Keeps existing rows in place: statuses absent from the new list are removed, new ones are
     * inserted, and activation then rebinds the rows from the previous to the new active position.
     */
    fun updateStatusBar(activePosition: Int, newStatusBarConfigs: List<OrderStatusBarConfig>) {
        var currentPosition = 0
        val currentStates = currentStates
        currentStates.forEach { currentState ->
            if (newStatusBarConfigs.none { orderStatusBarConfig -> currentState == orderStatusBarConfig.status }) {
                removeRow(currentState)
            }
        }
        for (orderStatusBarConfig in newStatusBarConfigs) {

            if (currentStates.none { currentState -> orderStatusBarConfig.status == currentState }) {
                // A new status is inserted at its row index in the new list, shifted past the map
                // when the map sits above it. Existing rows are neither moved nor rebound here.
                val mapIndex = mapContentView?.let { nodeContainer.indexOfChild(it) } ?: -1
                // Example: children [A, map, C] and new list [A, B, C]. For B, `currentPosition`
                // is 1 and `mapIndex` is 1, so B goes to index 2, giving [A, map, B, C].
                addRowAt(orderStatusBarConfig, if (mapIndex in 0..currentPosition) currentPosition + 1 else currentPosition)
            }
            // Advances for every config, new or existing, so it tracks each status's index in the
            // new list.
            currentPosition++
        }
        waitForLayoutThenActivate(activePosition, newStatusBarConfigs)
    }

    /**
     * Notified with the status of the row that `nodeReached` marks complete.
     */
    interface CompletionListener {
        fun onCompleted(orderStatus: OrderStatus)
    }
}
