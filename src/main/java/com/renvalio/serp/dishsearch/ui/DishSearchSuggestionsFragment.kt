/*
 * Shows dish-search suggestions in a list with a "see all results" footer, fed by the
 * SerpViewModel that the host activity owns. Creating the view first injects dependencies from the
 * activity's feature component. It then builds the adapter, colours the footer and starts
 * observing, in that order, because the adapter and footer colour read the injected handler and
 * the view model needs the injected factory. Each successful emission replaces the adapter's list
 * and rebinds the footer. Tapping a suggestion row or the footer both end in performDishSearch,
 * which sends a DishSearchEvent back to the same view model.
 */
package com.renvalio.serp.dishsearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler
import com.renvalio.serp.restaurantslist.ui.adapter.AdapterDataModifiedObserver
import com.renvalio.serp.screen.model.models.data.SuggestionResponse
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.DishSearchEvent
import com.renvalio.serp.screen.ui.event.DishSearchQuerySource
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.ViewModelFactory
import com.renvalio.utilities.result.Result
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class DishSearchSuggestionsFragment : Fragment() {

    @Inject
    lateinit var predictiveDishSearchFeatureHandler: PredictiveDishSearchFeatureHandler

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * With the activity as owner, this is the same instance the activity and any other fragment
     * using the activity as owner see, so events sent here reach shared state; the factory lambda
     * runs on first access, after injection.
     */
    private val serpViewModel by viewModels<SerpViewModel>(
        ownerProducer = { activity as FragmentActivity },
        factoryProducer = { viewModelFactory }
    )

    private lateinit var suggestionsRecyclerView: RecyclerView
    private lateinit var seeAllResultsFooter: TextView
    private lateinit var suggestionsAdapter: DishSearchSuggestionsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dish_search_suggestions, container, false)
        (activity as SearchResultsActivity).featureComponent!!.inject(this)

        bindViews(view)
        setUpSuggestionsRecyclerView()
        setFooterBackground(view)
        observeSuggestions()
        return view
    }

    private fun bindViews(view: View) {
        suggestionsRecyclerView = view.findViewById(R.id.dish_suggestions_list)
        seeAllResultsFooter = view.findViewById(R.id.see_all_results_footer)
    }

    private fun setUpSuggestionsRecyclerView() {
        // The function reference lets a tapped row trigger a search through the same event path as
        // the footer.
        suggestionsAdapter = DishSearchSuggestionsAdapter(
            SuggestionBinder(),
            predictiveDishSearchFeatureHandler,
            ::performDishSearch
        )
        suggestionsRecyclerView.adapter = suggestionsAdapter
        suggestionsRecyclerView.layoutManager = LinearLayoutManager(activity)
        suggestionsRecyclerView.setHasFixedSize(true)

        // Each time this observer runs its callback, the list jumps back to the first row, so a
        // fresh suggestion set is seen from the top.
        suggestionsAdapter.registerAdapterDataObserver(
            AdapterDataModifiedObserver {
                suggestionsRecyclerView.scrollToPosition(0)
            }
        )
    }

    private fun observeSuggestions() {
        serpViewModel.dishSearchSuggestions.observe(
            viewLifecycleOwner,
            Observer {
                // An error leaves the previous list and footer as they were.
                when (it) {
                    is Result.Success -> {
                        val suggestions = it.value
                        suggestionsAdapter.updateSuggestionList(suggestions.suggestions)
                        bindFooter(suggestions)
                    }
                    is Result.Error -> Unit
                }
            }
        )
    }

    private fun setFooterBackground(view: View) {
        if (predictiveDishSearchFeatureHandler.shouldCategoryHeadersBeDisplayedForSuggestionList) {
            seeAllResultsFooter.setBackgroundColor(ContextCompat.getColor(view.context, R.color.background_primary))
        } else {
            seeAllResultsFooter.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        }
    }

    private fun bindFooter(suggestions: SuggestionResponse) {
        // The footer hides only when both the list and the query are empty; no suggestions for a
        // non-empty query still shows the footer, offering a search on that query.
        if (suggestions.suggestions.isEmpty() && suggestions.usedQuery.isEmpty()) {
            hideSeeAllFooter()
        } else {
            showFooter(suggestions)
        }

        // Replaced on every emission so a tap searches the latest usedQuery rather than one from
        // an earlier list; it is set even while the footer is hidden.
        seeAllResultsFooter.setOnClickListener {
            performDishSearch(suggestions.usedQuery, DishSearchQuerySource.USER_INPUT)
        }
    }

    private fun showFooter(suggestions: SuggestionResponse) {
        seeAllResultsFooter.visibility = View.VISIBLE
        seeAllResultsFooter.text = getString(R.string.suggestion_list_footer_message, suggestions.usedQuery)
    }

    private fun hideSeeAllFooter() {
        seeAllResultsFooter.visibility = View.GONE
    }

    private fun performDishSearch(dishSearch: String, initiatedBy: DishSearchQuerySource) {
        serpViewModel.dispatchUiEvent(DishSearchEvent(dishSearch, initiatedBy))
    }

    companion object {
        fun newInstance() = DishSearchSuggestionsFragment()
    }
}
