/*
 * Shows an order's location on an embedded Google map under a banner strip, and animates the map
 * between a small contracted card and a screen-high expanded view. Callers bind once, for delivery
 * (customer, restaurant and driver markers) or collection (restaurant marker only). Both paths
 * fetch the map asynchronously, configure it, add markers and move the camera once the map reports
 * loaded. Later driver updates move the driver marker, then recentre on it while contracted or fit
 * the driver and customer markers while expanded. mapState and driverConnectionState are shared by
 * these paths; expanding replays the stored connection state as a banner, and both survive save
 * and restore.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalio.di.AppComponent
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.MapContentInfo
import com.renvalio.orders.utils.MapIconUtility
import app.order.AddressInfo

/**
 * Property initializers and the init block run in declaration order, so the views are found and
 * the map view is created before the icon fields further down are built.
 */
class MapContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var googleMap: GoogleMap? = null
    private var driverMarker: Marker? = null
    private var customerMarker: Marker? = null
    /**
     * Set only by setDriverInactive and never cleared here; it picks the marker icon in
     * bindForDelivery and makes updateDriverIcon do nothing.
     */
    private var driverInactive = false
    /**
     * Holds CONTRACTED or EXPANDED and is read through isMapContracted. contractMap and expandMap
     * set it as soon as their animations start, not when they end.
     */
    private var mapState: Int = CONTRACTED
    /**
     * One of the CONNECTION_ constants. The banner methods record it even while contracted, so
     * refreshBanners can show the matching banner after the map expands; a new active driver
     * position resets it to CONNECTION_FINE.
     */
    private var driverConnectionState: Int = CONNECTION_FINE
    /**
     * Read once at construction; it only chooses the left camera padding in fitBoundsToMarkers.
     */
    private var countdownTimerEnabled: Boolean = AppComponent.instance.countdownTimerFeature().isFeatureEnabled
    /**
     * onSizeChanged adds every measured height, and as a set it keeps a repeated height only once.
     */
    var heightSizes: MutableSet<Int> = mutableSetOf()
    /**
     * Starts as a no-op so the map, marker, banner and view clicks can call it without null
     * checks; callers replace it.
     */
    var clickListener: OnMapClickListener = object : OnMapClickListener {
        override fun onClick() {
        }
    }
    var mapResizedListener: OnMapResizedListener = object : OnMapResizedListener {
        override fun onHeightChanged(height: Int) {
        }
    }
    var eventsListener: OnEventsListener = object : OnEventsListener {
        override fun onStatusBarDeliveredBannerShown() {
        }
    }
    /**
     * These four paddings are applied only by fitBoundsToMarkers on the expanded map; contracting
     * sets the map padding back to zero.
     */
    private val topPadding = resources.getDimensionPixelSize(R.dimen.top_map_tracking_padding)
    private val bottomPadding = resources.getDimensionPixelSize(R.dimen.bottom_map_tracking_padding)
    private val rightPadding = resources.getDimensionPixelSize(R.dimen.right_map_tracking_padding)
    private val leftPadding = resources.getDimensionPixelSize(R.dimen.left_map_tracking_padding)

    private lateinit var mapBannerView: View
    private lateinit var bannerTitleView: TextView
    private lateinit var bannerMessageView: TextView
    private lateinit var bannerContainer: ViewGroup

    /**
     * Assigned in init rather than declared lateinit, and public so callers can reach the map view
     * directly.
     */
    var googleMapView: ScrollableMapView
    private lateinit var cardView: View
    private lateinit var googleLogoContainer: ViewGroup

    init {
        inflate(context, R.layout.orders_view_mapview_content_view, this)

        mapBannerView = findViewById(R.id.map_info_container)
        bannerTitleView = findViewById(R.id.map_banner_title)
        bannerMessageView = findViewById(R.id.map_banner_message)
        bannerContainer = findViewById(R.id.banner_container)
        googleMapView = findViewById(R.id.staticMapView)
        cardView = findViewById(R.id.staticMapCardView)
        googleLogoContainer = findViewById(R.id.google_logo_container)

        with(googleMapView) {
            // A MapView needs onCreate before getMapAsync. Passing an empty Bundle means no
            // earlier map state is restored.
            onCreate(Bundle())
        }
        // The view has no parent yet, so rootView is this view and the watermark search covers
        // only its own inflated hierarchy.
        moveGoogleWatermark()
    }

    // Created after the map view so the maps bitmap factory is ready
    private val mapIconUtility = MapIconUtility()
    /**
     * A var, because each active-driver update replaces it with an icon built from the ETA and
     * nearby text.
     */
    private var activeDriverIcon: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(mapIconUtility.getIcon(R.drawable.orders_pin_driver_active, context))
    private val inactiveDriverIcon = BitmapDescriptorFactory.fromBitmap(mapIconUtility.getIcon(R.drawable.orders_pin_driver_inactive, context))
    private val restaurantIcon = BitmapDescriptorFactory.fromBitmap(mapIconUtility.getIcon(R.drawable.orders_pin_restaurant, context))
    private val customerIcon = BitmapDescriptorFactory.fromBitmap(mapIconUtility.getIcon(R.drawable.orders_pin_customer, context))

    @Suppress("UNUSED_VARIABLE")
    private fun configureMap() {
        // googleMap stays null until a bind's getMapAsync callback runs, so this does nothing
        // before binding.
        googleMap?.apply {
            setBuildingsEnabled(false)
            uiSettings.apply {
                isCompassEnabled = false
            }
            // Applies gesture and zoom limits for the current mapState, so a map bound while
            // already expanded gets its gestures.
            updateMapGestures()

            setOnMapClickListener {
                clickListener.onClick()
            }

            // Returning true consumes the marker click, so the map's default handling, such as the
            // info window and the camera move to the marker, does not happen.
            setOnMarkerClickListener {
                clickListener.onClick()
                return@setOnMarkerClickListener true
            }
        }
    }

    private fun updateMapGestures() {
        googleMap?.apply {
            // Contracted: zoom is held at 16 or closer, all gestures are off, padding is zero and
            // the scroll flag is cleared. Expanded: the reset removes that minimum, zoom is capped
            // at 18 and gestures come back.
            if (isMapContracted) {
                setMinZoomPreference(16f)
                uiSettings.setAllGesturesEnabled(false)
                setPadding(0, 0, 0, 0)
                googleMapView.shouldScroll = false
            } else {
                uiSettings.setAllGesturesEnabled(true)
                resetMinMaxZoomPreference()
                setMaxZoomPreference(18f)
                googleMapView.shouldScroll = true
            }
        }
    }

    /**
     * Does nothing at all when customerAddress is null, including the view click listener. Marker
     * z-order is restaurant 1, customer 2, driver 3, so the driver pin draws on top.
     */
    fun bindForDelivery(mapContentInfo: MapContentInfo, driverLatLng: LatLng, restaurantLatLng: LatLng?, etaMins: Int, @StringRes driverNearbyTextId: Int) {
        mapContentInfo.customerAddress?.let { addressInfo ->
            bannerTitleView.setText(R.string.orders_label_last_order_map_delivery)
            bannerMessageView.text = formatAddress(addressInfo)

            googleMapView.getMapAsync {
                googleMap = it
                configureMap()

                // The customer marker is stored only when the address has a location;
                // fitBoundsToMarkers and the bounds logic rely on this field.
                addressInfo.location?.let { location ->
                    val customerLatLng = LatLng(location.latitude, location.longitude)
                    customerMarker = it.addMarker(MarkerOptions()
                        .icon(customerIcon)
                        .position(customerLatLng)
                        .zIndex(2f))
                }

                if (restaurantLatLng != null) {
                    it.addMarker(MarkerOptions()
                        .icon(restaurantIcon)
                        .position(restaurantLatLng)
                        .zIndex(1f))
                }

                // An inactive driver gets the static grey pin. The active branch also clears
                // banners and resets the connection state, just as updateMapContent does.
                driverMarker =
                    if (driverInactive) {
                        it.addMarker(createMarkerOptions(driverLatLng, inactiveDriverIcon))
                    } else {
                        hideBanners()
                        driverConnectionState = CONNECTION_FINE
                        activeDriverIcon = mapIconUtility.getActiveDriverIcon(context, etaMins, driverNearbyTextId)
                        it.addMarker(createMarkerOptions(driverLatLng, activeDriverIcon))
                    }

                mapBannerView.setOnClickListener {
                    clickListener.onClick()
                }

                // The update is built now but applied in onMapLoaded, so the camera jumps to the
                // driver once the map has finished loading.
                val cameraUpdate = CameraUpdateFactory.newLatLng(driverLatLng)
                it.setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
                    override fun onMapLoaded() {
                        it.moveCamera(cameraUpdate)
                    }
                })

            }
            // This is inside the customerAddress let, so the whole view becomes clickable only
            // when that address exists.
            setOnClickListener {
                clickListener.onClick()
            }
        }
    }


    /**
     * Needs both restaurantAddress and its location, or nothing is bound. The restaurant marker is
     * centre-anchored and titled, and it is not kept in a field, so later updates cannot move or
     * remove it.
     */
    fun bindForCollection(mapContentInfo: MapContentInfo) {
        mapContentInfo.restaurantAddress?.let { restaurantAddress ->
            restaurantAddress.location?.let {
                val locationLatLng = LatLng(it.latitude, it.longitude)
                bannerTitleView.setText(R.string.orders_label_last_order_map_collection)
                bannerMessageView.text = formatAddress(restaurantAddress)

                googleMapView.getMapAsync { inlineMap: GoogleMap ->
                    googleMap = inlineMap
                    configureMap()

                    mapBannerView.setOnClickListener {
                        clickListener.onClick()
                    }

                    inlineMap.addMarker(MarkerOptions()
                        .title(mapContentInfo.restaurantName)
                        .icon(restaurantIcon)
                        .anchor(0.5f, 0.5f)
                        .position(locationLatLng))

                    val cameraUpdate = CameraUpdateFactory.newLatLng(locationLatLng)

                    inlineMap.setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
                        override fun onMapLoaded() {
                            inlineMap.moveCamera(cameraUpdate)
                        }
                    })
                }
            }
        }
    }

    /**
     * Hides banners at once, then shrinks the map back to the default minimap height over
     * MAP_ANIMATION_DURATION. Gestures and centring are applied when the animation ends.
     */
    fun contractMap() {
        hideBanners()
        val endingHeight = resources.getDimensionPixelSize(R.dimen.orders_default_minimap_height)
        // The map width animates to this view's measured width, so it stays full width while the
        // height shrinks.
        val mapWidth = this.measuredWidth

        // Animation for the card margins.
        val startMargin = resources.getDimensionPixelSize(R.dimen.orders_line_view_margin)
        // Horizontal card margins grow from 0 to orders_line_view_margin, with top and bottom held
        // at 0. If that dimension is 16px, the card has 8px side margins at the halfway frame.
        val animCardMargin = ValueAnimator.ofInt(0, startMargin)
        animCardMargin.addUpdateListener { valueAnimator ->
            val margin = valueAnimator.animatedValue as Int
            // LayoutParams here resolves to LinearLayout.LayoutParams, so the card's parent must
            // provide params of that type or the cast fails. Reassigning layoutParams triggers a
            // new layout.
            val layoutparams = cardView.layoutParams as LayoutParams
            layoutparams.setMargins(margin, 0, margin, 0)
            cardView.layoutParams = layoutparams
        }
        animCardMargin.duration = MAP_ANIMATION_DURATION

        // Animation for the map size.
        val animMapHeight = ValueAnimator.ofInt(googleMapView.measuredHeight, endingHeight)
        // Starts from the map's current measured height. Each frame writes the height back through
        // layoutParams so the map resizes live.
        animMapHeight.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            val layoutParams = googleMapView.layoutParams
            layoutParams.height = height
            googleMapView.layoutParams = layoutParams
        }
        animMapHeight.duration = MAP_ANIMATION_DURATION

        val animMapWidth = ValueAnimator.ofInt(googleMapView.measuredWidth, mapWidth)
        animMapWidth.addUpdateListener { valueAnimator ->
            val width = valueAnimator.animatedValue as Int
            val layoutParams = googleMapView.layoutParams
            layoutParams.width = width
            googleMapView.layoutParams = layoutParams
        }
        animMapWidth.duration = MAP_ANIMATION_DURATION

        // Run all the animations together
        val animSet = AnimatorSet()
        animSet.playTogether(animCardMargin, animMapWidth, animMapHeight)

        // childAnimations[0] is animCardMargin, the first animator passed to playTogether. All
        // three animators share one duration, so its end marks the end of the set.
        val downAnim = animSet.childAnimations[0]
        downAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

            // Gestures are locked only after the resize finishes, and the camera then centres on
            // the driver if one exists.
            override fun onAnimationEnd(animation: Animator?) {
                updateMapGestures()
                centerOnDriverMarker()
            }

            override fun onAnimationStart(animation: Animator?) {}
        })

        animSet.start()
        // Set right after start, so isMapContracted is already true while the animation runs and
        // when onAnimationEnd calls updateMapGestures.
        mapState = CONTRACTED
    }

    /**
     * Grows the map to the screen's pixel height and drops the card margins from
     * orders_line_view_margin to 0 on all four sides.
     */
    fun expandMap() {
        val endingHeight = resources.displayMetrics.heightPixels
        val mapWidth = this.measuredWidth

        // Animation for the card margins.
        val endMargin = resources.getDimensionPixelSize(R.dimen.orders_line_view_margin)
        val animCardMargin = ValueAnimator.ofInt(endMargin, 0)
        animCardMargin.addUpdateListener { valueAnimator ->
            val margin = valueAnimator.animatedValue as Int
            val layoutparams = cardView.layoutParams as LayoutParams
            layoutparams.setMargins(margin, margin, margin, margin)
            cardView.layoutParams = layoutparams
        }
        animCardMargin.duration = MAP_ANIMATION_DURATION

        // Animation for the map size.
        val animMapHeight = ValueAnimator.ofInt(googleMapView.measuredHeight, endingHeight)
        animMapHeight.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            val layoutParams = googleMapView.layoutParams
            layoutParams.height = height
            googleMapView.layoutParams = layoutParams
        }
        animMapHeight.duration = MAP_ANIMATION_DURATION

        val animMapWidth = ValueAnimator.ofInt(googleMapView.measuredWidth, mapWidth)
        animMapWidth.addUpdateListener { valueAnimator ->
            val width = valueAnimator.animatedValue as Int
            val layoutParams = googleMapView.layoutParams
            layoutParams.width = width
            googleMapView.layoutParams = layoutParams
        }
        animMapWidth.duration = MAP_ANIMATION_DURATION

        // Run all the animations together
        val animSet = AnimatorSet()
        animSet.playTogether(animCardMargin, animMapWidth, animMapHeight)

        val downAnim = animSet.childAnimations[0]
        downAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

            // Runs after the resize, so the bounds fit the map's final size. With mapState now
            // EXPANDED, refreshBanners can show the stored error banner.
            override fun onAnimationEnd(animation: Animator?) {
                fitBoundsToMarkers()
                refreshBanners()
            }

            override fun onAnimationStart(animation: Animator?) {}
        })

        animSet.start()
        mapState = EXPANDED
        // Gestures unlock right away, before the animation ends, because mapState was just set to
        // EXPANDED.
        updateMapGestures()
    }

    /**
     * Hide the map banners.
     */
    fun hideBanners() {
        // Removes only the banner views; driverConnectionState is left as it is, so refreshBanners
        // can bring the banner back later.
        if (bannerContainer.childCount > 0) {
            bannerContainer.removeAllViews()
        }
    }

    /**
     * The anchor sits near the icon's bottom-right corner; setDriverInactive later moves it to
     * exactly (1, 1). zIndex 3 keeps the driver above the customer and restaurant pins.
     */
    private fun createMarkerOptions(lng: LatLng, descriptor: BitmapDescriptor): MarkerOptions =
        MarkerOptions().icon(descriptor)
            .anchor(0.96f, 0.86f)
            .position(lng)
            .zIndex(3f)

    val isMapContracted: Boolean
        get() = mapState == CONTRACTED

    /**
     * Releases the icon helper's cache when detached. Descriptors already built stay in their
     * fields.
     */
    override fun onDetachedFromWindow() {
        mapIconUtility.cleanCache()
        super.onDetachedFromWindow()
    }

    /**
     * Reads the three values with defaults, then unwraps "superState" so the superclass gets back
     * exactly what it saved. Any other Parcelable is passed through unchanged. Gestures follow the
     * restored mapState only on the next configureMap or updateMapGestures call.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var state = state
        if (state is Bundle) {
            mapState = state.getInt(MAP_STATE_BUNDLE_KEY, CONTRACTED)
            driverConnectionState = state.getInt(DRIVER_CONNECTION_STATE_BUNDLE_KEY, CONNECTION_FINE)
            googleMapView.shouldScroll = state.getBoolean(MAP_SHOULD_SCROLL_KEY, false)
            state = state.getParcelable("superState")
        }

        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The "superState" key must match the one read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt(MAP_STATE_BUNDLE_KEY, mapState)
        bundle.putInt(DRIVER_CONNECTION_STATE_BUNDLE_KEY, driverConnectionState)
        bundle.putBoolean(MAP_SHOULD_SCROLL_KEY, googleMapView.shouldScroll)
        return bundle
    }

    /**
     * Size changes fire on every frame of the contract and expand animations, so the listener and
     * heightSizes also receive the intermediate heights.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        heightSizes.add(measuredHeight)
        mapResizedListener.onHeightChanged(measuredHeight)
    }

    /**
     * Switches an existing driver marker to the inactive pin and anchors it at its bottom-right
     * corner. A marker added later picks up the flag in bindForDelivery.
     */
    fun setDriverInactive() {
        driverInactive = true
        driverMarker?.setIcon(inactiveDriverIcon)
        driverMarker?.setAnchor(1f, 1f)
    }

    /**
     * The banner appears only while the map is expanded, but the lost state is always recorded, so
     * expanding shows it later.
     */
    fun showConnectivityBanner() {
        if (!isMapContracted) {
            showErrorBanner(R.string.orders_tracking_connectivity_error_top_text, R.string.orders_tracking_connectivity_error_bottom_text)
        }
        driverConnectionState = CONNECTION_LOST
    }

    /**
     * Shown in either map state, this replaces any current banner, removes a visible driver marker
     * and then notifies eventsListener.
     */
    fun showOrderDeliveredBanner() {
        val mapBanner = MapBanner(context).apply {
            setSuccessfulBanner(R.string.orders_tracking_order_delivered_top_text, R.string.orders_tracking_order_delivered_bottom_text)
        }
        bannerContainer.run {
            removeAllViews()
            addView(mapBanner)
        }
        removeDriverMarker()

        notifyDeliveredBannerShown()
    }

    fun showTimeoutBanner() {
        if (!isMapContracted) {
            showErrorBanner(R.string.orders_tracking_timeout_error_top_text, R.string.orders_tracking_timeout_error_bottom_text)
        }
        driverConnectionState = CONNECTION_TIMEOUT
    }

    /**
     * Does nothing for an inactive driver or before a driver marker exists. Otherwise it rebuilds
     * the active icon from the ETA and nearby text.
     */
    fun updateDriverIcon(etaMins: Int, @StringRes driverNearbyTextId: Int) {
        if (!driverInactive) {
            driverMarker?.let {
                activeDriverIcon = mapIconUtility.getActiveDriverIcon(context, etaMins, driverNearbyTextId)
                it.setIcon(activeDriverIcon)
            }
        }
    }

    /**
     * Update the active driver marker position & icon. While the map is contracted the camera centres on the driver,
     * otherwise it fits the markers.
     */
    fun updateMapContent(newDriverLatLng: LatLng, etaMins: Int, @StringRes driverNearbyTextId: Int) {
        // Only an existing driver marker is moved and re-iconed. A position update also clears
        // banners and marks the connection as fine.
        driverMarker?.let { marker ->
            marker.position = newDriverLatLng
            activeDriverIcon = mapIconUtility.getActiveDriverIcon(context, etaMins, driverNearbyTextId)
            marker.setIcon(activeDriverIcon)

            hideBanners()
            driverConnectionState = CONNECTION_FINE
        }

        if (isMapContracted) {
            val cameraUpdate = CameraUpdateFactory.newLatLng(newDriverLatLng)

            // While contracted, the recentring waits for the map's loaded callback instead of
            // animating immediately.
            googleMap?.setOnMapLoadedCallback {
                googleMap?.apply {
                    // Recentre camera on the updated driver lat/lng.
                    animateCamera(cameraUpdate)
                }
            }
        } else {
            fitBoundsToMarkers()
        }
    }

    /**
     * Only a visible marker is removed and forgotten; a hidden one stays referenced.
     */
    private fun removeDriverMarker() {
        driverMarker?.let {
            if (it.isVisible) {
                it.remove()
                driverMarker = null
            }
        }
    }

    private fun fitBoundsToMarkers() {
        // Nothing is fitted unless at least one of the driver and customer markers exists.
        // LatLngBounds.Builder.build() throws IllegalStateException when nothing was included,
        // e.g. after bindForCollection, which sets neither.
        if (driverMarker == null && customerMarker == null) return
        // For example, a driver at (51.50, -0.12) and a customer at (51.52, -0.10) give bounds
        // from south-west (51.50, -0.12) to north-east (51.52, -0.10). With only one marker, the
        // bounds shrink to that single point.
        val latLngBoundsBuilder = LatLngBounds.Builder()
        driverMarker?.let { latLngBoundsBuilder.include(it.position) }
        customerMarker?.let { latLngBoundsBuilder.include(it.position) }
        val latLngBounds = latLngBoundsBuilder.build()

        // With the countdown timer enabled, the left inset uses its own dimension; otherwise it
        // mirrors the right padding.
        val leftMapPadding = if (countdownTimerEnabled) leftPadding else rightPadding

        // Re-centre tracking markers based on updated driver lat/lng.
        googleMap?.setPadding(leftMapPadding, topPadding, rightPadding, bottomPadding)
        // The edge padding is 0 because setPadding above already insets the camera target area.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 0)
        googleMap?.animateCamera(cameraUpdate)
    }

    /**
     * Shows the banner for the current driver connection state; error banners are only shown while the map is expanded.
     */
    private fun refreshBanners() {
        // A value outside the three constants matches no branch and changes nothing.
        when (driverConnectionState) {
            CONNECTION_FINE -> hideBanners()
            CONNECTION_TIMEOUT -> showTimeoutBanner()
            CONNECTION_LOST -> showConnectivityBanner()
        }
    }

    /**
     * For example, lines ["1 Main St", "Flat 2"], city "Springfield" and postcode "AB1 2CD" give
     * "1 Main St, Flat 2, Springfield, AB1 2CD". Null or empty lines give "Springfield, AB1 2CD".
     */
    private fun formatAddress(addressInfo: AddressInfo): String {
        val lines = addressInfo.addressLines
        val addressDisplay = if (lines != null && lines.isNotEmpty()) {
            val articleTwo = TextUtils.join(", ", lines) + ", " + addressInfo.city
            articleTwo + ", " + addressInfo.postalCode
        } else {
            (addressInfo.city + ", " + addressInfo.postalCode)
        }

        return addressDisplay
    }

    @Suppress("RestrictedApi")
    private fun centerOnDriverMarker() {
        // Does nothing without a driver marker or a map.
        driverMarker?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLng(it.position)
            googleMap?.animateCamera(cameraUpdate)
        }
    }

    /**
     * Clears the container first, so at most one banner from these methods is shown at a time.
     */
    private fun showErrorBanner(@StringRes topText: Int, @StringRes bottomText: Int) {
        val mapBanner = MapBanner(context).apply {
            setErrorBanner(topText, bottomText)
        }
        bannerContainer.run {
            removeAllViews()
            addView(mapBanner)
        }
    }

    /**
     *  Moves the GoogleMap watermark into the logo container.
     */
    private fun moveGoogleWatermark() {
        // Moves the watermark found by its tag into googleLogoContainer. The cast assumes its
        // current parent is a RelativeLayout.
        rootView.findViewWithTag<View>("GoogleWatermark")?.let { googleWatermark ->
            (googleWatermark.parent as RelativeLayout).removeView(googleWatermark)
            googleLogoContainer.addView(googleWatermark)
        }
    }

    private fun notifyDeliveredBannerShown() {
        eventsListener.onStatusBarDeliveredBannerShown()
    }

    interface OnEventsListener {
        fun onStatusBarDeliveredBannerShown()
    }

    interface OnMapResizedListener {
        fun onHeightChanged(height: Int)
    }

    /**
     * As a fun interface, it lets callers assign clickListener with a lambda.
     */
    fun interface OnMapClickListener {
        fun onClick()
    }

    /**
     * The state and connection values are saved in the instance-state Bundle, so their numbers
     * must stay stable.
     */
    companion object {
        val TAG: String = "MapContentView"

        private const val CONTRACTED = 0
        private const val EXPANDED = 1

        private const val CONNECTION_FINE = 0
        private const val CONNECTION_TIMEOUT = 1
        private const val CONNECTION_LOST = 2

        /**
         * All six animators in contractMap and expandMap use this 800 ms duration.
         */
        private const val MAP_ANIMATION_DURATION = 800L

        private const val MAP_STATE_BUNDLE_KEY = "MAP_STATE_BUNDLE_KEY"
        private const val DRIVER_CONNECTION_STATE_BUNDLE_KEY = "DRIVER_CONNECTION_STATE_BUNDLE_KEY"
        private const val MAP_SHOULD_SCROLL_KEY = "MAP_SHOULD_SCROLL_KEY"
    }
}
