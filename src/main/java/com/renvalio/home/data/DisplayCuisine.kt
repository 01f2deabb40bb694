/*
 * Pairs a cuisine's display name with its seo name.
 */
package com.renvalio.home.data

data class DisplayCuisine(
    val name: String,
    val seoName: String
)
