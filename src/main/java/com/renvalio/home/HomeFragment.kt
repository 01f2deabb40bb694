/*
 * Runs the home feed screen. onCreate builds or reuses the HomeComponent, injects the fields and
 * initialises HomeViewModel with the activity and location tools. onViewCreated finds the views,
 * sets the list layout and starts observing. Each posting of the view model's data saves a typed
 * postcode, shows the shimmer, and launches an assembly job. That job first cancels and waits for
 * the previous one, then runs HomeContentAssembler on the io context and swaps in a new adapter.
 * onResume asks the view model to relocate or refresh, and the resulting post drives that same
 * path. Subclasses can supply another layout and views through the protected setters.
 */
package com.renvalio.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ViewFlipper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.di.AppComponent
import com.renvalio.experiment.fullstack.HomeValreNiaFeature
import com.renvalio.experiment.fullstack.LocateMeFeature
import com.renvalio.home.di.DaggerHomeComponent
import com.renvalio.home.di.HomeComponent
import com.renvalio.home.valrenia.view.ValreNiaDialogFragment
import com.renvalio.jubako.Jubako
import com.renvalio.location.UserLocation
import com.renvalio.location.di.ComponentFor
import com.renvalio.location.geo.DefaultLocationPermissionTool
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager
import com.renvalio.logging.CrashLogger
import com.renvalio.offers.featureflags.HomePromotion1Feature
import com.renvalio.offers.featureflags.HomePromotion2Feature
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import com.renvalio.utilities.system.SystemPromptLauncher
import com.renvalio.widget.ShimmerLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The home feed under HomeActivity's drawer: a shimmer while the rows are assembled, then the rows
 * that HomeContentAssembler builds for the user's location. The feed is assembled again whenever
 * the view model posts a new location or a change of login state.
 */
open class HomeFragment : Fragment() {

    @Inject
    internal lateinit var contentAssembler: HomeContentAssembler

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var locateMeFeature: LocateMeFeature

    @Inject
    lateinit var valreNiaFeature: HomeValreNiaFeature

    @Inject
    lateinit var safeGoogleApiClient: SafeGoogleApiClient

    @Inject
    lateinit var geoLocationPermissionTool: DefaultLocationPermissionTool

    @Inject
    lateinit var systemPromptLauncher: SystemPromptLauncher

    @Inject
    lateinit var homeViewModelFactory: HomeViewModel.Factory

    @Inject
    lateinit var lastEnteredLocationManager: LastEnteredLocationManager

    @Inject
    lateinit var preferences: RenvaLioPreferences

    @Inject
    lateinit var experimentManager: ExperimentManager

    @Inject
    lateinit var coroutineContexts: CoroutineContexts

    @Inject
    lateinit var promotion1FeatureFlag: HomePromotion1Feature

    @Inject
    lateinit var promotion2FeatureFlag: HomePromotion2Feature

    private var component: HomeComponent? = null

    /**
     * The running assembly. Each new location replaces it, and the new job cancels and joins this
     * one first, so the next assembly starts only after the previous one has ended.
     */
    private var assemblyJob: Job? = null

    private lateinit var viewModel: HomeViewModel

    /**
     * These views are set in onViewCreated, either directly or by a subclass through the setters
     * below; reading them before then throws.
     */
    private lateinit var homeView: View
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var shimmerViewContainer: ShimmerLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var promotion1LoadingViewStub: ViewStub
    private lateinit var promotion2LoadingViewStub: ViewStub

    /**
     * Built on the first call and cached in component. requireActivity throws if the fragment
     * isn't attached, so this works only from onCreate onward.
     */
    protected fun getComponent(): HomeComponent =
        component ?: DaggerHomeComponent.builder()
            .appComponent(AppComponent.instance)
            .activity(requireActivity())
            .fragment(this)
            .componentFor(ComponentFor.FRAGMENT)
            .build()
            .also { component = it }

    /**
     * A subclass can inflate another layout, but it must still contain every id looked up in
     * onViewCreated and setNotchInset, since a missing view fails when it is assigned.
     */
    @LayoutRes
    open fun getLayoutResId() = R.layout.fragment_home

    protected fun setHomeView(view: View) {
        homeView = view
    }

    protected fun setViewFlipper(viewFlipper: ViewFlipper) {
        this.viewFlipper = viewFlipper
    }

    protected fun setShimmerViewContainer(shimmerLayout: ShimmerLayout) {
        shimmerViewContainer = shimmerLayout
    }

    protected fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    protected fun setPromotion1LoadingViewStub(viewStub: ViewStub) {
        promotion1LoadingViewStub = viewStub
    }

    protected fun setPromotion2LoadingViewStub(viewStub: ViewStub) {
        promotion2LoadingViewStub = viewStub
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
        // The factory comes from injection, so inject must run first.
        viewModel = ViewModelProvider(this, homeViewModelFactory).get(HomeViewModel::class.java)
        viewModel.init(
            requireActivity() as AppCompatActivity,
            safeGoogleApiClient,
            geoLocationPermissionTool,
            systemPromptLauncher
        )
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHomeView(view.findViewById<View>(R.id.homeCoordinatorContainer))
        setViewFlipper(view.findViewById<ViewFlipper>(R.id.viewFlipper))
        setShimmerViewContainer(view.findViewById<ShimmerLayout>(R.id.shimmerViewContainer))
        setRecyclerView(view.findViewById<RecyclerView>(R.id.recyclerView))
        setPromotion1LoadingViewStub(view.findViewById<ViewStub>(R.id.promotionCard1LoadingStub))
        setPromotion2LoadingViewStub(view.findViewById<ViewStub>(R.id.promotionCard2LoadingStub))
        // The layout manager is in place before observeJubako can set any adapter.
        setupRecyclerViewLayoutManager()
        observeJubako()
        setNotchInset(view)
    }

