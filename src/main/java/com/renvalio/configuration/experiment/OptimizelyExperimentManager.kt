package com.renvalio.configuration.experiment

const val STRING_NOT_FOUND = "NOT FOUND"
/**
 * The unit is not fixed here; each reader applies its own.
 */
const val CACHE_TTL = 45L
