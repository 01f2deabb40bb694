/*
 * One titled set of recommendations for a restaurant, tagged with a conversation id.
 */
package com.renvalio.menu.domain.model

data class DomainCrossSell(
    val title: String,
    val restaurantId: Int,
    val recommendations: List<DomainCrossSellItem>,
    val conversationId: String
)
