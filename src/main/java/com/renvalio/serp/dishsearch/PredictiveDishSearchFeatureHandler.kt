/*
 * Drives the predictive dish search parts of the results screen: the suggestions screen,
 * suggestion requests, the basket button and the search overlay's filter button. Two flags from
 * PredictiveDishSearchFeature are read once at construction. With the main flag off, every method
 * that acts on a view or the view model does nothing. The show and hide methods first ask
 * SearchActivityFragmentManager whether suggestions are already visible, so calling them again
 * does not reopen or reclose the screen.
 */
package com.renvalio.serp.dishsearch

import android.view.View
import com.andremion.counterfab.CounterFab
import com.renvalio.serp.R
import com.renvalio.serp.featureflags.PredictiveDishSearchFeature
import com.renvalio.serp.screen.ui.SearchActivityFragmentManager
import com.renvalio.serp.screen.ui.event.GetDishSearchSuggestions
import com.renvalio.serp.screen.viewmodel.Result
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.widget.JESearchOverlay
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class PredictiveDishSearchFeatureHandler @Inject constructor(
    predictiveDishSearchFeature: PredictiveDishSearchFeature
) {

    /**
     * Category headers follow their own flag and are not gated by predictiveDishSearchEnabled.
     */
    private val categoryHeadersEnabled: Boolean =
        predictiveDishSearchFeature.dishSuggestionCategoriesEnabled

    private val predictiveDishSearchEnabled: Boolean =
        predictiveDishSearchFeature.isFeatureEnabled

    val shouldCategoryHeadersBeDisplayedForSuggestionList: Boolean
        get() = categoryHeadersEnabled

    /**
     * With the flag off, the empty else branch leaves the basket button as it is.
     */
    fun hideBasketButton(basketFinderButton: CounterFab) = if (predictiveDishSearchEnabled) {
        basketFinderButton.hide()
    } else {
    }


    /**
     * Closes only when the flag is on and suggestions are currently shown.
     */
    internal fun hideDishSearchSuggestionsFragment(searchActivityFragmentManager: SearchActivityFragmentManager) {
        if (predictiveDishSearchEnabled && searchActivityFragmentManager.areDishSearchSuggestionsVisible()) {
            searchActivityFragmentManager.closeDishSearchSuggestionsScreen()
        }
    }

    fun isPredictiveDishSearchFeatureEnabled() = predictiveDishSearchEnabled

    fun searchForDishSuggestions(serpViewModel: SerpViewModel, dishSearchQuery: String) {
        if (predictiveDishSearchEnabled) {
            serpViewModel.dispatchUiEvent(GetDishSearchSuggestions(dishSearchQuery))
        }
    }

    fun setGlobalFiltersButtonForSearchOverlay(
        searchOverlay: JESearchOverlay,
        isLoading: Boolean,
        resultStatus: Result.Status,
        hasActiveFilters: Boolean,
        openOtherFiltersScreen: () -> Unit
    ) {
        if (predictiveDishSearchEnabled) {
            // The filter button appears only after a finished, successful load with no active
            // filters. Loading, a non-success status or any active filter takes the else branch.
            if (!isLoading && resultStatus == Result.Status.SUCCESS && !hasActiveFilters) {
                searchOverlay.setCloseButtonImage(R.drawable.iconography_filter_active)
                searchOverlay.setCloseButtonClickListener(
                    View.OnClickListener {
                        openOtherFiltersScreen.invoke()
                    }
                )
            } else {
                // The old listener is replaced with one that does nothing, so a listener set
                // earlier can no longer open the filters screen.
                searchOverlay.setCloseButtonImage(0)
                searchOverlay.setCloseButtonClickListener(
                    View.OnClickListener {
                    }
                )
            }
        }
    }

    /**
     * Returns false whenever the flag is off; otherwise it passes the caller's visibility answer
     * through unchanged.
     */
    fun shouldUpdateDishSearchViewContent(dishSearchSuggestionsFragmentIsNotVisible: Boolean) =
        if (!predictiveDishSearchEnabled) {
            false
        } else {
            dishSearchSuggestionsFragmentIsNotVisible
        }

    /**
     * Mirrors the hide method: opens only when the flag is on and suggestions are not yet shown.
     */
    internal fun showDishSearchSuggestionsFragment(searchActivityFragmentManager: SearchActivityFragmentManager) {
        if (predictiveDishSearchEnabled && !searchActivityFragmentManager.areDishSearchSuggestionsVisible()) {
            searchActivityFragmentManager.openDishSearchSuggestionsScreen()
        }
    }

}
