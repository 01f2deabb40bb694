/*
 * A fragment subclass that supplies a GetPlaceByIdCallback built with an injected parser and hands
 * the current searchAddress to the host activity. The host activity must implement both Listener
 * and ComponentOwner<LocationComponent>, because every callback casts requireActivity() to one of
 * them. Injection runs in onAttach, so parser is set before the callback factory can use it.
 */
package com.renvalio.location.ui.autocomplete

import android.content.Context
import com.renvalio.location.ComponentOwner
import com.renvalio.location.api.model.SearchAddress
import com.renvalio.location.di.LocationComponent
import javax.inject.Inject

internal class SelectLocationFragment : ChooseAddressFragment() {


    @Inject
    lateinit var parser: GooglePlacesApiResultParser

    override fun createGooglePlacesApiCallback() : GetPlaceByIdCallback {
        return GetPlaceByIdCallback(this, parser)
    }

    /**
     * Records a valid save with the tracker before the host receives the suggestion.
     */
    override fun findRestaurantsOrAskForMorePrecision() {

        locationEventTracker.trackValidSaved()
        (requireActivity() as Listener).onAddressSuggestionClicked(searchAddress)
    }

    override fun onAddressHistoryItemSelected() {

        (requireActivity() as Listener).onAddressChosen(searchAddress)
    }

    /**
     * The host activity has to implement this, or the casts above throw ClassCastException.
     */
    interface Listener {
        fun onAddressSuggestionClicked(address: SearchAddress)
        fun onAddressChosen(address: SearchAddress)
    }

    override fun onAttach(context: Context) {
        // Injection fills the lateinit parser, so it must run before createGooglePlacesApiCallback
        // reads it.
        super.onAttach(context)
        (requireActivity() as ComponentOwner<LocationComponent>).component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
