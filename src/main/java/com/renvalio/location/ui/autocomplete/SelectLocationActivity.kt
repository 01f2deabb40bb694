/*
 * Hosts the address search and its refinement step. Tapping a suggestion stacks a
 * LocationRefinementFragment whose index is the current stored count. A completed refinement is
 * saved to SelectedLocationStorage, turned back into a SearchAddress and recorded as the most
 * recent search. A cancelled one puts focus back in the search box. Injection in onCreate must
 * finish before any callback uses addressStorage.
 */
package com.renvalio.location.ui.autocomplete

import android.os.Bundle
import androidx.fragment.app.FragmentManager

import com.renvalio.location.R
import com.renvalio.location.api.model.SearchAddress
import com.renvalio.location.ui.autocomplete.SelectedLocationStorage.RefinedLocation

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class SelectLocationActivity : ChooseAddressActivity(),
    SelectLocationFragment.Listener,
    LocationRefinementFragment.Listener {

    @Inject
    lateinit var addressStorage: SelectedLocationStorage

    /**
     * Found on first use, so the layout must already contain auto_complete_search_box holding a
     * ChooseAddressFragment, or the cast throws.
     */
    private val chooseAddressFragment by lazy(LazyThreadSafetyMode.NONE) {
        findChooseAddressFragment(supportFragmentManager)
    }

    private fun findChooseAddressFragment(manager: FragmentManager) =
        manager.findFragmentById(R.id.auto_complete_search_box) as ChooseAddressFragment

    override fun onAddressChosen(address: SearchAddress) {
        addressStorage.setMostRecentSearch(address)
        onAddressChosen()
    }

    override fun onAddressRefinedCancelled() {
        chooseAddressFragment.focusSearchView()
    }

    override fun onAddressRefinedCompleted(location: RefinedLocation) {
        addressStorage.saveLocation(location)
        // The refinement form collects no coordinates, so both are passed as 0.0.
        val searchAddress = location.let { r ->
            SearchAddress(
                r.city,
                r.street,
                r.flatOrBuilding,
                r.postcode,
                null,
                0.0,
                0.0
            )
        }
        onAddressChosen(searchAddress)
    }

    override fun getLayoutResId(): Int =
        R.layout.activity_select_location

    override fun onAddressSuggestionClicked(address: SearchAddress) {
        supportFragmentManager.beginTransaction().apply {
            // The count becomes the new location's index: with two locations stored, the
            // refinement gets index 2.
            val count = addressStorage.count
            add(R.id.auto_complete_refine_address, LocationRefinementFragment.newInstance(address, count))
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
    }
}
