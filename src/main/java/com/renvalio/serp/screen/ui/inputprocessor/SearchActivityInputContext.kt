/*
 * Bundles the search screen's view holder, view model, activity, UI state, fragment manager,
 * feature objects and home dispatcher into one read-only value.
 */
package com.renvalio.serp.screen.ui.inputprocessor

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.ActiveBasketFinderFeature
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.screen.ui.SearchActivityFragmentManager
import com.renvalio.serp.screen.ui.SearchActivityUiState
import com.renvalio.serp.screen.ui.SearchActivityViewHolder
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * These opt-in markers make any code using this class opt in to the experimental coroutine and
 * Flow APIs as well. As a data class, its equals, hashCode and copy cover all eight properties.
 */
@ExperimentalCoroutinesApi
@FlowPreview
data class SearchActivityInputContext(
    val viewHolder: SearchActivityViewHolder,
    val viewModel: SerpViewModel,
    val activity: SearchResultsActivity,
    val uiState: SearchActivityUiState,
    val searchActivityFragmentManager: SearchActivityFragmentManager,
    val dishSearchFeatureHandler: DishSearchFeatureHandler,
    val activeBasketFinderFeature: ActiveBasketFinderFeature,
    val homeDispatcher: Dispatcher.Home
)
