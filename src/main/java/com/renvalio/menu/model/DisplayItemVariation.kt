/*
 * A variation's id, name, price and deal variations, made Parcelable by Parcelize.
 */
package com.renvalio.menu.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayItemVariation(
    val id: String,
    val name: String,
    val price: Double,
    val dealVariations: List<DisplayItemDealVariation>
) : Parcelable
