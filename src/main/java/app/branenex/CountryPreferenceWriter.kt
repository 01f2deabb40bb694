package app.branenex

import preferences.BasketRepository

class CountryPreferenceWriter(
    private val preferences: BasketRepository
) {

    /**
     * Writes the local flag that BraneNexAvailability.isAvailable also reads.
     */
    fun setEnabled(enabled: Boolean) {
        preferences.setBraneNexEnabled(enabled)
    }
}
