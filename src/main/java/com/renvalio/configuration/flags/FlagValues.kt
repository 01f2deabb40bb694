package com.renvalio.configuration.flags

/**
 * The flags read from features.json: country code (or "default") to flag key to state.
 */
data class FlagValues(
    val countryFeatureFlags: Map<String, Map<String, Boolean>>?
)
