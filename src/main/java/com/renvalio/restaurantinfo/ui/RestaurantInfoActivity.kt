/*
 * Screen that loads a restaurant's details through RestaurantInfoViewModel and hands each result
 * to InfoBinder. InfoBinder calls back into the private RestaurantInfoView object to show, hide or
 * mark as loading each section: map, address, about text, opening times, alcohol licence and
 * hygiene rating. onCreate injects dependencies, sets the no-data state, registers observers and
 * only then asks the view model for data, choosing the query from the intent. Errors open a tagged
 * dialog whose primary button sends a retry event. Back first collapses an expanded map, and for
 * link launches it rebuilds the stack with the restaurant's menu.
 */
package com.renvalio.restaurantinfo.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.RestaurantInfoDispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.restaurantinfo.R
import com.renvalio.restaurantinfo.config.RestaurantInfoConfig
import com.renvalio.restaurantinfo.di.DaggerRestaurantInfoComponent
import com.renvalio.restaurantinfo.model.InfoQuery
import com.renvalio.restaurantinfo.network.model.HygieneResult
import com.renvalio.restaurantinfo.ui.adapter.OpeningTimesAdapter
import com.renvalio.restaurantinfo.ui.event.UiEvent
import com.renvalio.restaurantinfo.ui.util.MapConstraints
import com.renvalio.restaurantinfo.ui.viewbinder.InfoBinder
import com.renvalio.restaurantinfo.ui.viewbinder.RestaurantInfoView
import com.renvalio.restaurantinfo.viewmodel.RestaurantInfoViewModel
import com.renvalio.restaurantinfo.viewmodel.RestaurantInfoViewModelFactory
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.widget.RenvaLioDialogCallback
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Shows where a restaurant is, what it says about itself, its opening times per service type, its
 * alcohol licence and, where published, its food hygiene rating. Opened through
 * dispatcher://restaurantinfo with the seo name, and the restaurant id when the menu opens it.
 */
class RestaurantInfoActivity : AppCompatActivity(), RenvaLioDialogCallback {

    /**
     * All injected fields are filled by the component's inject call in onCreate, and reading any
     * of them earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: RestaurantInfoViewModelFactory

    @Inject
    internal lateinit var infoBinder: InfoBinder

    @Inject
    lateinit var iconographyFormatFactory: IconographyFormatFactory

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var restaurantInfoConfig: RestaurantInfoConfig

    @Inject
    lateinit var countryCode: CountryCode

    /**
     * The view model is created on first access, which happens after injection, so
     * viewModelFactory is set by then.
     */
    private val viewModel: RestaurantInfoViewModel by viewModels { viewModelFactory }

    /**
     * Lazy, so the adapter is built the first time onCreate hands it to the pager.
     */
    private val openingTimesAdapter by lazy { OpeningTimesAdapter(this) }

    /**
     * Read from the intent data on every access. A missing data URI or parameter yields an empty
     * string.
     */
    private val restaurantSeoName: String
        get() = intent.data?.getQueryParameter(RestaurantInfoDispatcher.QUERY_PARAM_RESTAURANT_SEO_NAME).orEmpty()

    /**
     * False when the intent carries no such extra.
     */
    private val isFromDeepLink: Boolean
        get() = intent.getBooleanExtra("Dispatcher.DeepLink", false)

    /**
     * Written only by setMapExpanded and read by onBackPressed and the map click listener to
     * choose the next state.
     */
    private var isMapExpanded = false

