/*
 * Shows a refine screen where cuisine filters are laid out as wrapping items and a button shows
 * the current restaurant count. onCreateView injects dependencies, binds views, uses the layout's
 * toolbar as the action bar if there is one, builds the adapter and then starts observing. That
 * order means the injected factory and the adapter exist before any LiveData callback fires. The
 * fragment and its adapter use a SerpViewModel scoped to the hosting activity, so filter changes
 * made here reach the activity's other screens. The home arrow and the restaurants button both
 * leave through the activity's back handling.
 */
package com.renvalio.serp.cuisinesfilters.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.adapter.CuisineFilterListAdapter
import com.renvalio.serp.featureflags.FsaFilterFeature
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.ResetCuisinesFilters
import com.renvalio.serp.screen.viewmodel.FiltersResult
import com.renvalio.serp.screen.viewmodel.Result
import com.renvalio.serp.screen.viewmodel.SerpResult
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.ViewModelFactory
import com.transitionseverywhere.ChangeText
import com.transitionseverywhere.TransitionManager
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class RefineFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var fsaFilterFeature: FsaFilterFeature

    // Shared with the hosting activity
    private val serpViewModel: SerpViewModel by viewModels({ activity as FragmentActivity }) { viewModelFactory }
    private lateinit var cuisineFilterListAdapter: CuisineFilterListAdapter
    private lateinit var recyclerViewCuisines: RecyclerView
    private lateinit var screenTitle: String
    /**
     * Derived from toolbar, so it reads true until initViews has run. Layouts without a toolbar
     * view get no action bar or options menu, and the value is also passed to the adapter.
     */
    private val hasNoToolbar: Boolean
        get() = toolbar == null
    private var toolbar: Toolbar? = null
    private var viewRestaurantsButton: Button? = null
    private var viewRestaurantsFrameLayout: FrameLayout? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as SearchResultsActivity).featureComponent!!.inject(this)

        // The injection above must run first, because serpViewModel is built lazily from
        // viewModelFactory and setupAdapter passes imageLoader and fsaFilterFeature.
        val view = inflater.inflate(R.layout.fragment_serp_refine, container, false)
        // Must come before the hasNoToolbar check and setupAdapter, since both read toolbar, which
        // stays null until findViewById runs.
        initViews(view)

        screenTitle = view.resources.getString(R.string.refine_screen_title)

        if (!hasNoToolbar) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)

            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.title = screenTitle
            actionBar?.setDisplayHomeAsUpEnabled(true)
            // A resource id of 0 keeps the theme's default up indicator instead of a custom
            // drawable.
            actionBar?.setHomeAsUpIndicator(0)

            // Only toolbar layouts opt into the options menu, so onPrepareOptionsMenu and
            // onOptionsItemSelected run only in that case.
            setHasOptionsMenu(true)
        }

        setupAdapter()

        observeViewModel()

        return view
    }

    private fun initViews(view: View) {
        recyclerViewCuisines = view.findViewById(R.id.serp_refine_list_cuisines)
        toolbar = view.findViewById(R.id.toolbar)
        viewRestaurantsButton = view.findViewById(R.id.serp_refine_view_restaurants_button)
        viewRestaurantsFrameLayout = view.findViewById(R.id.serp_refine_view_restaurants_frame_layout)
        viewRestaurantsButton?.setOnClickListener { dispatchBackButtonClick() }
    }

    /**
     * Row direction with wrapping places cuisine items left to right and starts a new line when a
     * row fills, with every item aligned to the start.
     */
    private fun createLayoutManager(): FlexboxLayoutManager {
        val layoutManager = FlexboxLayoutManager(activity)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.FLEX_START
        return layoutManager
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when it is recreated. A null value is ignored and leaves the previous list
        // and visibility in place.
        serpViewModel.filtersResult.observe(
            viewLifecycleOwner, Observer { filtersResult: FiltersResult? ->
                if (filtersResult != null) {
                    cuisineFilterListAdapter.setCuisineTypes(filtersResult.displayCuisineTypes)

                    // An empty list is hidden with GONE, so it takes no space instead of leaving a
                    // blank area.
                    if (filtersResult.displayCuisineTypes.isNotEmpty()) {
                        recyclerViewCuisines.visibility = View.VISIBLE
                    } else {
                        recyclerViewCuisines.visibility = View.GONE
                    }

                }
            }
        )

        // The button is optional in the layout; without it the restaurant count is never observed.
        if (viewRestaurantsButton != null) {
            serpViewModel.restaurantsResult.observe(
                    viewLifecycleOwner, Observer { restaurantsResult: Result<SerpResult>? ->
                if (restaurantsResult != null && restaurantsResult.status == Result.Status.SUCCESS) {
                    val transition = ChangeText()
                            .setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN)
                            .addTarget(viewRestaurantsButton)

                    // Started before the text is set so ChangeText fades the old label out and the
                    // new one in. This step expects the frame layout to be present whenever the
                    // button is.
                    TransitionManager.beginDelayedTransition(viewRestaurantsFrameLayout!!, transition)

                    // With 12 restaurants, 12 selects the plural form and is passed again as the
                    // format argument, so the label shows the number itself.
                    val restaurantsCount = restaurantsResult.data!!.displayRestaurants.size
                    val viewRestaurantsText = resources.getQuantityString(
                            R.plurals.refine_screen_view_restaurants_button_title,
                            restaurantsCount,
                            restaurantsCount
                    )
                    viewRestaurantsButton?.text = viewRestaurantsText
                }
            })
        }
    }
    private fun setupAdapter() {
        cuisineFilterListAdapter = CuisineFilterListAdapter(
            serpViewModel,
            resources,
            this,
            hasNoToolbar,
            imageLoader,
            fsaFilterFeature
        )
        recyclerViewCuisines.adapter = cuisineFilterListAdapter
        recyclerViewCuisines.layoutManager = createLayoutManager()
        recyclerViewCuisines.setBackgroundResource(R.color.background_secondary)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                dispatchBackButtonClick()
                return true
            }

            // Dispatches the reset event but does not return true, so the result comes from the
            // superclass handler.
            R.id.menu_apply_filters -> {
                serpViewModel.dispatchUiEvent(ResetCuisinesFilters)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the base group and shows the refine group, so the shared menu shows only this
        // screen's items.
        menu.setGroupVisible(R.id.menu_serp_group_base, false)
        menu.setGroupVisible(R.id.menu_serp_group_refine, true)

        setResetMenuItem(menu, R.string.title_menu_reset)
    }

    private fun setResetMenuItem(
        menu: Menu,
        @StringRes titleId: Int
    ) {
        // Turns the apply item into the reset action by giving it the passed title and icon id 0;
        // clicks on it are handled in onOptionsItemSelected as ResetCuisinesFilters.
        val resetItem = menu.findItem(R.id.menu_apply_filters)
        resetItem.setTitle(titleId)
        resetItem.setIcon(0)
    }

    /**
     * Used by the restaurants button and the home arrow. When the fragment is detached, activity
     * is null and nothing happens.
     */
    fun dispatchBackButtonClick() {
        activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = RefineFragment()
    }
}
