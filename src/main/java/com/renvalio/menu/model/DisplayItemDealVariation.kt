/*
 * The id and name of a deal variation, made Parcelable by Parcelize.
 */
package com.renvalio.menu.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayItemDealVariation(
    val id: String,
    val name: String
) : Parcelable
