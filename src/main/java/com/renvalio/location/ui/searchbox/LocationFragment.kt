/*
 * Hosts a LocationInputView and connects its user events to a LocationViewModel, whose LiveData
 * results drive navigation to the restaurant results screen, binding of geolocation results, and
 * opening of the address search screen. onInflate may choose the layout before onCreateView runs,
 * and onCreate injects dependencies before anything touches the view model, because its factory is
 * a lateinit injected field. The input view and its data binder are lazily bound to the current
 * view, and onDestroyView replaces both lazies so that a recreated view gets fresh instances.
 * Touches on the input open one of several address screens, depending on feature flags.
 */
package com.renvalio.location.ui.searchbox

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.di.HasComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.Dispatcher.Serp.Args.LatLong
import com.renvalio.dispatcher.Dispatcher.Serp.SortAndFiltersArgs
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.error.Boom
import com.renvalio.experiment.fullstack.LocationSelectionFeature
import com.renvalio.location.R
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.di.ComponentFor
import com.renvalio.location.di.DaggerLocationComponent
import com.renvalio.location.di.LocationComponent
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler
import com.renvalio.location.geo.DefaultLocationPermissionTool
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity
import com.renvalio.location.ui.autocomplete.SelectLocationActivity
import com.renvalio.location.ui.locationsearch.LocationSearchActivity
import com.renvalio.location.util.SuggestionSourceChecker
import com.renvalio.location.widget.input.LocationInputView
import com.renvalio.location.widget.input.OnLocationInputViewListenerAdapter
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration
import com.renvalio.utilities.system.SystemPromptLauncher
import javax.inject.Inject

/**
 * The drawer button handler casts the host activity to DrawerLayoutOpener, so any host that shows
 * that button must implement it.
 */
open class LocationFragment : Fragment() {

    @Inject
    internal lateinit var boom: Boom

    @Inject
    internal lateinit var inputConfig: LocationInputConfiguration

    @Inject
    internal lateinit var systemPromptLauncher: SystemPromptLauncher

    @Inject
    internal lateinit var serpDispatcher: SerpDispatcher

    @Inject
    internal lateinit var appSettingsDispatcher: Dispatcher.AppSettings

    @Inject
    internal lateinit var eventLogger: EventLogger

    @Inject
    internal lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    internal lateinit var suggestionSourceChecker: SuggestionSourceChecker

    @Inject
    internal lateinit var locationSelectionFeature: LocationSelectionFeature

    @Inject
    internal lateinit var locationSearchAddressFeatureHandler: LocationSearchAddressFeatureHandler

    @Inject
    internal lateinit var viewModelFactory: LocationViewModelFactory

    @Inject
    internal lateinit var environment: Environment

    @Inject
    internal lateinit var geoLocatorPermissionTool: DefaultLocationPermissionTool

    /**
     * Defaults to the slim layout and is changed only by onInflate, which runs when the fragment
     * is declared in an XML layout.
     */
    private var layoutResId: Int = R.layout.fragment_location

    /**
     * This is a var so onDestroyView can swap in a new lazy. The root of the inflated layout must
     * be a LocationInputView, or the first access throws a ClassCastException.
     */
    private var inputViewLazy = newInputViewLazy()

