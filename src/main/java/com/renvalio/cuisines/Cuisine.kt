/*
 * Immutable cuisine record with value equality; isHalal defaults to false.
 */
package com.renvalio.cuisines

data class Cuisine (
        val id: Int,
        val seoName: String,
        val displayName: String,
        val isHalal: Boolean = false
)
