/*
 * Rule for turning the checkbox tick into the boolean for the backend.
 */
package com.renvalio.authorization.ui.gdpr

enum class WhatToSendToBackend {
    BOOLEAN_OPPOSITE_OF_TICK,
    BOOLEAN_EQUIVALENT_OF_TICK,
    DEFAULT_FALSE
}
