/*
 * Maps a selected toolbar menu item to navigation or view-model events for the search results
 * screen, returning whether the selection counts as handled. Home restores the toolbar and goes
 * back only when no filter screen is showing. Refine opens the other-filters screen and reports
 * it. Filter-by-name activates dish search, and any other item is left unhandled.
 */
package com.renvalio.serp.screen.ui.inputprocessor

import android.view.MenuItem
import com.renvalio.serp.R
import com.renvalio.serp.screen.ui.SearchActivityFragmentManager
import com.renvalio.serp.screen.ui.SearchActivityViewHolder
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.ActivateDishSearch
import com.renvalio.serp.screen.ui.event.GoToRefineScreenEvent
import com.renvalio.serp.screen.ui.setupToolbar
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
object SearchActivityMenuInputProcessor {

    fun configureMenuInputProcessor(menuItem: MenuItem,
                                    viewHolder: SearchActivityViewHolder,
                                    viewModel: SerpViewModel,
                                    activity: SearchResultsActivity,
                                    searchActivityFragmentManager: SearchActivityFragmentManager) = when (menuItem.itemId) {
        android.R.id.home -> {
            // The toolbar is set up again before the visibility check, so it runs on every home
            // press.
            setupToolbar(viewHolder, activity)

            // With a filter screen visible, false is returned without pressing back, leaving the
            // press to other handling.
            if (searchActivityFragmentManager.areFilterScreensVisible()) {
                false
            } else {
                activity.onBackPressed()
                true
            }
        }
        R.id.menu_refine -> {
            // The filters screen is opened before the event is dispatched, yet the item still
            // reports false.
            searchActivityFragmentManager.openOtherFiltersScreen()
            viewModel.dispatchUiEvent(GoToRefineScreenEvent())
            false
        }
        R.id.menu_filter_by_name -> {
            // This is the same event a tap on the dish search box dispatches.
            viewModel.dispatchUiEvent(ActivateDishSearch)
            false
        }
        else -> false
    }
}
