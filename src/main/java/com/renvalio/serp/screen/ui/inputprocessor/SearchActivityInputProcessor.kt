/*
 * Connects the search screen's views and lifecycle to the view model, turning clicks, query text,
 * focus changes and resume events into UI events or feature-handler calls. Each wiring step is a
 * Reader over one shared SearchActivityInputContext, which supplies the view holder, view model,
 * activity, feature handler and mutable uiState. Nothing touches the views until
 * configureInputProcessor hands the steps to doBlock and runs the result with the context. The
 * query-text and focus listeners share uiState flags that decide which callbacks are swallowed.
 */
package com.renvalio.serp.screen.ui.inputprocessor

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.renvalio.serp.screen.model.func.Reader
import com.renvalio.serp.screen.model.func.doBlock
import com.renvalio.serp.screen.ui.event.ActivateDishSearch
import com.renvalio.serp.screen.ui.event.ActivateDishSearchSuggestionsEvent
import com.renvalio.serp.screen.ui.event.ActiveBasketFinderClickedEvent
import com.renvalio.serp.screen.ui.event.RequestSetupForBasketFinderButtonEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Names the Reader type that every wiring step here builds, taking the input context and returning
 * nothing.
 */
@FlowPreview
typealias InputContextReader = Reader<SearchActivityInputContext, Unit>

@ExperimentalCoroutinesApi
@FlowPreview
object SearchActivityInputProcessor {

    private fun processActiveBasketFabClicks(): Reader<SearchActivityInputContext, Unit> = Reader {
        // A tap on the basket finder button always dispatches the same singleton event, with no
        // state check.
        it.viewHolder.basketFinderButton.setOnClickListener { _ ->
            it.viewModel.dispatchUiEvent(ActiveBasketFinderClickedEvent)
        }
    }

    private fun processDishSearchBoxClicks(): Reader<SearchActivityInputContext, Unit> = Reader {
        // dishSearchView is nullable, so when it is absent no listener is set and box taps produce
        // no event.
        it.viewHolder.dishSearchView?.setOnClickListener { _ ->
            it.viewModel.dispatchUiEvent(ActivateDishSearch)
        }
    }

    private fun processLifecycleEvents(): Reader<SearchActivityInputContext, Unit> = Reader {
        // Every return to the screen, from a menu for instance, sets the basket finder up again,
        // as the basket may have changed in the meantime.
        it.activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && it.activeBasketFinderFeature.isEnabled()) {
                it.viewModel.dispatchUiEvent(RequestSetupForBasketFinderButtonEvent())
            }
        })
    }

    private fun processSearchOverlayQueryTextChanges(): Reader<SearchActivityInputContext, Unit> = Reader { inputContext ->
        inputContext.viewHolder.searchOverlay.searchView.apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // The handler gets the SearchView itself along with the query, so it can act
                    // on the view directly.
                    inputContext.dishSearchFeatureHandler.handleOnQueryTextSubmit(this@apply, query, inputContext.viewModel)
                    // Returning true marks the submit as handled, so SearchView skips its default
                    // submit action.
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    val uiState = inputContext.uiState
                    // The flag lives in uiState rather than in this listener, and this listener
                    // only ever sets it to true. For example, "a" as the first change is dropped
                    // and "ab" next is forwarded.
                    if (!uiState.skipInitialSearchOverlayQueryTextChange) {
                        // the first text change is ignored, later ones are handled
                        uiState.skipInitialSearchOverlayQueryTextChange = true
                    } else {
                        inputContext.dishSearchFeatureHandler.handleOnQueryTextChange(inputContext.viewModel, newText)
                    }
                    return true
                }
            })
        }
    }

    private fun processSearchOverlayQueryTextFocusChanges(): Reader<SearchActivityInputContext, Unit> = Reader {
        it.viewHolder.searchOverlay.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            when {
                // When the flag is set, one focus event is swallowed whether focus was gained or
                // lost, and the flag is cleared. The next gain then activates suggestions.
                it.uiState.ignoreSearchOverlayFocusChange -> {
                    it.uiState.ignoreSearchOverlayFocusChange = false
                }
                // Losing focus without the flag set falls to the empty branch and does nothing.
                hasFocus -> {
                    it.viewModel.dispatchUiEvent(ActivateDishSearchSuggestionsEvent)
                }
                else -> {
                }
            }
        }
    }

    private fun processSearchOverlayUpButtonClicks(): Reader<SearchActivityInputContext, Unit> = Reader {
        // The click behaviour comes from the feature handler, built from the activity and view
        // model, rather than being defined here.
        it.viewHolder.searchOverlay.setUpButtonClickListener(
            it.dishSearchFeatureHandler.getUpButtonClickListener(it.activity, it.viewModel))
    }

    fun configureInputProcessor(inputContext: SearchActivityInputContext) {
        // The readers are only built inside this block; none is attached until run receives
        // inputContext.
        doBlock {
            val searchOverlayUpButtonClicks = processSearchOverlayUpButtonClicks()
            val searchOverlayQueryTextChanges = processSearchOverlayQueryTextChanges()
            val searchOverlayQueryTextFocusChanges = processSearchOverlayQueryTextFocusChanges()
            val activeBasketFabClicks = processActiveBasketFabClicks()
            val dishSearchBoxClicks = processDishSearchBoxClicks()
            val lifecycleEvents = processLifecycleEvents()
            // Back handling comes from a separate processor but takes part in the same run and
            // context.
            val searchActivityBackButtonClicks = BackNavigationInputProcessor.processBackButtonClicks()

            listOf(
                searchOverlayUpButtonClicks,
                searchOverlayQueryTextChanges,
                searchOverlayQueryTextFocusChanges,
                activeBasketFabClicks,
                dishSearchBoxClicks,
                lifecycleEvents,
                searchActivityBackButtonClicks
            )
        }.run(inputContext)
    }
}
