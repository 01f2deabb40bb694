/*
 * Turns each update of the restaurant search result into changes on the search screen's views. The
 * public entry point observes the view model's restaurantsResult LiveData with the activity as
 * lifecycle owner, and ignores any emission whose data is null. For all other emissions it builds
 * five Reader steps and combines them with doBlock. They cover overlay visibility, app bar
 * expansion and scrolling, query text, suggestions with keyboard and focus, and the overlay's
 * button. Each step reads views, handlers and uiState from the shared SearchActivityRenderContext,
 * so the object keeps no state of its own.
 */
package com.renvalio.serp.screen.ui.renderer

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.renvalio.serp.R
import com.renvalio.serp.dishsearch.BlockableAppBarLayoutBehavior
import com.renvalio.serp.screen.model.func.Reader
import com.renvalio.serp.screen.model.func.doBlock
import com.renvalio.serp.screen.ui.isTabletModeOn
import com.renvalio.serp.screen.viewmodel.Result
import com.renvalio.serp.screen.viewmodel.SerpResult
import com.renvalio.utilities.ui.Keyboard
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
object RestaurantResultRenderer {

    /**
     * Each call registers one more LiveData observer, so calling this twice for the same activity
     * would render every result twice.
     */
    fun renderUiDependingOnRestaurantsListModelChanges(): Reader<SearchActivityRenderContext, Unit> {
        return Reader { renderContext ->
            renderContext.viewModel.restaurantsResult.observe(
                renderContext.activity, Observer { result ->
                    result.data?.let { data ->
                        renderUiObservingRestaurantsData(data, result.status).run(renderContext)
                    }
                }
            )
        }
    }

    /**
     * Only the menu-icon step uses status and whether displayRestaurants is empty; every other
     * step depends on fields of restaurantResult alone.
     */
    private fun renderUiObservingRestaurantsData(
        restaurantResult: SerpResult,
        status: Result.Status
    ): Reader<SearchActivityRenderContext, Unit> {
        return doBlock {
            listOf(
                renderDishSearchView(restaurantResult.dishSearchActivated),
                renderCuisinesCarousel(restaurantResult.dishSearchActivated),
                renderDishSearchViewContent(
                    restaurantResult.dishSearchUserInput, restaurantResult.filterByNameQuery),
                renderDishSearchSuggestions(restaurantResult.dishSearchSuggestionsActivated),
                renderSearchViewMenuIcon(
                    restaurantResult.dishSearchSuggestionsActivated,
                    status,
                    restaurantResult.displayRestaurants.isEmpty()
                )
            )
        }
    }

    /**
     * While suggestions are shown, the button becomes a close action. Otherwise the feature
     * handler sets up the global-filters button from the status and whether the restaurant list is
     * empty.
     */
    private fun renderSearchViewMenuIcon(
        dishSearchSuggestionsActivated: Boolean,
        status: Result.Status,
        displayRestaurantsEmpty: Boolean
    ): Reader<SearchActivityRenderContext, Unit> {
        return when {
            dishSearchSuggestionsActivated -> setCloseButtonForSearchOverlay()
            else -> setGlobalFiltersButtonForSearchOverlay(status, displayRestaurantsEmpty)
        }
    }

    private fun setCloseButtonForSearchOverlay(): Reader<SearchActivityRenderContext, Unit> {
        // The destructured first component of the context is its viewHolder.
        return Reader { (viewHolder) ->
            val searchOverlay = viewHolder.searchOverlay
            searchOverlay.searchView.let { searchView ->
                searchOverlay.closeButtonImage =
                    R.drawable.iconography_close_active
                // A click clears the query and submits the empty text (second argument true), then
                // puts focus back on the search view.
                searchOverlay.closeButtonClickListener = View.OnClickListener {
                    searchView.setQuery("", true)
                    searchView.requestFocus()
                }
            }
        }
    }

    private fun setGlobalFiltersButtonForSearchOverlay(
        status: Result.Status,
        displayRestaurantsEmpty: Boolean
    ): Reader<SearchActivityRenderContext, Unit> {
        // Tablet mode is judged from refineContainer. openOtherFiltersScreen is passed as a
        // function reference, so the handler can open the filters screen without holding the
        // fragment manager.
        return Reader {
            it.viewHolder.let { viewHolder ->
                it.searchActivityFragmentManager.let { searchActivityFragmentManager ->
                    it.predictiveDishSearchFeatureHandler.setGlobalFiltersButtonForSearchOverlay(
                        viewHolder.searchOverlay,
                        isTabletModeOn(viewHolder.refineContainer),
                        status,
                        displayRestaurantsEmpty,
                        searchActivityFragmentManager::openOtherFiltersScreen)
                }
            }
        }
    }

    private fun renderDishSearchSuggestions(
        dishSearchSuggestionsActivated: Boolean
    ): Reader<SearchActivityRenderContext, Unit> {
        return Reader { renderContext ->
            renderContext.let {
                val viewHolder = it.viewHolder
                val activity = it.activity
                val predictiveDishSearchFeatureHandler = it.predictiveDishSearchFeatureHandler
                val uiState = it.uiState
                it.searchActivityFragmentManager.let { searchActivityFragmentManager ->
                    if (dishSearchSuggestionsActivated) {
                        Keyboard.showKeyboard(activity.applicationContext)
                        // The flag is set before requestFocus, so code reading
                        // ignoreSearchOverlayFocusChange sees it already set when the focus change
                        // made here arrives.
                        uiState.ignoreSearchOverlayFocusChange = true
                        viewHolder.searchOverlay.requestFocus()
                        predictiveDishSearchFeatureHandler.showDishSearchSuggestionsFragment(searchActivityFragmentManager)
                    } else {
                        // The hide branch reverses the show branch: the keyboard is hidden from
                        // the overlay view, focus is cleared and the suggestions fragment is
                        // hidden.
                        Keyboard.hideKeyboard(viewHolder.searchOverlay)
                        viewHolder.searchOverlay.clearFocus()
                        predictiveDishSearchFeatureHandler.hideDishSearchSuggestionsFragment(searchActivityFragmentManager)
                    }
                }
            }
        }
    }

