/*
 * Shows the refine screen's list of global filter rows and keeps their tick marks in step with the
 * shared SerpViewModel. Each row LinearLayout is tagged with a GlobalFilter value. A tap sends
 * GlobalFilterChanged with the toggled state, and the view model's filtersResult then redraws
 * every tick from the selected set. restaurantsResult updates the count on the "view restaurants"
 * button and, behind a feature check, the good-hygiene row. Setup order matters: injection runs
 * before the view model lookup, and tagging runs before listeners or observers that read the tags.
 */
package com.renvalio.serp.otherfilters.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.serp.R
import com.renvalio.serp.featureflags.FsaFilterFeature
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import com.renvalio.serp.screen.viewmodel.Result
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.ViewModelFactory
import com.transitionseverywhere.ChangeText
import com.transitionseverywhere.TransitionManager
import javax.inject.Inject

class GlobalFiltersFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var fsaFilterFeature: FsaFilterFeature

    /**
     * Rows in this list get click listeners. Each row is expected to hold the tick icon as child 0
     * and the name TextView as child 1.
     */
    private lateinit var globalFiltersLayouts: List<LinearLayout>
    /**
     * The two fonts are applied to unselected and selected filter names; loadFonts fills them
     * before any observer can trigger a tick update.
     */
    private lateinit var fontPrimaryLight: Typeface
    private lateinit var fontPrimaryMedium: Typeface
    /**
     * Obtained with the activity as scope, so this fragment shares one instance with anything else
     * fetching SerpViewModel from the same activity.
     */
    private lateinit var serpViewModel: SerpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_global_filters, container, false)


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        globalFiltersLayouts = listOf(requireView().findViewById(R.id.globalFilterCollection), requireView().findViewById(R.id.globalFilterDelivery),
                requireView().findViewById(R.id.globalFilterFreeDelivery), requireView().findViewById(R.id.globalFilterFivePlusStars),
                requireView().findViewById(R.id.globalFilterWithDiscounts), requireView().findViewById(R.id.globalFilterOpenNow),
                requireView().findViewById(R.id.globalFilterDeliveryMenuLog), requireView().findViewById(R.id.globalFilterDeliveryRestaurant),
                requireView().findViewById(R.id.globalFilterGoodHygieneRestaurant))
        (activity as SearchResultsActivity).featureComponent!!.inject(this)
        // viewModelFactory is lateinit and only set by the inject call just above, so the lookup
        // cannot move before it.
        this.serpViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SerpViewModel::class.java)

        loadFonts()
        setUpToolbar()
        // Tags must be set before listeners and observers run, because both the click handler and
        // updateFilterViews locate rows by their GlobalFilter tag.
        tagFilterLayouts()
        showDeliveryBannerLayouts()
        setUpFilterClickListeners()
        observeViewModel()
        // The button does not apply anything itself; it simply leaves the screen via back.
        requireView().findViewById<Button>(R.id.serp_refine_view_restaurants_button).setOnClickListener { activity?.onBackPressed() }
    }

    private fun loadFonts() {
        fontPrimaryLight = ResourcesCompat.getFont(requireActivity(), R.font.just_eat_basis_regular)!!
        fontPrimaryMedium = ResourcesCompat.getFont(requireActivity(), R.font.just_eat_basis_bold)!!
    }

    private fun observeViewModel() {
        // A null result, or one with null globalFilters, is ignored by onGlobalFiltersChanged.
        serpViewModel.filtersResult.observe(viewLifecycleOwner, Observer {
            onGlobalFiltersChanged(it?.globalFilters)
        })

        serpViewModel.restaurantsResult.observe(viewLifecycleOwner, Observer {
            // Only SUCCESS is handled, so on other statuses the button text and hygiene row keep
            // their last values.
            when {
                it?.status == Result.Status.SUCCESS -> {
                    it.data!!.let { data ->
                        updateViewRestaurantsButton(data.displayRestaurants)
                        // With the feature off, the good-hygiene row keeps whatever visibility the
                        // layout gave it.
                        if (fsaFilterFeature.isFeatureEnabled) updateGoodHygieneVisibility(data.displayRestaurants)
                    }
                }
            }
        })
    }

    /**
     * The tag cast relies on tagFilterLayouts having tagged every row in globalFiltersLayouts.
     */
    private fun dispatchGlobalFilterChanged(view: View, newTickState: Boolean) {
        val filterType = view.tag as GlobalFilter
        serpViewModel.dispatchUiEvent(GlobalFilterChanged(newTickState, filterType))
    }

    /**
     * A tap does not change the tick directly. The new state is the inverse of the current icon
     * visibility, and the tick only changes when the view model emits new filters.
     */
    private fun setUpFilterClickListeners() {
        for(filtersLayout in globalFiltersLayouts) {
            filtersLayout.setOnClickListener {
                val iconImageView = (it as ViewGroup).getChildAt(0)
                val tickVisible = iconImageView.visibility == View.VISIBLE
                dispatchGlobalFilterChanged(it, !tickVisible)
            }
        }
    }

    /**
     * The two delivery rows are only ever made visible here; with the flag off they stay as the
     * layout defines them.
     */
    private fun showDeliveryBannerLayouts() {
        if(featureFlagManager.isFlagEnabled(Flag.BRANDED_DELIVERY_BANNER)) {
            requireView().findViewById<LinearLayout>(R.id.globalFilterDeliveryMenuLog).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.globalFilterDeliveryRestaurant).visibility = View.VISIBLE
        }
    }

    private fun tagFilterLayouts() {
        requireView().findViewById<LinearLayout>(R.id.globalFilterCollection).tag = GlobalFilter.COLLECTION
        requireView().findViewById<LinearLayout>(R.id.globalFilterDelivery).tag = GlobalFilter.DELIVERY
        requireView().findViewById<LinearLayout>(R.id.globalFilterFreeDelivery).tag = GlobalFilter.FREE_DELIVERY
        requireView().findViewById<LinearLayout>(R.id.globalFilterFivePlusStars).tag = GlobalFilter.FIVE_STAR
        requireView().findViewById<LinearLayout>(R.id.globalFilterWithDiscounts).tag = GlobalFilter.WITH_DISCOUNTS
        requireView().findViewById<LinearLayout>(R.id.globalFilterOpenNow).tag = GlobalFilter.OPEN_NOW
        requireView().findViewById<LinearLayout>(R.id.globalFilterDeliveryMenuLog).tag = GlobalFilter.DELIVERY_MENULOG
        requireView().findViewById<LinearLayout>(R.id.globalFilterDeliveryRestaurant).tag = GlobalFilter.DELIVERY_RESTAURANT
        requireView().findViewById<LinearLayout>(R.id.globalFilterGoodHygieneRestaurant).tag = GlobalFilter.GOOD_HYGIENE
    }

    private fun updateGoodHygieneVisibility(displayRestaurants: List<DisplayRestaurant>) {
        // The checker returns a View visibility constant that is applied as is.
        requireView().findViewById<LinearLayout>(R.id.globalFilterGoodHygieneRestaurant).visibility = GoodHygieneFilterVisibilityChecker.checkGoodHygieneFilterVisibility(displayRestaurants)
    }

    private fun updateViewRestaurantsButton(restaurants: List<DisplayRestaurant>) {
        // The transition must begin before the text is set so ChangeText can capture the old text,
        // fade it out, and fade the new one in.
        TransitionManager.beginDelayedTransition(requireView().findViewById<FrameLayout>(R.id.serp_refine_view_restaurants_frame_layout), ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN).addTarget(requireView().findViewById<Button>(R.id.serp_refine_view_restaurants_button)))

        // The count is passed both as plural quantity and as format argument. For example, 3
        // restaurants selects the locale's plural form for 3 and inserts 3 into it.
        val restaurantsNumberString = resources.getQuantityString(R.plurals.refine_screen_view_restaurants_button_title, restaurants.size, restaurants.size)
        requireView().findViewById<Button>(R.id.serp_refine_view_restaurants_button).text = restaurantsNumberString
    }

    private fun setUpToolbar(): AppCompatActivity {
        val actionBarToggle = activity as AppCompatActivity

        actionBarToggle.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))

        actionBarToggle.supportActionBar?.let {
            with(actionBarToggle) {
                it.setHomeButtonEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.iconography_navigation_up_active)

                // setHasOptionsMenu resolves to the fragment, not the activity, and is required
                // for onPrepareOptionsMenu and onOptionsItemSelected to be called here.
                setHasOptionsMenu(true)

                it.title = actionBarToggle.getString(R.string.refine_filter_global_filters_section_title)
            }
        }
        return actionBarToggle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
            // On this screen the item is retitled to the reset string in onPrepareOptionsMenu.
            item.itemId == R.id.menu_apply_filters ->{
                serpViewModel.dispatchUiEvent(GlobalFilterChanged(false, GlobalFilter.NONE)) // Just use the NONE global filter for this
                return true
            }
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onPrepareOptionsMenu(menu: Menu) {

        // The refine group replaces the base search menu while this fragment is shown. Clearing
        // the icon with 0 leaves the item shown by its title.
        menu.setGroupVisible(R.id.menu_serp_group_base, false)
        menu.setGroupVisible(R.id.menu_serp_group_refine, true)

        val applyFiltersMenuItem = menu.findItem(R.id.menu_apply_filters)
        applyFiltersMenuItem.setTitle(R.string.title_menu_reset)
        applyFiltersMenuItem.setIcon(0)
    }


    private fun updateFilterViews(globalFilters: Set<GlobalFilter>, selected: Boolean){
        globalFilters.forEach {
            // findViewWithTag compares tags with equals. The cast to non-null LinearLayout throws
            // if the view is gone or no row carries that filter, so every GlobalFilter passed here
            // needs a tagged row.
            val filterLayout = view?.findViewWithTag<LinearLayout>(it) as LinearLayout
            updateFilterTickState(filterLayout, selected)
        }
    }

    /**
     * The text appearance is applied before the typeface so the style cannot override the chosen
     * font.
     */
    private fun updateFilterTickState(view: LinearLayout, tickVisible: Boolean) {
        val iconImageView = view.getChildAt(0)
        val filterNameTextView = view.getChildAt(1) as TextView
        iconImageView.visibility = if(tickVisible) View.VISIBLE else View.GONE
        TextViewCompat.setTextAppearance(filterNameTextView, if(tickVisible) R.style.TextAppearance_Medium_Selected else R.style.TextAppearance)
        filterNameTextView.typeface = if(tickVisible) fontPrimaryMedium else fontPrimaryLight
    }

    private fun onGlobalFiltersChanged(globalFilters: Set<GlobalFilter>?) {
        globalFilters?.let {
            // NONE is dropped because no row is tagged with it. For example, if the set is
            // {DELIVERY, OPEN_NOW}, every other value except NONE is cleared, then those two are
            // ticked.
            val unselectedFilters = GlobalFilter.values().subtract(it).minus(GlobalFilter.NONE)
            updateFilterViews(unselectedFilters, false)
            updateFilterViews(it, true)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the view model and the
         * injected dependencies.
         */
        fun newInstance() = GlobalFiltersFragment()
    }
}
