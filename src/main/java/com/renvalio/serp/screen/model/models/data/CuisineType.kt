/*
 * Holds one cuisine's id, name, SEO name and top-cuisine flag.
 */
package com.renvalio.serp.screen.model.models.data

data class CuisineType(
    val id: Int,
    val name: String,
    val seoName: String,
    val isTopCuisine: Boolean
)
