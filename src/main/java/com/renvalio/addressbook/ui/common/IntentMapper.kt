/*
 * Reads two boolean extras from the launching intent and turns them into the address book
 * configuration: whether selecting an address returns it, and whether addresses are geocoded.
 */
package com.renvalio.addressbook.ui.common

import android.content.Intent
import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig
import javax.inject.Inject

class IntentMapper @Inject constructor() {

    fun mapAddressBookIntent(intent: Intent): AddressBookConfig {
        // Throws IllegalArgumentException when the intent carries no extras at all.
        val bundle = requireNotNull(
            intent.extras,
            lazyMessage = { "Should not initialise this activity without the appropriate information in the bundle." },
        )

        // A missing key reads as false, which maps to DoNothing below.
        val returnOnSelect = bundle.getBoolean("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_RETURN_ON_SELECT")
        val geoCodeValidation = bundle.getBoolean("com.renvalio.app.IntentCreator.EXTRA_GEOCODE_ADDRESS_VALIDATION")

        val onSelectAction = when (returnOnSelect) {
            true -> OnSelectAction.ReturnAddress
            else -> OnSelectAction.DoNothing
        }

        val geocodeAction = when (geoCodeValidation) {
            true -> GeocodeAction.Geocode
            else -> GeocodeAction.DoNothing
        }

        return AddressBookConfig(onSelectAction, geocodeAction)
    }
}
