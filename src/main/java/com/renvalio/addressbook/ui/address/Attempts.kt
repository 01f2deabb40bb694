/*
 * Result of the geocoding attempt check made by CheckMaxGeocodingAttemptsUseCase.
 */
package com.renvalio.addressbook.ui.address

enum class Attempts {
    EXCEEDED, NOT_EXCEEDED
}
