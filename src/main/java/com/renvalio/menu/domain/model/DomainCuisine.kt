/*
 * A cuisine's display name paired with its seoName.
 */
package com.renvalio.menu.domain.model

data class DomainCuisine(
    val name: String,
    val seoName: String
)
