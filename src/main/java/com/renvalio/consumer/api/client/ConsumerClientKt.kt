/*
 * Normalises address lines: null, empty or whitespace-only text becomes null.
 */
package com.renvalio.consumer.api.client

internal fun mapAddressLine(line: String?) = if (!line.isNullOrBlank()) line else null
