/*
 * Dependencies are injected from MenuActivity's component in onAttach, and the screen shares the
 * activity's MenuViewModel. Taps on a row or on select all are sent to the view model as events.
 * The favourites LiveData then feeds the adapter and the FavouritesButtonBinder, and the binder
 * calls back through setTotalPrice, enableButton and disableButton. The add button tracks the
 * adapter's current selection, dispatches FavouriteItemsAddedEvent and closes the screen.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.menu.R
import com.renvalio.menu.analytics.FavouritesTracker
import com.renvalio.menu.ui.adapter.FavouritesAdapter
import com.renvalio.menu.ui.event.FavouriteItemsAddedEvent
import com.renvalio.menu.ui.event.SelectAllFavouritesEvent
import com.renvalio.menu.ui.event.SelectFavouriteEvent
import com.renvalio.menu.ui.viewbinder.FavouritesButtonBinder
import com.renvalio.menu.ui.viewbinder.FavouritesButtonView
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The items the customer ordered here before: they pick some or all and add them to the basket in
 * one go.
 */
class FavouritesFragment : Fragment(), FavouritesButtonView {

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var buttonBinder: FavouritesButtonBinder

    @Inject
    lateinit var favouritesTracker: FavouritesTracker

    /**
     * The view model is scoped to the activity so the menu screens share one instance; its factory
     * is read lazily, after injection in onAttach.
     */
    private val viewModel: MenuViewModel by activityViewModels { viewModelFactory }

    private lateinit var adapter: FavouritesAdapter
    private lateinit var addButton: Button
    private lateinit var totalPrice: TextView

    /**
     * Injection happens here, before onViewCreated or the view model delegate reads the injected
     * fields; the cast fails if the host is anything other than MenuActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MenuActivity).menuComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favourites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports only the tapped index; the view model handles the selection itself
        // through SelectFavouriteEvent.
        adapter = FavouritesAdapter(moneyFormatter) { index ->
            viewModel.dispatchUiEvent(SelectFavouriteEvent(index))
        }
        view.findViewById<RecyclerView>(R.id.favourites_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        addButton = view.findViewById(R.id.favourites_add_button)
        totalPrice = view.findViewById(R.id.favourites_total_price)
        view.findViewById<Button>(R.id.favourites_select_all).setOnClickListener {
            viewModel.dispatchUiEvent(SelectAllFavouritesEvent)
        }
        addButton.setOnClickListener {
            // The selection is read from the adapter before the event is dispatched and the screen
            // is popped.
            favouritesTracker.trackFavouritesAddedToBasket(
                adapter.selectedFavouritesIds,
                adapter.selectedFavouritesTotal,
                adapter.selectedFavouritesQuantity
            )
            viewModel.dispatchUiEvent(FavouriteItemsAddedEvent)
            parentFragmentManager.popBackStack()
        }

        // A saved state means the fragment was recreated, so the overlay display is logged only on
        // a fresh creation.
        if (savedInstanceState == null) {
            favouritesTracker.trackFavouritesOverlayDisplayed()
        }
        // The flag is recomputed on every onViewCreated: with no saved state, the first favourites
        // emission of that view is tracked as available, and later emissions are not.
        var availableTracked = savedInstanceState != null
        viewModel.getDisplayFavouriteItemsData().observe(viewLifecycleOwner) { favourites ->
            adapter.setNewItems(favourites)
            // The binder receives this fragment as its FavouritesButtonView and sets the total and
            // the button state through the overrides below.
            buttonBinder.bind(favourites, this)
            if (!availableTracked) {
                availableTracked = true
                // This runs after setNewItems, so the adapter's totals describe the list just
                // delivered.
                favouritesTracker.trackFavouritesAvailable(
                    adapter.allFavouritesIds,
                    adapter.allFavouritesTotal,
                    adapter.allFavouritesQuantity
                )
            }
        }
    }

    override fun setTotalPrice(price: String) {
        totalPrice.text = price
    }

    override fun enableButton() {
        addButton.isEnabled = true
    }

    override fun disableButton() {
        addButton.isEnabled = false
    }
}
