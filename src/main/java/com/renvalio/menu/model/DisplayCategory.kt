/*
 * A menu category that can be put into an Android Parcel. writeToParcel writes the fields one by
 * one, and DisplayCategoryCreator reads them back in the same order. The two must change together,
 * because a field added or moved on only one side shifts every read after it.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A menu category. quantity is the number of its products in the basket.
 */
data class DisplayCategory(
    val id: String,
    val name: String,
    val preview: String,
    val buy1get1free: Boolean,
    val buy1get1half: Boolean,
    val quantity: Int,
    val itemIds: List<String>,
    val description: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayCategory> = DisplayCategoryCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(preview)
        // The Parcel gets each Boolean as an Int, 1 for true and 0 for false. createFromParcel
        // treats only 1 as true.
        out.writeInt(if (buy1get1free) 1 else 0)
        out.writeInt(if (buy1get1half) 1 else 0)
        out.writeInt(quantity)
        // The Creator reads this back with createStringArrayList, which is the reader that matches
        // writeStringList.
        out.writeStringList(itemIds)
        out.writeString(description)
    }

    class DisplayCategoryCreator : Parcelable.Creator<DisplayCategory> {
        // Fields are read in exactly the order writeToParcel wrote them.
        override fun createFromParcel(parcel: Parcel) = DisplayCategory(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DisplayCategory>(size)
    }
}
