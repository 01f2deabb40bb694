/*
 * Helpers that read only the first entry of results. getFirstResultOrNull gives null for an empty
 * list, and firstResultLocationOrNull builds on it to get that entry's location.
 */
@file:JvmName("GeolocationResultKt")

package com.renvalio.location.api.geo.service.model

fun GeolocationResult.firstResultLocationOrNull(requireRooftopAccuracy: Boolean = false): Location? =
    getFirstResultOrNull()?.run { geometry?.takeIf {
            // When requireRooftopAccuracy is true, any locationType other than "ROOFTOP" gives
            // null; the default of false accepts any geometry.
            !requireRooftopAccuracy
                    || it.locationType == "ROOFTOP"
        }?.location
    }

fun GeolocationResult.getFirstResultOrNull(): Result? =
    results.takeIf { it.isNotEmpty() }?.get(0)
