package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable
import com.renvalio.menu.domain.model.DishType
import com.renvalio.menu.network.model.ImageSource

/**
 * A dish of the showcase on the landing page. category is the name of the first category listing
 * the dish's item, or empty.
 */
data class DisplayDishItem(
    val variationId: String,
    val name: String,
    val variationName: String,
    val category: String,
    val price: Double,
    val type: DishType,
    val images: List<ImageSource>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayDishItem> = DisplayDishItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(variationId)
        out.writeString(name)
        out.writeString(variationName)
        out.writeString(category)
        out.writeDouble(price)
        out.writeString(type.name)
        out.writeParcelableList(images, flags)
    }

    class DisplayDishItemCreator : Parcelable.Creator<DisplayDishItem> {
        // Fields are read in exactly the order writeToParcel wrote them.
        override fun createFromParcel(parcel: Parcel) = DisplayDishItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            DishType.valueOf(parcel.readString()!!),
            parcel.readParcelableList(mutableListOf<ImageSource>(), ImageSource::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<DisplayDishItem>(size)
    }
}
