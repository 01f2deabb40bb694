/*
 * Implements the model's refine-widget experiment handler, gating the toolbar height and the
 * widget's visibility on the injected SerpRefineWidgetFeature flag.
 */
package com.renvalio.serp.otherfilters.ui.experimenthandler

import android.content.res.Resources
import com.renvalio.experiment.fullstack.SerpRefineWidgetFeature
import com.renvalio.serp.R
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.ui.SearchResultsActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class RefineWidgetExperimentHandler @Inject constructor(
    private val serpRefineWidgetFeature: SerpRefineWidgetFeature,
    private val serpDishSearchFeatureHandler: DishSearchFeatureHandler
) : Model.RefineWidgetExperimentHandler {

    /**
     * With the feature on, the toolbar uses the taller all-filters dimension in pixels; otherwise
     * the height comes from the dish-search handler.
     */
    override fun getCollapsibleToolbarHeight(resources: Resources): Int {
        return if (serpRefineWidgetFeature.isFeatureEnabled)
            resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_with_all_filters_height)
        else
            serpDishSearchFeatureHandler.getCollapsibleToolbarHeight(resources)
    }

    /**
     * The widget is shown only when the feature is enabled and the view is not embedded; the
     * activity argument plays no part in the result.
     */
    override fun shouldRefineWidgetBeDisplayed(activity: SearchResultsActivity, isThisViewEmbedded: Boolean): Boolean {
        return serpRefineWidgetFeature.isFeatureEnabled && !isThisViewEmbedded
    }
}
