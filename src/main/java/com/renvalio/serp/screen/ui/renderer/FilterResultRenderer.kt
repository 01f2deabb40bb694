/*
 * Redraws the filter-driven parts of the search screen each time the view model publishes a new
 * FiltersResult, but only in the non-tablet layout. Every step is a Reader over
 * SearchActivityRenderContext, so the steps share the activity, view holder, view model and
 * experiment handler without passing them one by one. For each result the steps size the
 * collapsing toolbar, may start the carousel's entry animation, give the cuisines and their
 * selections to the carousel adapter, and refresh the delivery and collection widget. The
 * animation step is placed before the carousel step because it checks that the adapter is still
 * empty.
 */
package com.renvalio.serp.screen.ui.renderer

import androidx.lifecycle.Observer
import android.util.TypedValue
import android.view.animation.AnimationUtils
import com.renvalio.serp.R
import com.renvalio.serp.cuisinescarousel.CuisineCarouselAdapter
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.screen.model.func.Reader
import com.renvalio.serp.screen.model.func.doBlock
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import com.renvalio.serp.screen.ui.isTabletModeOn
import com.renvalio.serp.screen.viewmodel.FiltersResult
import kotlin.collections.listOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
object FilterResultRenderer {
    /**
     * In tablet layouts no observer is registered, so none of the rendering below runs there. The
     * observer is tied to the activity's lifecycle, and each call adds another observer.
     */
    fun renderUiDependingOnFiltersModelChanges() = Reader<SearchActivityRenderContext, Unit> { renderContext ->
        if (!isTabletModeOn(renderContext.viewHolder.refineContainer)) {
            // Each emission builds a new Reader from that result and runs it against the context
            // captured at registration.
            renderContext.viewModel.filtersResult.observe(renderContext.activity, Observer { filtersResult ->
                renderUiObservingFiltersData(filtersResult).run(renderContext)
            })
        }
    }

    private fun renderUiObservingFiltersData(filtersResult: FiltersResult): Reader<SearchActivityRenderContext, Unit> =
        doBlock {
            // runInitialCarouselAnimation tests for an empty adapter, so it is placed before
            // renderCuisinesCarousel hands the adapter its cuisines.
            listOf(
                adjustToolbarHeight(filtersResult.displayCuisineTypes.size),
                runInitialCarouselAnimation(filtersResult.displayCuisineTypes.size),
                renderCuisinesCarousel(
                    filtersResult.displayCuisineTypes,
                    filtersResult.cuisineFiltersThatWereSelected
                ),
                renderDeliveryAndCollectionFilterWidget(filtersResult.globalFilters)
            )
        }

    /**
     * Selects a height and then applies it. For example, 3 cuisine types give the extended height,
     * while 1 or 0 give the theme's action bar height.
     */
    private fun adjustToolbarHeight(cuisineTypesSize: Int): Reader<SearchActivityRenderContext, Unit> =
        selectToolbarHeight(cuisineTypesSize).andThen { toolbarHeight ->
            setToolbarHeight(toolbarHeight)
        }

    // More than one cuisine type needs the taller, collapsible toolbar.
    private fun selectToolbarHeight(cuisineTypesSize: Int): Reader<SearchActivityRenderContext, Int> =
        if (cuisineTypesSize > 1) {
            getExtendedToolbarHeight()
        } else {
            getDefaultToolbarHeight()
        }


    /**
     * Resolves the theme's actionBarSize attribute, then converts the complex dimension in
     * typedValue.data to pixels using the current display metrics.
     */
    private fun getDefaultToolbarHeight(): Reader<SearchActivityRenderContext, Int> = Reader { renderContext ->
        val typedValue = TypedValue()
        renderContext.activity.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
            .let {
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    renderContext.resources.displayMetrics
                )
            }
    }

    /**
     * The collapsible height comes from the experiment handler, which is given the resources.
     */
    private fun getExtendedToolbarHeight(): Reader<SearchActivityRenderContext, Int> = Reader { renderContext ->
        val refineWidgetExperimentHandler = renderContext.refineWidgetExperimentHandler
        refineWidgetExperimentHandler.getCollapsibleToolbarHeight(renderContext.resources)
    }



    private fun setToolbarHeight(height: Int): Reader<SearchActivityRenderContext, Unit> = Reader { (viewHolder) ->
        viewHolder.collapsingToolbarLayout!!.apply {
            val layoutParams = layoutParams
            layoutParams.height = height
            // Reassigning layoutParams makes the view request a new layout. Changing only the
            // height field would not take effect by itself. The !! throws if the view holder has
            // no collapsing toolbar.
            this.layoutParams = layoutParams
        }
    }


    private fun runInitialCarouselAnimation(cuisineTypesSize: Int) = Reader<SearchActivityRenderContext, Unit> { renderContext ->
        val cuisinesCarouselRecyclerView = renderContext.viewHolder.cuisinesCarouselRecyclerView!!
        val cuisineCarouselAdapter = cuisinesCarouselRecyclerView.adapter as CuisineCarouselAdapter

        // isRestored is true when the activity was recreated from saved state.
        val restoredState = renderContext.activity.savedStateRegistry.isRestored

        // Animate only the first fill of an empty carousel, not after a state restore.
        if (cuisineCarouselAdapter.itemCount != 0 || cuisineTypesSize <= 0 || restoredState) {
            return@Reader
        }

        with(cuisinesCarouselRecyclerView) {
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    renderContext.activity,
                    R.anim.carousel_initial_animation
                )
            // Queues the animation for the next layout pass, which is when the carousel's new
            // items are laid out.
            scheduleLayoutAnimation()
        }
    }

    private fun renderCuisinesCarousel(
        cuisineTypes: List<DisplayCuisineType>,
        cuisineFiltersToSelect: List<String>
    ) =
        Reader<SearchActivityRenderContext, Unit> { (viewHolder) ->
            viewHolder.cuisinesCarouselRecyclerView!!.apply {
                adapter.let {
                    // The cast throws if any other adapter is attached, which is the same
                    // assumption runInitialCarouselAnimation makes.
                    it as CuisineCarouselAdapter
                    it.setCuisineTypes(cuisineTypes, cuisineFiltersToSelect)
                }
            }
        }

    private fun renderDeliveryAndCollectionFilterWidget(
        globalFilters: Set<GlobalFilter>
    ) = Reader<SearchActivityRenderContext, Unit> { renderContext ->
        val refineWidgetExperimentHandler = renderContext.refineWidgetExperimentHandler
        val activity = renderContext.activity
        val viewHolder = renderContext.viewHolder
        // This receives the tablet flag, which is false whenever the step runs through the
        // non-tablet observer above.
        if (refineWidgetExperimentHandler.shouldRefineWidgetBeDisplayed(
                activity, isTabletModeOn(viewHolder.refineContainer)
            )
        ) {
            // A missing refineWidgetView is skipped without error. setup runs on every emission,
            // before updateState applies the current global filters.
            viewHolder.refineWidgetView?.apply {
                setup(renderContext.viewModel)
                updateState(globalFilters)
            }
        }
    }
}
