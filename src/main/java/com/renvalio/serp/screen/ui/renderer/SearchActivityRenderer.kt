/*
 * Entry point that renders the search results screen from a single context.
 */
package com.renvalio.serp.screen.ui.renderer

import com.renvalio.serp.screen.model.func.Reader
import com.renvalio.serp.screen.model.func.doBlock

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
object SearchActivityRenderer {
    fun renderSearchActivity(renderContext: SearchActivityRenderContext) {
        // The restaurant list, filter and basket Readers are passed to doBlock, and the result is
        // run with the given context.
        doBlock {
            listOf<Reader<SearchActivityRenderContext, Unit>>(
                RestaurantResultRenderer.renderUiDependingOnRestaurantsListModelChanges(),
                FilterResultRenderer.renderUiDependingOnFiltersModelChanges(),
                BasketResultRenderer.renderUiDependingOnBasketModelChanges()
            )
        }.run(renderContext)
    }
}
