/*
 * Saves and restores the user's last typed location as a UK postcode in app preferences, reducing
 * longer input to a postcode first.
 */
package com.renvalio.location.ui.searchbox

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.utilities.validation.UkPostcodeStringUtils

internal class UkLastEnteredLocationManager(private val preferences: RenvaLioPreferences) : LastEnteredLocationManager() {

    override fun restore(): String {
        // A missing stored postcode is returned as an empty string.
        return preferences.getUserEnteredPostcode().orEmpty()
    }

    override fun save(location: String) {
        // Stores only a postcode, pulled out of longer input when it contains a full one
        val postcode = if (UkPostcodeStringUtils.isPostCodeValid(location).not()) {
            if (UkPostcodeStringUtils.containsFullPostCode(location)) {
                // When several postcodes are extracted, only the first is kept; a null extraction
                // result passes null on to sanitizing.
                UkPostcodeStringUtils.extractPostCodeFromInput(location)?.get(0)
            } else {
                null
            }
        } else {
            location
        }
        preferences.updateUserEnteredPostcode(UkPostcodeStringUtils.sanitizePostcode(postcode))
    }
}
