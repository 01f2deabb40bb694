@file:JvmName("PreferenceMapperKt")

package com.renvalio.consumer.api.client.mapper

/**
 * Display names must stay unique, or the reverse maps below silently lose entries. Both APIs share
 * the same two names.
 */
internal val intlCategoryNames = mapOf(
    "transactional" to "Transactional",
    "marketing" to "Marketing"
)

// Reverse lookup: category name to Intl API key
internal val intlCategoryKeys = intlCategoryNames.map { (key, value) -> value to key }.toMap()

internal val ukCategoryNames = mapOf(
    "orderstatus" to "Transactional",
    "news" to "Marketing"
)

// Reverse lookup: category name to UK API key
internal val ukCategoryKeys = ukCategoryNames.map { (key, value) -> value to key }.toMap()
