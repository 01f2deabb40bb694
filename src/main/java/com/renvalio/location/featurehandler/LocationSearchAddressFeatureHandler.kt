/*
 * Switches location input behaviour between an address search mode and a postcode-only mode, based
 * on one feature flag. The flag is read once when the handler is built. Every method branches on
 * that stored value to pick an input box configuration, a validator, the box content, the input
 * data or a side effect on recent searches or focus. A flag change after construction is never
 * seen by an existing instance.
 */
package com.renvalio.location.featurehandler

import com.renvalio.experiment.fullstack.LocationSearchAddressFeature
import com.renvalio.location.api.recentsearch.RecentSearchManager
import com.renvalio.location.ui.searchbox.LocationInputData
import com.renvalio.location.validation.LocationSearchAddressValidator
import com.renvalio.location.validation.LocationValidator
import com.renvalio.location.validation.ValidationResult
import com.renvalio.location.widget.input.LocationInputView
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration
import javax.inject.Inject

/**
 * Class meant to help with feature switches regarding LocationSearchAddressFeature
 */
class LocationSearchAddressFeatureHandler @Inject constructor(
        locationSearchAddressFeature: LocationSearchAddressFeature,
        private val validator: LocationValidator,
        private val locationSearchAddressValidator: LocationSearchAddressValidator
) {
    /**
     * Captured once at construction and never re-read, so every method of one instance takes the
     * same branch.
     */
    val featureEnabled: Boolean = locationSearchAddressFeature.isFeatureEnabled

    fun createInputBoxConfigurationBuilder(builder: LocationInputConfiguration.Builder): LocationInputConfiguration.Builder {
        // Address mode uses mixed-case, indirect input with no clear button; the escaped "\$"
        // keeps Kotlin from treating the text as a template, so the builder gets the literal
        // positional format.
        return if (featureEnabled) {
            builder
                    .isAllCaps(false)
                    .hasClearButton(false)
                    .hasDirectInput(false)
                    .setAddressFormat("%1\$s, %2\$s, ")
        } else {
            // Postcode mode keeps upper-case direct typing with a clear button, capped at 8
            // characters.
            builder
                    .isAllCaps(true)
                    .hasClearButton(true)
                    .hasDirectInput(true)
                    .setCharacterLimit(8)
        }
    }

    fun setInputViewValidator(inputView: LocationInputView) {
        if (featureEnabled) {
            inputView.setLocationValidator(locationSearchAddressValidator)
        } else {
            inputView.setLocationValidator(validator)
        }
    }

    fun getInputBoxContent(locationSearchAddressInputBoxContent: String, inputBoxContent: String): String {
        return if (featureEnabled) {
            locationSearchAddressInputBoxContent
        } else {
            inputBoxContent
        }
    }

    fun saveCurrentlyUsedPostcode(recentSearchManager: RecentSearchManager, validationResult: ValidationResult) {
        // Only postcode mode saves to recent searches, while removePreviousSearchData clears them
        // only in address mode.
        if (!featureEnabled) {
            recentSearchManager.saveMostRecentSearch(validationResult.location)
        }
    }

    fun createLocationInputData(postcode: String,
                                city: String,
                                addressLine1: String,
                                addressLine2: String,
                                addressLine3: String,
                                addressFormat: String): LocationInputData {
            // Address lines are passed in reverse order: with line3 empty the call gets (line2,
            // line1), otherwise (line3, line2, line1); postcode mode ignores city, lines and
            // format.
            return if (featureEnabled && addressLine3.isEmpty()) {
                LocationInputData.create(
                        postcode,
                        city,
                        addressLine2,
                        addressLine1,
                        addressFormat)
            } else if (featureEnabled && addressLine3.isNotEmpty()) {
                LocationInputData.create(
                        postcode,
                        city,
                        addressLine3,
                        addressLine2,
                        addressLine1,
                        addressFormat)
            } else {
                LocationInputData.create(postcode)
            }
    }

    fun removePreviousSearchData(recentSearchManager: RecentSearchManager) {
        if (featureEnabled) {
            recentSearchManager.removeAllRecentSearches()
        }
    }

    fun getTitleParamForSerpDispatcher(cityParam: String?): String {
        // A null city and address mode both give "", e.g. postcode mode with "Berlin" returns
        // "Berlin".
        return if (featureEnabled || cityParam == null) {
            ""
        } else {
            cityParam
        }
    }

    fun clearFocusOnInputView(inputView: LocationInputView) {
        if (featureEnabled) {
            inputView.clearFocus()
        }
    }

    fun removeFocusFromInputView(inputView: LocationInputView) {
        if (featureEnabled) {
            // Making the view unfocusable first stops it from taking focus back, unlike
            // clearFocusOnInputView, which only drops the current focus.
            inputView.isFocusable = false
            inputView.clearFocus()
        }
    }
}