    override fun onResume() {
        super.onResume()
        // A location the user found with "locate me" is looked up again; otherwise the last
        // search is used.
        if (locateMeFeature.isFeatureEnabled && viewModel.lastLocation is UserLocation.GooglePlacesLocation) {
            viewModel.getLocation()
        } else {
            viewModel.refresh()
        }
        if (valreNiaFeature.isFeatureEnabled) {
            // onResume runs on every return to the screen, so the old observer is removed first;
            // otherwise each resume would add one more.
            viewModel.navigationEvents.removeObservers(viewLifecycleOwner)
            viewModel.getMostRecentCompletedOrder()
            viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
                (event?.getContentIfNotHandled() as? ShowValreNiaDialog)?.let {
                    // Only ShowValreNiaDialog events open the dialog; a null event or any other
                    // type is ignored.
                    ValreNiaDialogFragment.newInstance(it).show(childFragmentManager, ValreNiaDialogFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are passed on; the result data is dropped.
        viewModel.handleActivityResult(requestCode, resultCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is passed on; the permissions and grant results aren't.
        viewModel.handlePermissionsResult(requestCode)
    }

    /**
     * Called by HomeActivity after a login or logout: the feed is assembled again for the new state.
     */
    fun refreshContentForAuthenticationChangedState() {
        viewModel.refresh()
    }

    protected fun setupRecyclerViewLayoutManager() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Waits for the experiments, which the row features read, then assembles the feed for every
     * location the view model posts.
     */
    protected fun observeJubako() {
        // Launched in the view's lifecycle scope, so the wait and the observer end with the view.
        viewLifecycleOwner.lifecycleScope.launch(coroutineContexts.ui) {
            // first() suspends until the flow emits once and then stops collecting. Until that
            // emission no observer is registered, and no feed is assembled.
            experimentManager.getInitialisation().first()
            viewModel.data.observe(viewLifecycleOwner) { viewData ->
                if (viewData.loginStateChanged) {
                    viewModel.updateLoginState()
                }
                // A missing location still assembles a feed, for Unknown.
                val location = viewData.location ?: UserLocation.Unknown
                // Only a postcode is saved for the location box; other location kinds aren't.
                if (location is UserLocation.PostCode) {
                    lastEnteredLocationManager.save(location.postCode)
                }
                showLoading()
                // Captured before assemblyJob is replaced, so that the new job can wait for the
                // old one.
                val previousJob = assemblyJob
                assemblyJob = viewLifecycleOwner.lifecycleScope.launch(coroutineContexts.ui) {
                    // The wait lasts until the previous assembly has unwound. A cancelled job
                    // rethrows below and never reaches showContent, so it can't overwrite this
                    // one's result.
                    previousJob?.cancelAndJoin()
                    contentAssembler.location = location
                    val data = try {
                        withContext(coroutineContexts.io) { contentAssembler.assemble() }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        crashLogger.logHandledException(e)
                        null
                    }
                    showContent(data)
                }
            }
        }
    }

    /**
     * Pads the app bar below a display cutout or the status bar.
     */
    protected open fun setNotchInset(view: View) {
        val appBarLayout: AppBarLayout = view.findViewById(R.id.appBarLayout)
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { appBar, insets ->
            appBar.setPadding(appBar.paddingLeft, insets.systemWindowInsetTop, appBar.paddingRight, appBar.paddingBottom)
            // The insets are returned unconsumed, so the app bar's children still receive them.
            insets
        }
    }

    /**
     * The promotion placeholders show only while their cached flag says a promotion card will come.
     */
    private fun showLoading() {
        if (promotion1FeatureFlag.cachedIsFeatureEnabled) {
            promotion1LoadingViewStub.visibility = View.VISIBLE
        }
        if (promotion2FeatureFlag.cachedIsFeatureEnabled) {
            promotion2LoadingViewStub.visibility = View.VISIBLE
        }
        shimmerViewContainer.startShimmerAnimation()
        // The flipper switches by child index, so the shimmer must be a direct child; indexOfChild
        // gives -1 otherwise.
        viewFlipper.displayedChild = viewFlipper.indexOfChild(shimmerViewContainer)
    }

    private fun showContent(data: Jubako.Data?) {
        shimmerViewContainer.stopShimmerAnimation()
        if (data != null) {
            // Each assembly gets a new adapter. Null data keeps the previous adapter in place.
            recyclerView.adapter = HomeContentAdapter(viewLifecycleOwner, data, R.drawable.home_first_row_background)
        }
        viewFlipper.displayedChild = viewFlipper.indexOfChild(recyclerView)
    }

    companion object {
        const val TAG = "HomeFragment"
    }
}
