/*
 * Gathers the objects that the search results screen's renderers depend on into one value with
 * read-only properties, so a single context can be handed to each Reader that updates part of the
 * screen.
 */
package com.renvalio.serp.screen.ui.renderer

import android.content.res.Resources

import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.ui.SearchActivityFragmentManager
import com.renvalio.serp.screen.ui.SearchActivityUiState
import com.renvalio.serp.screen.ui.SearchActivityViewHolder
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.utilities.ui.ScreenUtils

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * As a data class it gets equals, hashCode, copy and componentN functions over these ten
 * properties, so copy can build a context with one dependency swapped.
 */
@FlowPreview
@ExperimentalCoroutinesApi
data class SearchActivityRenderContext(
    val viewHolder: SearchActivityViewHolder,
    val viewModel: SerpViewModel,
    val activity: SearchResultsActivity,
    val searchActivityFragmentManager: SearchActivityFragmentManager,
    val uiState: SearchActivityUiState,
    val dishSearchFeatureHandler: DishSearchFeatureHandler,
    val predictiveDishSearchFeatureHandler: PredictiveDishSearchFeatureHandler,
    val refineWidgetExperimentHandler: Model.RefineWidgetExperimentHandler,
    val resources: Resources,
    val screenUtils: ScreenUtils
)