    private fun renderCuisinesCarousel(dishSearchActivated: Boolean): Reader<SearchActivityRenderContext, Unit> {
        // The flag is inverted. For example, dishSearchActivated true gives
        // enableAppBarLayout(false), which collapses the app bar and blocks its scrolling.
        return enableAppBarLayout(dishSearchActivated.not())
    }

    private fun renderDishSearchViewContent(dishSearchUserInput: String, filterByNameQuery: String?): Reader<SearchActivityRenderContext, Unit> {
        return Reader {
            it.viewHolder.searchOverlay.let { searchOverlay ->
                it.searchActivityFragmentManager.let { searchActivityFragmentManager ->
                    val shouldUpdateDishSearchViewContent = it.predictiveDishSearchFeatureHandler
                        .shouldUpdateDishSearchViewContent(!searchActivityFragmentManager.dishSearchSuggestionsFragment.isVisible)

                    val searchView = searchOverlay.searchView
                    // An empty search view is always filled. Otherwise the query is rewritten only
                    // when the handler allows it, and the text comes from the user input plus the
                    // name filter, with null treated as empty.
                    if (searchView.query.isEmpty() || shouldUpdateDishSearchViewContent) {
                        searchOverlay.updateQuery(
                            it.dishSearchFeatureHandler.getRestaurantsSearchQuery(
                                dishSearchUserInput, filterByNameQuery.orEmpty()), false)
                    }
                }
            }
        }
    }

    private fun renderDishSearchView(dishSearchActivated: Boolean): Reader<SearchActivityRenderContext, Unit> {
        // Reading the current visibility first lets the next step act only when the overlay's
        // state must change.
        return isSearchOverlayVisible().andThen { searchOverlayVisible ->
            updateSearchOverlayVisibility(dishSearchActivated, searchOverlayVisible)
        }
    }

    private fun updateSearchOverlayVisibility(
        dishSearchActivated: Boolean,
        searchOverlayVisible: Boolean
    ): Reader<SearchActivityRenderContext, Unit> {
        return when {
            // Worked cases: activated true and hidden leads to the show animation; activated false
            // and visible leads to the hide animation. When the flag and the visibility already
            // agree, a no-op Reader runs, so repeated emissions do not restart an animation.
            dishSearchActivated && !searchOverlayVisible -> animateShowSearchOverlay()

            dishSearchActivated.not() && searchOverlayVisible -> animateHideSearchOverlay()

            else -> Reader { }
        }
    }

    private fun isSearchOverlayVisible() = Reader<SearchActivityRenderContext, Boolean> { (viewHolder) ->
        viewHolder.searchOverlay.isVisible
    }

    private fun animateShowSearchOverlay(): Reader<SearchActivityRenderContext, Unit> {
        return getMenuIconToRevealSearchOverlay().andThen { iconView ->
            showSearchOverlay(iconView)
        }
    }

    private fun getMenuIconToRevealSearchOverlay() = Reader<SearchActivityRenderContext, View?> {
        // The refine menu item is preferred and the filter-by-name item is the fallback. The
        // result is null when neither view is in the activity.
        it.activity.findViewById<View>(R.id.menu_refine)
            ?: it.activity.findViewById(R.id.menu_filter_by_name)
    }

    private fun showSearchOverlay(iconView: View?): Reader<SearchActivityRenderContext, Unit> {
        return Reader {
            it.viewHolder.searchOverlay.apply {
                it.screenUtils.let { screenUtils ->
                    it.uiState.let { uiState ->
                        if (iconView != null) {
                            // With an icon, the overlay animates open from that icon's on-screen X
                            // position.
                            animateShow(screenUtils.getToolbarIconScreenPositionX(iconView))
                        } else {
                            // Without an icon there is no animation. The overlay is shown at once,
                            // and the flag is set beforehand as in the suggestions step.
                            uiState.ignoreSearchOverlayFocusChange = true
                            showSearchView()
                        }
                    }
                }
            }
        }
    }

    private fun animateHideSearchOverlay(): Reader<SearchActivityRenderContext, Unit> {
        return Reader { (viewHolder) -> viewHolder.searchOverlay.animateHide() }
    }

    private fun enableAppBarLayout(flowFilterResultsAfterNameSearchActivated: Boolean): Reader<SearchActivityRenderContext, Unit> {
        // If appBarLayout is null, nothing happens.
        return Reader { (viewHolder) ->
            viewHolder.appBarLayout?.apply {
                // One flag drives both the animated expansion and whether the layout can scroll.
                // This requires CoordinatorLayout layout params whose behavior is a
                // BlockableAppBarLayoutBehavior; otherwise the casts throw.
                setExpanded(flowFilterResultsAfterNameSearchActivated, true)
                ((layoutParams as CoordinatorLayout.LayoutParams).behavior as BlockableAppBarLayoutBehavior).isScrollable =
                    flowFilterResultsAfterNameSearchActivated
            }
        }
    }
}
