/*
 * Adapts the search results screen's search bar, headers and back handling to the predictive dish
 * search flag. The flag is read once when the object is built. Callers get resource-based values,
 * visibility constants and click listeners chosen by that flag. Typed text goes one of two ways.
 * With the flag off it becomes name filter events. With the flag on it becomes suggestion requests
 * sent through PredictiveDishSearchFeatureHandler. A submitted query becomes a DishSearchEvent,
 * and every event reaches SerpViewModel through dispatchUiEvent.
 */
package com.renvalio.serp.dishsearch

import android.content.res.Resources
import android.view.View
import androidx.appcompat.widget.SearchView
import com.renvalio.serp.R
import com.renvalio.serp.featureflags.PredictiveDishSearchFeature
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.DishSearchEvent
import com.renvalio.serp.screen.ui.event.DishSearchQuerySource
import com.renvalio.serp.screen.ui.event.NameFilterChangedEvent
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class DishSearchFeatureHandler @Inject constructor(
    predictiveDishSearchFeature: PredictiveDishSearchFeature,
    private val predictiveDishSearchFeatureHandler: PredictiveDishSearchFeatureHandler
) {

    /**
     * Read only at construction, so a later flag change does not reach this instance; every flag
     * branch below keys off this value.
     */
    private val dishSearchEnabled: Boolean = predictiveDishSearchFeature.isFeatureEnabled

    private var dishCarouselActive: Boolean = false

    fun clearDishSearchQuery(serpViewModel: SerpViewModel) {
        if (dishSearchEnabled) {
            // An empty query marked as user input clears the dish search; with the flag off no
            // event is sent.
            serpViewModel.dispatchUiEvent(DishSearchEvent("", DishSearchQuerySource.USER_INPUT))
        }
    }

    fun getCollapsibleToolbarHeight(resources: Resources) = if (dishSearchEnabled) {
        resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_with_dish_search_height)
    } else {
        resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_height)
    }

    fun getDishSearchViewVisibility() = if (dishSearchEnabled) View.VISIBLE else View.GONE

    fun getOpenRestaurantsSectionHeader(
        resources: Resources,
        openRestaurantsNumber: Int,
        dishSearchQuery: String,
        dishSearchActivated: Boolean
    ) = if (dishSearchEnabled && dishSearchActivated) {
        // The plural form and the first format argument both come from openRestaurantsNumber. For
        // example, 3 open restaurants with the query "pizza" formats the dish search plural with 3
        // and "pizza". The other branch never uses the query.
        resources.getQuantityString(
            R.plurals.restaurant_section_open_dish_search,
            openRestaurantsNumber,
            openRestaurantsNumber,
            dishSearchQuery
        )
    } else {
        resources.getQuantityString(
            R.plurals.restaurant_section_open,
            openRestaurantsNumber,
            openRestaurantsNumber
        )
    }

    fun isDishSearchFeatureEnabled() = dishSearchEnabled

    fun shouldDishCarouselBePresented() = dishCarouselActive

    fun getPreorderRestaurantsSectionHeader(
        resources: Resources,
        openRestaurantsNumber: Int,
        dishSearchActivated: Boolean
    ) = if (dishSearchEnabled && dishSearchActivated) {
        resources.getQuantityString(
            R.plurals.restaurant_section_preorder_dish_search,
            openRestaurantsNumber,
            openRestaurantsNumber
        )
    } else {
        // Not a plural here: the count is only passed as a format argument to a fixed string.
        resources.getString(R.string.restaurant_section_preorders, openRestaurantsNumber)
    }

    /**
     * With the flag off the name filter text is the query; with it on, the dish search input is,
     * and the other argument is ignored.
     */
    fun getRestaurantsSearchQuery(dishSearchUserInput: String, filterByNameQuery: String) =
        if (!dishSearchEnabled) {
            filterByNameQuery
        } else {
            dishSearchUserInput
        }

    fun getSearchViewHint(resources: Resources) = if (dishSearchEnabled) {
        resources.getString(R.string.searchview_hint_dish_search)
    } else {
        resources.getString(R.string.searchview_hint)
    }

    fun getUpButtonClickListener(
        searchResultsActivity: SearchResultsActivity,
        serpViewModel: SerpViewModel
    ): View.OnClickListener? =
        if (dishSearchEnabled) {
            View.OnClickListener {
                searchResultsActivity.onBackPressed()
            }
        } else {
            // Without dish search the name filter is reset to empty right after going back; with
            // dish search the listener only goes back.
            View.OnClickListener {
                searchResultsActivity.onBackPressed()
                serpViewModel.dispatchUiEvent(NameFilterChangedEvent(""))
            }
        }


    /**
     * Runs per text change. With the flag off, each new text becomes a name filter event. With it
     * on, the text goes to the predictive handler, which requests suggestions only if its own copy
     * of the flag is on.
     */
    fun handleOnQueryTextChange(serpViewModel: SerpViewModel, newText: String) {
        if (!dishSearchEnabled) {
            serpViewModel.dispatchUiEvent(NameFilterChangedEvent(newText))
        } else {
            predictiveDishSearchFeatureHandler.searchForDishSuggestions(serpViewModel, newText)
        }
    }

    fun handleOnQueryTextSubmit(
        searchView: SearchView,
        query: String,
        serpViewModel: SerpViewModel
    ) {
        // Focus is cleared on every submit whatever the flag; a blank or whitespace-only query
        // such as "  " sends no event.
        searchView.clearFocus()
        if (dishSearchEnabled && query.isNotBlank()) {
            serpViewModel.dispatchUiEvent(DishSearchEvent(query, DishSearchQuerySource.USER_INPUT))
        }
    }

    fun shouldDishSearchNoResultsViewBePresented(dishSearchActivated: Boolean) =
        dishSearchEnabled && dishSearchActivated

    fun shouldDishSearchNetworkErrorViewBePresented(activity: SearchResultsActivity) =
        dishSearchEnabled && activity.isSearchOverlayVisible()

    /**
     * A null code never equals 422, so this view needs both the flag and an actual HTTP 422
     * status.
     */
    fun shouldNoAllergenSearchSupportedViewBePresented(httpErrorCode: Int?) =
        dishSearchEnabled && httpErrorCode == 422

    /**
     * The search menu item shows whenever dish search is off, and on tablets even when it is on.
     */
    fun shouldSearchMenuItemBeVisible(inTabletMode: Boolean) =
        !dishSearchEnabled || inTabletMode

    fun isDishCarouselVariantActive() = dishCarouselActive

    fun getPredictiveDishSearchFeatureHandler() = predictiveDishSearchFeatureHandler

}
