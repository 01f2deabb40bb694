/*
 * Shows a form, prefilled from a SearchAddress argument, where the user corrects the postcode,
 * street, city, building or flat, and driver instructions. The Save button or Done on the
 * instructions field pops the fragment and builds a RefinedLocation under the index argument. When
 * the view is destroyed, the host activity is told the result: completed with that location, or
 * cancelled if nothing was saved. The host must be an AppCompatActivity, a Listener and a
 * ComponentOwner of LocationComponent, or the casts fail.
 */
package com.renvalio.location.ui.autocomplete

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.renvalio.configuration.CountryCode
import com.renvalio.location.ComponentOwner
import com.renvalio.location.R
import com.renvalio.location.api.model.SearchAddress
import com.renvalio.location.di.LocationComponent
import com.renvalio.location.ui.autocomplete.SelectedLocationStorage.RefinedLocation

import javax.inject.Inject

class LocationRefinementFragment : Fragment() {

    /**
     * Callbacks the host activity implements; onDestroyView calls exactly one of them each time
     * the view is torn down.
     */
    interface Listener {

        fun onAddressRefinedCompleted(location: RefinedLocation)

        fun onAddressRefinedCancelled()

    }

    private lateinit var toolbar: Toolbar
    private lateinit var postcodeEditText: EditText
    private lateinit var streetEditText: EditText
    private lateinit var cityEditText: EditText
    private lateinit var buildingOrFlatEditText: EditText
    private lateinit var driverInstructionsEditText: EditText
    private lateinit var saveButton: Button
    @Inject
    lateinit var countryCode: CountryCode

    private val EditText.textAsString get() = text.toString()

    /**
     * Stays null until saveRefinedLocation runs, and onDestroyView treats null as cancellation.
     */
    private var refinedLocation: RefinedLocation? = null

    /**
     * popBackStack only schedules the removal, so refinedLocation is filled in before
     * onDestroyView later reads it.
     */
    private fun saveRefinedLocation() {
        // dismiss this fragment
        requireFragmentManager().popBackStack()
        // set the upgraded address so we can use it
        val index = arguments?.getInt("com.renvalio.location.EXTRA_LOCATION_INDEX") ?: 0
        refinedLocation = RefinedLocation(index).apply {
            postcode = postcodeEditText.textAsString
            street = streetEditText.textAsString
            city = cityEditText.textAsString
            flatOrBuilding = buildingOrFlatEditText.textAsString
            driverInstructions = driverInstructionsEditText.textAsString

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as ComponentOwner<LocationComponent>).component.inject(this)
    }

    /**
     * Ignores transit and nextAnim, so every entering transition uses pop_in and every exit uses
     * pop_out.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation =
        AnimationUtils.loadAnimation(requireContext(), if (enter) R.anim.pop_in else R.anim.pop_out)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onOptionsItemSelected never receives the toolbar's home item.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_refine_address, container, false).apply {
            toolbar = findViewById(R.id.address_refine_toolbar)
            postcodeEditText = findViewById(R.id.refine_location_postcode)
            streetEditText = findViewById(R.id.refine_location_street)
            cityEditText = findViewById(R.id.refine_location_city)
            buildingOrFlatEditText = findViewById(R.id.refine_location_building_or_flat)
            driverInstructionsEditText = findViewById(R.id.refine_location_driver_instructions)
            saveButton = findViewById(R.id.refine_location_save)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        (requireActivity() as Listener).run {
            when (val rLocation = refinedLocation) {
                null -> onAddressRefinedCancelled()
                else -> onAddressRefinedCompleted(rLocation)
            }
        }
    }

    /**
     * The home button shows the close icon set in onViewCreated, and it leaves without saving.
     * refinedLocation stays null, so onDestroyView reports cancellation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            requireFragmentManager().popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is missing, the title asks the user to enter an address and every field
        // starts empty. Otherwise the title asks for confirmation and the fields hold the
        // suggestion's values.
        val searchAddress = arguments?.getParcelable<SearchAddress>("com.renvalio.location.EXTRA_ADDRESS")
        toolbar.title = when (searchAddress) {
            null -> R.string.refine_location_enter
            else -> R.string.refine_location_confirm
        }.run(::getString)
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.iconography_close_active)
        }
        // fill in fields with current search query
        postcodeEditText.apply {
            setText(searchAddress?.postcode)
            requestFocus()
            // UK postcodes are typed in capitals. This replaces the field's input type with
            // text input in capitals.
            if (CountryCode.UK == countryCode) {
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
        }
        buildingOrFlatEditText.setText(searchAddress?.streetNumberOrBuilding)
        streetEditText.setText(searchAddress?.street)
        cityEditText.setText(searchAddress?.city)
        // Done on the last field saves the same way as the Save button. Other actions return false
        // and keep the default handling.
        driverInstructionsEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveRefinedLocation()
                true
            } else {
                false
            }
        }
        // save and submit
        saveButton.setOnClickListener { saveRefinedLocation() }
    }

    companion object {
        const val TAG = "AddressRefinementFragment"

        /**
         * Uses the same keys that onViewCreated and saveRefinedLocation read back.
         */
        fun newInstance(address: SearchAddress, index: Int) =
            LocationRefinementFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("com.renvalio.location.EXTRA_ADDRESS", address)
                    putInt("com.renvalio.location.EXTRA_LOCATION_INDEX", index)
                }
            }
    }
}
