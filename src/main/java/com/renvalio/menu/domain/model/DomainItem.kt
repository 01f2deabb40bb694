/*
 * Immutable item record whose equality, hashing and copy come from the data class. Description may
 * be null, and variations and images are lists of other models.
 */
package com.renvalio.menu.domain.model

import com.renvalio.menu.network.model.ImageSource

data class DomainItem(
    val id: String,
    val type: String,
    val name: String,
    val description: String?,
    val price: Double,
    val labels: List<String>,
    val isComplex: Boolean,
    val variations: List<DomainItemVariation>,
    val images: List<ImageSource>,
    val hasVariablePrice: Boolean
)
