/*
 * Gives a category product item that can be passed through Android Parcel-based APIs and overrides
 * DisplayItem's fields.
 */
package com.renvalio.menu.model

import android.annotation.SuppressLint
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
@SuppressLint("ParcelCreator")
data class DisplayCategoryProductCategoryItem(
    override val id: String = "",
    override val name: String = "",
    override val price: Double = 0.0,
    override val basketQuantity: Int = 0,
    override val basketProductIds: List<String> = emptyList(),
    override val sortOrder: Int = 0
) : DisplayItem(), Parcelable
