/*
 * Handles the system back press for the search screen by registering an always-enabled callback
 * that runs navigateBack against the shared input context. Each press first re-applies the toolbar
 * setup when filter screens are visible. It then picks one action in priority order: leave
 * dish-search mode if suggestions or a hideable search overlay are showing, else close the filter
 * screens, else go home and finish the activity. Every helper is a Reader over
 * SearchActivityInputContext, so the fragment manager, view holder, view model and activity all
 * come from one context at run time.
 */
package com.renvalio.serp.screen.ui.inputprocessor

import androidx.activity.OnBackPressedCallback
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.func.Reader
import com.renvalio.serp.screen.ui.SearchActivityFragmentManager
import com.renvalio.serp.screen.ui.SearchActivityViewHolder
import com.renvalio.serp.screen.ui.isTabletModeOn
import com.renvalio.serp.screen.ui.setupToolbar
import com.renvalio.serp.screen.ui.event.DeactivateDishSearch
import com.renvalio.serp.screen.ui.event.GetDishSearchSuggestions
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
internal object BackNavigationInputProcessor {

    /**
     * Visibility is read when this Reader runs, which in navigateBack comes before
     * handleBackNavigation, so it sees the screens as they were before this press closed anything.
     */
    private fun checkIfToolbarShouldBeUpdated(): Reader<SearchActivityInputContext, Unit> =
        cuisineOrOtherFiltersScreenIsDisplayed().andThen { shouldUpdate ->
            Reader { inputContext: SearchActivityInputContext ->
                if (shouldUpdate) setupToolbar(inputContext.viewHolder, inputContext.activity)
            }
        }

    private fun cuisineOrOtherFiltersScreenIsDisplayed(): Reader<SearchActivityInputContext, Boolean> =
        Reader { inputContext ->
            with(inputContext.searchActivityFragmentManager) {
                areFilterScreensVisible()
            }
        }

    private fun dishSuggestionsOrRestaurantListWithSearchOverlayOpenedAreDisplayed(): Reader<SearchActivityInputContext, Boolean> =
        Reader { inputContext ->
            inputContext.searchActivityFragmentManager.isDishSearchSuggestionsVisible() ||
                inputContext.viewHolder.canHideSearchOverlayOnBack(
                    inputContext.searchActivityFragmentManager
                )
        }

    /**
     * This is the last branch, taken when neither search mode nor filter screens claim the press,
     * so the user leaves search entirely.
     */
    private fun onlyBasicRestaurantListIsDisplayed(): Reader<SearchActivityInputContext, Unit> =
        Reader { inputContext ->
            inputContext.homeDispatcher.goToHomeScreen(inputContext.activity, true)
            // Finishing after the home navigation ends this activity rather than leaving it below
            // the home screen.
            inputContext.activity.finish()
        }

    private fun resetGlobalFiltersAndExitQueryMode(): Reader<SearchActivityInputContext, Unit> =
        Reader { inputContext ->
            with(inputContext) {
                // The filter reset is dispatched before the query is cleared and search is
                // deactivated, and the events reach the same view model in this order.
                viewModel.dispatchUiEvent(GlobalFilterChanged(false, GlobalFilter.NONE))
                dishSearchFeatureHandler.clearDishSearchQuery(viewModel)
                viewModel.dispatchUiEvent(DeactivateDishSearch)
                viewModel.dispatchUiEvent(GetDishSearchSuggestions(""))
            }
        }

    /**
     * Branch order sets priority. If dish suggestions and filter screens are both visible, only
     * the search reset runs, and the filters stay open until the next press.
     */
    private fun handleBackNavigation(): Reader<SearchActivityInputContext, Unit> =
        Reader { inputContext: SearchActivityInputContext ->
            when {
                dishSuggestionsOrRestaurantListWithSearchOverlayOpenedAreDisplayed().run(inputContext) -> {
                    resetGlobalFiltersAndExitQueryMode().run(inputContext)
                }
                cuisineOrOtherFiltersScreenIsDisplayed().run(inputContext) -> {
                    inputContext.searchActivityFragmentManager.closeFiltersScreen()
                }
                else -> onlyBasicRestaurantListIsDisplayed().run(inputContext)
            }
        }

    /**
     * Dish-search suggestions count as an open screen here, so their visibility alone makes this
     * false.
     */
    private fun SearchActivityFragmentManager.areNoFiltersVisible() =
        !refineFragment.isVisible && !globalFiltersFragment.isVisible && !isDishSearchSuggestionsVisible()

    internal fun SearchActivityFragmentManager.isDishSearchSuggestionsVisible() = dishSearchSuggestionsFragment.isVisible

    private fun SearchActivityViewHolder.isRefineContainerVisibleInTablet(
        searchActivityFragmentManager: SearchActivityFragmentManager
    ) = isTabletModeOn(refineContainer) && !searchActivityFragmentManager.isDishSearchSuggestionsVisible()

    /**
     * For example, on a tablet with refineFragment visible and suggestions hidden,
     * areNoFiltersVisible is false but the tablet check is true, so the overlay may still hide.
     */
    private fun SearchActivityViewHolder.isNoBackTargetOpen(searchActivityFragmentManager: SearchActivityFragmentManager) =
        searchActivityFragmentManager.areNoFiltersVisible() || isRefineContainerVisibleInTablet(searchActivityFragmentManager)

    // True when no other screen takes the back press and the search overlay is allowed to hide.
    internal fun SearchActivityViewHolder.canHideSearchOverlayOnBack(
        searchActivityFragmentManager: SearchActivityFragmentManager
    ):
        Boolean = isNoBackTargetOpen(searchActivityFragmentManager) && searchOverlay.canHide()

    internal fun navigateBack(): Reader<SearchActivityInputContext, Unit> =
        checkIfToolbarShouldBeUpdated().andThen { handleBackNavigation() }

    /**
     * The callback is tied to the activity as lifecycle owner and created enabled, so it takes
     * every back press and the default back handling does not run while it is registered.
     */
    fun processBackButtonClicks(): Reader<SearchActivityInputContext, Unit> = Reader { inputContext ->
        inputContext.activity.onBackPressedDispatcher.addCallback(
            inputContext.activity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A new navigateBack Reader is built on each press and run against the context
                    // captured at registration.
                    navigateBack().run(inputContext)
                }
            }
        )
    }
}
