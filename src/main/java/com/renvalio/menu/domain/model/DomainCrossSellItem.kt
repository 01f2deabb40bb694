/*
 * One recommended product with its price, image and parent item id. variationType may be null, and
 * it carries the same conversationId field as DomainCrossSell.
 */
package com.renvalio.menu.domain.model

import com.renvalio.menu.network.model.CrossSellVariationType

data class DomainCrossSellItem(
    val conversationId: String,
    val productId: String,
    val imageUrl: String,
    val name: String,
    val price: Double,
    val isComplex: Boolean,
    val parentItemId: String,
    val variationType: CrossSellVariationType?,
    val isPromoted: Boolean,
    val description: String
)
