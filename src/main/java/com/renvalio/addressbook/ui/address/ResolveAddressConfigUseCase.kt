/*
 * Builds an AddressScreenConfiguration from the launching intent's extras. Two boolean flags and
 * an optional address are read from the bundle, and each goes to its own use case to become the
 * geocoding action, the error display action and the screen state.
 */
package com.renvalio.addressbook.ui.address

import android.content.Intent
import com.renvalio.dispatcher.Dispatcher
import javax.inject.Inject

// The delegated function supplies the tag used when logging
class ResolveAddressConfigUseCase @Inject constructor(
    private val resolveScreenStateUseCase: ResolveScreenStateUseCase,
    private val resolveGeocodingActionUseCase: ResolveGeocodingActionUseCase,
    private val resolveDisplayErrorCodeActionUseCase: ResolveDisplayErrorCodeActionUseCase
) : () -> String by { "ResolveAddressConfigUseCase" } {

    operator fun invoke(intent: Intent): AddressScreenConfiguration {
        // Throws IllegalArgumentException with this message when the intent carries no extras at
        // all.
        val extras = requireNotNull(
            intent.extras,
            { "Should not initialise this activity without the appropriate information in the bundle." }
        )
        // Bundle.getBoolean returns false when a key is absent, so a missing flag turns that
        // behaviour off.
        val displayGeocodeError = extras.getBoolean("com.renvalio.app.IntentCreator.EXTRA_ADDRESS_GEOCODE_ERROR")
        val requireGeocodeValidation = extras.getBoolean("com.renvalio.app.IntentCreator.EXTRA_GEOCODE_ADDRESS_VALIDATION")
        // Null when the key is absent, which the screen-state use case reads as adding rather than
        // editing.
        val address: Dispatcher.AddressBook.Args.Address? = extras.getParcelable("com.renvalio.app.IntentCreator.EXTRA_ADDRESS")
        return AddressScreenConfiguration(
            geocodingAction = resolveGeocodingActionUseCase(requireGeocodeValidation),
            displayGeocodeError = resolveDisplayErrorCodeActionUseCase(displayGeocodeError),
            screenState = resolveScreenStateUseCase(address)
        )
    }
}
