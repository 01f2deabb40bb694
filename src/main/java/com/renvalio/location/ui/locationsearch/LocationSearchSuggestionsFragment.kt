/*
 * Runs a postcode search screen: the search view forwards each query change to
 * LocationSearchViewModel, and the fragment renders the view model's loading, success and error
 * results as a suggestion list, a progress bar, an invalid-postcode warning and a "continue with
 * postcode" footer. The call order matters: onCreate injects the factory before the view model is
 * first read, and onCreateView builds the adapter before observing, because the observer uses that
 * adapter. Back presses and the overlay's up button share handleBack, which either steps back to
 * the view model's lastSearch or cancels. Picking a suggestion or the postcode footer goes to the
 * view model, whose backToHomeEvent ends the flow through the host activity's Listener.
 */
package com.renvalio.location.ui.locationsearch

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.di.AppComponent
import com.renvalio.di.getComponent
import com.renvalio.di.managedComponent
import com.renvalio.location.R
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.di.ComponentFor
import com.renvalio.location.di.DaggerLocationComponent
import com.renvalio.location.di.LocationComponent
import com.renvalio.location.ui.locationsearch.adapter.AdapterDataModifiedObserver
import com.renvalio.location.ui.locationsearch.model.LocationSuggestionResult
import com.renvalio.location.ui.locationsearch.model.Suggestion
import com.renvalio.widget.JESearchOverlay
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class LocationSearchSuggestionsFragment : Fragment() {

    /**
     * Built lazily on first access, in onCreate's inject call; the host application must implement
     * RecentSearchManagerProvider, or the cast throws ClassCastException.
     */
    private val locationComponent: LocationComponent by managedComponent {
        val recentSearchManagerProvider = requireActivity().application as RecentSearchManagerProvider
        DaggerLocationComponent
            .builder()
            .componentFor(ComponentFor.FRAGMENT)
            .fragment(this)
            .activity(activity)
            .resources(resources)
            .recentSearchManager(recentSearchManagerProvider.recentSearchManager)
            .appComponent(requireContext().applicationContext.getComponent<AppComponent>())
            .build()
    }

    /**
     * Assigned by locationComponent.inject in onCreate; the viewModels factory lambda reads it
     * only when viewModel is first used, so that use must come after injection.
     */
    @Inject
    internal lateinit var viewModelFactory: LocationSearchViewModelFactory
    /**
     * Enabled from the start; it is attached to the view lifecycle in registerBackCallback and
     * removed when backToHomeEvent fires, so later back presses reach other callbacks or the
     * default behaviour.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    private val viewModel by viewModels<LocationSearchViewModel> { viewModelFactory }

    private lateinit var suggestionsRecyclerView: RecyclerView
    private lateinit var searchOverlay: JESearchOverlay
    private lateinit var progressIndicator: ProgressBar

    /**
     * Created in setUpSuggestionsRecyclerView, which runs before observeViewModel so the observer
     * never touches an uninitialised adapter.
     */
    private lateinit var suggestionsAdapter: LocationSearchSuggestionsAdapter
    private lateinit var postCodeInvalidWarningIcon: ImageView
    private lateinit var postCodeInvalidWarningText: TextView
    private lateinit var continueWithPostcodeFooter: View
    private lateinit var continueWithPostcodeFooterCta: TextView
    private lateinit var continueWithPostcodeFooterLabel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationComponent.inject(this)
        // Resizing the window on keyboard display keeps the list and footer above the keyboard;
        // the mode is set on the activity window and is not reset by this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_location_search_suggestions, container, false)
        // Views are bound and the adapter is set before observing, since LiveData can deliver its
        // current value as soon as the view lifecycle is started.
        bindViews(view)
        setUpSuggestionsRecyclerView()
        observeViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSearchOverlay()
        registerBackCallback()
    }

    private fun bindViews(view: View) {
        suggestionsRecyclerView = view.findViewById(R.id.location_suggestions_list)
        continueWithPostcodeFooterCta = view.findViewById(R.id.continue_with_postcode_cta)
        continueWithPostcodeFooterLabel = view.findViewById(R.id.continue_with_postcode_label)
        continueWithPostcodeFooter = view.findViewById(R.id.continue_with_postcode_footer)
        searchOverlay = view.findViewById(R.id.je_search_overlay)
        postCodeInvalidWarningIcon = view.findViewById(R.id.postCodeInvalidWarningIcon)
        postCodeInvalidWarningText = view.findViewById(R.id.postCodeInvalidWarningText)
        progressIndicator = view.findViewById(R.id.progressIndicator)
    }

    private fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus may be null, in which case a null token is passed.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
        }
    }

    /**
     * With a non-blank lastSearch, for example "AB1", back restores that text without submitting,
     * searches it again and clears it, so a second back press finds it blank and cancels the
     * screen.
     */
    private fun handleBack() {
        val lastSearch = viewModel.lastSearch
        if (lastSearch.isBlank()) {
            searchOverlay.animateHide()
            (requireActivity() as Listener).onAddressSearchCancelled()
        } else {
            searchOverlay.searchView.setQuery(lastSearch, false)
            viewModel.onPostCodeSearchCharged(lastSearch)
            viewModel.resetLastSearch()
        }
    }

    private fun hideProgress() {
        progressIndicator.visibility = View.INVISIBLE
    }

    private fun hideContinueFooter() {
        continueWithPostcodeFooter.visibility = View.GONE
    }

    /**
     * An empty list gives false; otherwise true as soon as one suggestion is a full address.
     */
    private fun containsFullAddress(suggestions: List<Suggestion>): Boolean {
        return if (suggestions.isNotEmpty()) {
            suggestions.any { it.isFullAddress }
        } else {
            false
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the latest
        // value is delivered again to a recreated view.
        viewModel.locationSearchSuggestions.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is LocationSuggestionResult.Loading -> {
                    showProgress()
                    // Placeholders appear only until a search first returns results; later loads
                    // keep the previous list on screen under the progress bar.
                    if (!viewModel.initialSearchPerformed) {
                        suggestionsAdapter.showPlaceholders()
                    }
                }
                is LocationSuggestionResult.Success -> {
                    hideProgress()
                    if (result.suggestions.isNotEmpty()) {
                        // The flag lives in the view model, so it survives view recreation; an
                        // empty result leaves it false, so the next load still shows placeholders.
                        viewModel.initialSearchPerformed = true
                    }
                    suggestionsAdapter.updateSuggestionList(result.suggestions)
                    setPostCodeErrorVisible(result.postCodeInputError)
                    bindFooter(result)
                }
                is LocationSuggestionResult.Error -> {
                    hideProgress()
                    // The placeholders of a first search give way to an empty list.
                    if (!viewModel.initialSearchPerformed) {
                        suggestionsAdapter.updateSuggestionList(listOf())
                    }
                }
            }
        })

        viewModel.backToHomeEvent.observe(viewLifecycleOwner, Observer {
            // The callback is removed first so that it no longer intercepts back presses once the
            // host activity takes over.
            backPressedCallback.remove()
            (requireActivity() as Listener).onAddressSearchAddressSelected()
        })
    }

    private fun setQueryListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every text change, including each keystroke, goes to the view model; returning true
            // marks the event handled.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.onPostCodeSearchCharged(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting only drops focus; the query was already sent by onQueryTextChange.
                searchView.clearFocus()
                return true
            }
        })
    }

    private fun performLocationSearch(suggestion: Suggestion) {
        // A partial suggestion replaces the query text so the user can refine it; a full address
        // leaves the field unchanged.
        if (!suggestion.isFullAddress) {
            searchOverlay.searchView.setQuery(suggestion.text, false)
        }
        viewModel.onSuggestionSelected(suggestion)
        hideKeyboard()
        searchOverlay.searchView.clearFocus()
    }

    private fun selectFinalPostCode(postcode: String) {
        hideKeyboard()
        viewModel.selectFinalByPostCode(postcode)
    }

    private fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun setUpSuggestionsRecyclerView() {
        // Clicks on suggestions are routed to performLocationSearch through the method reference.
        suggestionsAdapter = LocationSearchSuggestionsAdapter(SuggestionBinder(), suggestionClickListener = ::performLocationSearch)
        suggestionsRecyclerView.setAdapter(suggestionsAdapter)
        suggestionsRecyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        suggestionsRecyclerView.setHasFixedSize(true)

        // After each data change the list jumps back to the first item so new results are seen
        // from the top.
        suggestionsAdapter.registerAdapterDataObserver(
            AdapterDataModifiedObserver { suggestionsRecyclerView.scrollToPosition(0) }
        )
    }

    private fun showProgress() {
        progressIndicator.visibility = View.VISIBLE
    }

    private fun setUpSearchOverlay() {
        val searchView = searchOverlay.searchView
        // Capital letters suit postcode entry; the flags are combined with a bitwise or.
        searchView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        searchView.queryHint = this.getString(R.string.search_by_postcode)
        setQueryListener(searchView)
        searchOverlay.showSearchView()
        // The overlay's up button behaves exactly like the system back press.
        searchOverlay.setUpButtonClickListener(View.OnClickListener { handleBack() })

        // newInstance may store a null address, which getString returns as null, so no query is
        // prefilled.
        arguments?.let {
            val address: String? = it.getString(ARG_ADDRESS)
            if (address != null) {
                searchOverlay.updateQuery(address, true)
            }
        }
    }

    private fun showContinueFooter(result: LocationSuggestionResult.Success) {
        continueWithPostcodeFooter.visibility = View.VISIBLE
        // The query that produced these results is formatted into the CTA text.
        continueWithPostcodeFooterCta.text = getString(R.string.continue_with_postcode, result.usedQuery)
    }

    private fun setPostCodeErrorVisible(isVisible: Boolean) {
        // GONE removes the warning from layout rather than leaving a blank gap.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        postCodeInvalidWarningIcon.visibility = visibility
        postCodeInvalidWarningText.visibility = visibility
    }

    /**
     * Given a success with usedQuery "AB1 2CD" and at least one full address, the footer shows
     * with that postcode; the listeners are rebound on each success so a tap always sends the
     * latest usedQuery, from either the label or the CTA.
     */
    private fun bindFooter(result: LocationSuggestionResult.Success) {
        if (containsFullAddress(result.suggestions)) {
            showContinueFooter(result)
        } else {
            hideContinueFooter()
        }

        continueWithPostcodeFooterLabel.setOnClickListener {
            selectFinalPostCode(result.usedQuery)
        }

        continueWithPostcodeFooterCta.setOnClickListener {
            selectFinalPostCode(result.usedQuery)
        }
    }

    /**
     * The host activity must implement this; handleBack and the backToHomeEvent observer cast to
     * it and throw ClassCastException otherwise.
     */
    interface Listener {
        fun onAddressSearchAddressSelected()
        fun onAddressSearchCancelled()
    }

    companion object {

        private const val ARG_ADDRESS = "address"

        /**
         * Stores the optional address that setUpSearchOverlay later puts into the search field.
         */
        fun newInstance(address: String?) = LocationSearchSuggestionsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ADDRESS, address)
            }
        }
    }
}