    /**
     * Created on first access and scoped to this fragment, which must happen after injection has
     * set viewModelFactory.
     */
    private val viewModelLazy = lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(LocationViewModel::class.java)
    }

    private var inputBinderLazy = newInputBinderLazy()

    private fun newInputViewLazy() = lazy { view as LocationInputView }

    /**
     * The binder captures the inputView current at creation time, which is why it is rebuilt
     * together with the view lazy.
     */
    private fun newInputBinderLazy() = lazy {
        InputViewDataBinder(requireFragmentManager(),
            boom,
            inputView,
            viewModel,
            appSettingsDispatcher)
    }

    private val inputView: LocationInputView get() = inputViewLazy.value
    private val inputBinder: InputViewDataBinder get() = inputBinderLazy.value
    private val viewModel: LocationViewModel by viewModelLazy
    /**
     * Stays null until injectDependencies builds it, unless setDiComponent supplied one first, in
     * which case the Dagger build is skipped.
     */
    private var diComponent: LocationComponent? = null

    private val inputViewListener = object : OnLocationInputViewListenerAdapter() {

        override fun onTextChanged(text: String) {
            viewModel.onSearchInputChanged(text)
        }

        override fun onSearchButtonClick(view: View) {
            viewModel.onSearchButtonClicked(inputView.validate())
        }

        // The order matters: the address-search flag wins over the location-selection flag, and
        // the chooser fallback is skipped for a postcode source. In every branch the view model is
        // still told about the touch.
        override fun onInputViewTouch(view: View?) {
            if (locationSearchAddressFeatureHandler.featureEnabled) {
                goToAddressSuggestionsScreen()
            } else if (locationSelectionFeature.isFeatureEnabled) {
                val selectLocationIntent = Intent(context, SelectLocationActivity::class.java)
                startActivityForResult(selectLocationIntent, ChooseAddressActivity.CHOOSE_ADDRESS_ACTIVITY_REQUEST_CODE)
            } else {
                if (!suggestionSourceChecker.isPostcode()) {
                    val chooseAddressIntent = Intent(context, ChooseAddressActivity::class.java)
                    startActivityForResult(chooseAddressIntent, ChooseAddressActivity.CHOOSE_ADDRESS_ACTIVITY_REQUEST_CODE)
                }
            }
            viewModel.onInputViewTouch()
        }

        override fun onOpenDrawerButtonClicked(view: View) {
            (activity as DrawerLayoutOpener).openDrawer()
        }

        override fun onGeoLocateButtonClick(view: View) {
            viewModel.onGeoLookupButtonClicked()
        }
    }

    /**
     * Focus is cleared before the view model is notified. Only the request and result codes are
     * passed on, and the returned Intent is not read here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        locationSearchAddressFeatureHandler.clearFocusOnInputView(inputView)
        viewModel.onActivityResult(requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    /**
     * A missing slimLayout attribute reads as true, so only an explicit false selects
     * fragment_location_fat.
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        (context.obtainStyledAttributes(attrs,
            R.styleable.LocationInputView) as TypedArray?)?.let {
            val slimLayout = it.getBoolean(R.styleable.LocationInputView_slimLayout, true)
            layoutResId = if (slimLayout) {
                R.layout.fragment_location
            } else {
                R.layout.fragment_location_fat
            }

            // Returns the TypedArray to the system pool. It must not be read after this call.
            it.recycle()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        viewModel.onRequestPermissionsResult(requestCode)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when control comes back from any address activity
        // started by this fragment.
        viewModel.restoreLastEnteredLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInputView()
    }

    /**
     * Sets the LocationComponent manually for test
     */
    @VisibleForTesting
    fun setDiComponent(component: LocationComponent) {
        diComponent = component
    }

    /**
     * Runs on each new view, since onDestroyView discards the old input view lazy.
     */
    private fun initInputView() {
        inputView.initialize(inputConfig, locationSearchAddressFeatureHandler)
        inputView.setOnLocationInputViewListener(inputViewListener)
        // The feature handler keeps the input view as its validator, which matters because
        // onSearchButtonClick passes inputView.validate() to the view model.
        locationSearchAddressFeatureHandler.setInputViewValidator(inputView)
    }

    /**
     * Observers are registered once in onCreate with the fragment as lifecycle owner, not the view
     * lifecycle. The geolocation observer uses inputBinder, so it relies on a view existing
     * whenever a value is delivered.
     */
    private fun observeViewModel() {
        viewModel.init(requireActivity(), geoLocatorPermissionTool, systemPromptLauncher)
        // A null postcode becomes an empty string. The SERP title comes from the feature handler,
        // which is given the result's city.
        viewModel.navigateToSerpLiveData.observe(this, Observer { result ->
            serpDispatcher.goToRestaurantResultsScreen(requireActivity(),
                LatLong(
                    result.latitude,
                    result.longitude,
                    result.postcode ?: "",
                    locationSearchAddressFeatureHandler.getTitleParamForSerpDispatcher(result.city),
                    SortAndFiltersArgs(result.inputExtra)
                )
            )
        })
        viewModel.locateMeLiveData.observe(this, Observer { result ->
            inputBinder.bind(result, locationSearchAddressFeatureHandler.featureEnabled)
        })
        // The payload is wrapped in a single event, and only non-null content opens the address
        // search screen with that text.
        viewModel.navigateToAddressSuggestions.observe(this,
            Observer { singleLiveEvent -> singleLiveEvent.getContentIfNotHandled()?.let { goToAddressSuggestionsScreen(it) } })
    }

    /**
     * The host Application must implement RecentSearchManagerProvider, and the application context
     * must implement HasComponent<AppComponent>, or these casts throw.
     */
    private fun injectDependencies() {
        if (diComponent == null) {
            val recentSearchManagerProvider =
                requireActivity().application as RecentSearchManagerProvider
            diComponent = DaggerLocationComponent.builder()
                .componentFor(ComponentFor.FRAGMENT)
                .fragment(this)
                .activity(activity)
                .resources(resources)
                .recentSearchManager(recentSearchManagerProvider.recentSearchManager)
                .appComponent((requireContext().applicationContext as HasComponent<AppComponent>).component)
                .build()
        }
        // Non-null here because either the test setter or the branch above has assigned it.
        diComponent!!.inject(this)
    }

    /**
     * With the default null address, the search activity is started with a null "address" extra.
     */
    internal fun goToAddressSuggestionsScreen(address: String? = null) {
        val locationSearchIntent = Intent(context, LocationSearchActivity::class.java)
        locationSearchIntent.putExtra("address", address)
        startActivityForResult(locationSearchIntent, LocationSearchActivity.LOCATION_SEARCH_ACTIVITY_REQUEST_CODE);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // New lazies make the next view and binder resolve against the new view, instead of
        // keeping references to the destroyed one.
        inputViewLazy = newInputViewLazy()
        inputBinderLazy = newInputBinderLazy()
    }

    interface DrawerLayoutOpener {
        fun openDrawer()
    }
}