    private lateinit var rootView: View
    /**
     * Assigned only in showMapContent.
     */
    private lateinit var mapView: MapView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields are already set when
        // the superclass restores saved state and fragments.
        DaggerRestaurantInfoComponent.builder()
            .container(AppComponent.instance)
            .bindContext(this)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restaurant_info)
        rootView = findViewById(R.id.nestedScrollView)

        setSupportActionBar(findViewById<Toolbar>(R.id.restaurantInfoToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val pager = findViewById<ViewPager2>(R.id.openingTimesPager)
        pager.adapter = openingTimesAdapter

        // Puts every section into its initial state before any observed data arrives.
        infoBinder.bindNoData(restaurantInfoView)
        // Each emission sets the toolbar title, replaces the pager pages and rebinds every
        // section.
        viewModel.displayRestaurantData.observe(this) { displayRestaurant ->
            supportActionBar?.title = displayRestaurant.name
            openingTimesAdapter.setData(displayRestaurant.info.openingTimesByService)
            infoBinder.bindData(restaurantInfoView, displayRestaurant)
        }
        // Null values are ignored. DialogBuilder skips showing when a tagged dialog is already
        // present, so repeated errors do not stack dialogs.
        viewModel.errorMessageData.observe(this) { error ->
            error?.let { DialogBuilder(this, supportFragmentManager).showErrorDialog(it) }
        }
        // The hygiene data is observed only for countries the config enables. Otherwise the
        // container is hidden and hygieneResultData is never observed here.
        if (restaurantInfoConfig.isHygieneRatingAvailable(countryCode)) {
            viewModel.hygieneResultData.observe(this) { infoBinder.bindFsaData(restaurantInfoView, it) }
        } else {
            findViewById<View>(R.id.fsaContainer).isVisible = false
        }

        // The menu knows the restaurant id as well, so the hygiene rating needn't wait for the
        // manifest.
        val restaurantId = intent.data?.getQueryParameter(RestaurantInfoDispatcher.QUERY_PARAM_RESTAURANT_ID)
        crashLogger.logBreadcrumb("RestaurantInfoActivity", "info opened for $restaurantSeoName")
        // When the intent carries a restaurant id parameter the Menu query is used; otherwise
        // DeepLink carries only the seo name.
        viewModel.showInfo(
            if (restaurantId == null) {
                InfoQuery.DeepLink(restaurantSeoName)
            } else {
                InfoQuery.Menu(restaurantSeoName, restaurantId)
            }
        )
    }

    /**
     * The toolbar's up arrow goes through the same back handling as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onBackPressed() {
        // The branch order matters: an expanded map is collapsed first, even on a screen opened
        // from a link.
        when {
            isMapExpanded -> setMapExpanded(false)
            isFromDeepLink -> {
                // A screen opened from a link has nothing under it, so back rebuilds the stack
                // with the restaurant's menu.
                RestaurantInfoUpStackNavigator(this, restaurantSeoName).navigateUp()
                // Removes this screen after the rebuilt stack is started. If no launch intent
                // exists, nothing is started and the screen just closes.
                finish()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Only the error dialog's primary button triggers a retry, which uses the seo name read from
     * the intent.
     */
    override fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        if (fragmentTag == DialogBuilder.TAG_ERROR_DIALOG) {
            viewModel.dispatchUiEvent(UiEvent.RetryShowInfoEvent(restaurantSeoName))
        }
    }

    /**
     * Switches contentLocation between the expanded and collapsed constraint sets that
     * MapConstraints builds from rootView, and records the new state first so back and map taps
     * see it.
     */
    private fun setMapExpanded(expanded: Boolean) {
        isMapExpanded = expanded
        val constraints = if (expanded) {
            MapConstraints.getExpandedConstraints(rootView)
        } else {
            MapConstraints.getCollapsedConstraints(rootView)
        }
        val contentLocation = findViewById<ConstraintLayout>(R.id.contentLocation)
        // beginDelayedTransition must come before applyTo so the constraint change is animated
        // rather than applied instantly.
        TransitionManager.beginDelayedTransition(contentLocation)
        constraints.applyTo(contentLocation)
    }

    /**
     * Callbacks used by InfoBinder. Each looks up its views with findViewById at call time, so the
     * calls work only after setContentView.
     */
    private val restaurantInfoView = object : RestaurantInfoView {

        override fun showMapContent(latLong: LatLng, zoomLevel: Float) {
            val container = findViewById<CardView>(R.id.mapViewContainer)
            container.isVisible = true
            // Each call creates a new lite-mode MapView and adds it to the container.
            mapView = MapView(this@RestaurantInfoActivity, GoogleMapOptions().liteMode(true))
            container.addView(mapView)
            // The MapView must receive onCreate before getMapAsync. No saved map state is passed.
            mapView.onCreate(null)
            mapView.getMapAsync { map ->
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLong, zoomLevel))
                map.addMarker(MarkerOptions().position(latLong))
                // Tapping the map toggles between the expanded and collapsed layouts.
                map.setOnMapClickListener { setMapExpanded(!isMapExpanded) }
            }
        }

        override fun hideMapContent() {
            findViewById<CardView>(R.id.mapViewContainer).isVisible = false
        }

        override fun showLocationLoadingState() {
            findViewById<TextView>(R.id.addressLine1TextView).setText(R.string.restaurant_info_loading)
        }

        override fun setAddressLine1(address: String) {
            findViewById<TextView>(R.id.addressLine1TextView).text = address
        }

        override fun setAddressLine2(address: String) {
            findViewById<TextView>(R.id.addressLine2TextView).text = address
        }

        override fun showAboutRestaurant(aboutText: String) {
            findViewById<View>(R.id.aboutContainer).isVisible = true
            val about = findViewById<TextView>(R.id.aboutTextView)
            val readMore = findViewById<TextView>(R.id.aboutReadMoreTextView)
            about.text = aboutText
            // Read more is offered only when the whole text takes more lines than the collapsed
            // view shows.
            about.doOnLayout {
                // The full text is laid out at the view's real width, which is only known after
                // layout. For example, with maxLines 3 and text needing 5 lines at that width, 5 >
                // 3 shows Read more.
                val fullLayout = getFullTextStaticLayout(aboutText, about.width, about.paint)
                readMore.isVisible = fullLayout.lineCount > about.maxLines
            }
            // Tapping lifts the line limit, so the text shows in full and the link hides for good.
            readMore.setOnClickListener {
                about.maxLines = Int.MAX_VALUE
                readMore.isVisible = false
            }
        }

        override fun hideAboutRestaurant() {
            findViewById<View>(R.id.aboutContainer).isVisible = false
        }

        // The limit set here is the maxLines that the doOnLayout check in showAboutRestaurant
        // compares against.
        override fun applyCollapsedMaxLines(maxLines: Int) {
            findViewById<TextView>(R.id.aboutTextView).maxLines = maxLines
        }

        override fun showAboutLoadingState() {
            findViewById<TextView>(R.id.aboutTextView).setText(R.string.restaurant_info_loading)
        }

        override fun showOpeningTimes(serviceTypes: List<String>) {
            findViewById<View>(R.id.openingTimesContainer).isVisible = true
            // Real data replaces the loading placeholder with the pager.
            findViewById<OpeningTimesLayout>(R.id.openingTimesLoadingLayout).isVisible = false
            val pager = findViewById<ViewPager2>(R.id.openingTimesPager)
            pager.isVisible = true
            // One tab per service type; each opens that service's page of the week.
            val tabs = findViewById<LinearLayout>(R.id.openingTimesTabs)
            // Tabs are rebuilt from scratch so repeated binds do not duplicate them. A tab's
            // position is used directly as the pager page index, so serviceTypes must be in the
            // same order as the list given to the adapter.
            tabs.removeAllViews()
            serviceTypes.forEachIndexed { position, serviceType ->
                tabs.addView(TextView(this@RestaurantInfoActivity).apply {
                    text = serviceType
                    setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.grid_16), 0)
                    setOnClickListener { pager.currentItem = position }
                })
            }
        }

        override fun hideOpeningTimes() {
            findViewById<View>(R.id.openingTimesContainer).isVisible = false
        }

        override fun showOpeningTimesLoadingState() {
            val loadingLayout = findViewById<OpeningTimesLayout>(R.id.openingTimesLoadingLayout)
            loadingLayout.isVisible = true
            // One placeholder row per weekday name from the same weekdays array the real rows use.
            loadingLayout.createLoadingSchedule(resources.getStringArray(R.array.weekdays).toList())
        }

        override fun hideOpeningTimesLoadingState() {
            findViewById<OpeningTimesLayout>(R.id.openingTimesLoadingLayout).isVisible = false
        }

        override fun showAlcoholLicence(alcoholLicenseId: String) {
            findViewById<View>(R.id.alcoholLicenceContainer).isVisible = true
            findViewById<TextView>(R.id.alcoholLicenceTextView).text = alcoholLicenseId
        }

        override fun hideAlcoholLicence() {
            findViewById<View>(R.id.alcoholLicenceContainer).isVisible = false
        }

        override fun showAlcoholLicenceLoadingState() {
            findViewById<TextView>(R.id.alcoholLicenceTextView).setText(R.string.restaurant_info_loading)
        }

        override fun hideFsaLastInspectionDate() {
            findViewById<TextView>(R.id.fsaLastInspectionDateTextView).isVisible = false
        }

        override fun showFsaLastInspectionDate(formattedInspectionDate: String) {
            findViewById<TextView>(R.id.fsaLastInspectionDateTextView).apply {
                isVisible = true
                text = getString(R.string.fsa_last_inspection_date, formattedInspectionDate)
            }
        }

        override fun showFsaImageFromRating(text: String) {
            // Shows the rating as text with the image hidden; onFsaImageLoaded reverses this once
            // an image is in place.
            findViewById<ImageView>(R.id.fsaImageView).isVisible = false
            findViewById<TextView>(R.id.fsaRatingTextView).apply {
                isVisible = true
                this.text = text
            }
        }

        override fun showFsaImage(hygieneResult: HygieneResult, imageLoadingCallback: Callback) {
            // Picasso loads the image into fsaImageView and reports success or error through
            // imageLoadingCallback.
            picasso.load(hygieneResult.imageUrl).into(findViewById<ImageView>(R.id.fsaImageView), imageLoadingCallback)
        }

        override fun showFsaDefaultMoreInformation() {
            findViewById<TextView>(R.id.fsaMoreInformationTextView).apply {
                isVisible = true
                // Clears any listener set by an earlier showFsaMoreInformation, so the text no
                // longer opens a link.
                setOnClickListener(null)
            }
        }

        override fun showFsaMoreInformation(hygieneResult: HygieneResult) {
            findViewById<TextView>(R.id.fsaMoreInformationTextView).apply {
                isVisible = true
                setOnClickListener {
                    // Opens moreInfoUrl in whichever app handles ACTION_VIEW for that URI.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(hygieneResult.moreInfoUrl)))
                }
            }
        }

        override fun showFsaNoDataRestaurant() {
            findViewById<TextView>(R.id.fsaRatingTextView).apply {
                isVisible = true
                setText(R.string.fsa_no_data)
            }
        }

        override fun onFsaImageLoaded() {
            // The loaded image replaces the text rating.
            findViewById<ImageView>(R.id.fsaImageView).isVisible = true
            findViewById<TextView>(R.id.fsaRatingTextView).isVisible = false
        }

        override fun logFsaNonLoaded() {
            crashLogger.logBreadcrumb("RestaurantInfoActivity", "no usable hygiene rating for $restaurantSeoName")
        }

        override fun onFsaDataLoaded() {
            findViewById<ProgressBar>(R.id.fsaProgressBar).isVisible = false
        }
    }
}

/**
 * Lays out the whole text at viewWidth so its line count can be compared with a view's line limit.
 * Both branches use normal alignment, a spacing multiplier of 1, no extra spacing and no font
 * padding. The builder runs only on versions newer than M, and only that path sets the simple
 * break strategy.
 */
fun getFullTextStaticLayout(
        text: String,
        viewWidth: Int,
        paint: TextPaint
): StaticLayout {
    val layout: StaticLayout

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, viewWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0F, 1F)
                .setIncludePad(false)
                .setBreakStrategy(StaticLayout.BREAK_STRATEGY_SIMPLE)
                .build()
    } else {
        layout = StaticLayout(text, paint, viewWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false)
    }

    return layout
}
