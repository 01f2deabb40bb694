/*
 * Describes where an item view was opened from, as a sealed set of Parcelable variants built on
 * ItemActions. Each variant writes only its payload and has its own creator, with no variant tag,
 * so the concrete class must be known when reading. FromCategory and
 * FromMenuLandingPageWithDishShowcase write their payload inline through its own writeToParcel and
 * read it back with that type's CREATOR. FromMenuLandingPage instead uses writeParcelable, which
 * also stores the payload's class name.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable

sealed class ViewItems: ItemActions() {

    data class FromSearch(val restaurantId: String) : ViewItems() {
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<FromSearch> = FromSearchCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(restaurantId)
        }


        class FromSearchCreator: Parcelable.Creator<FromSearch> {
            /**
             * readString()!! throws if the parcel held null here, so restaurantId is never null.
             */
            override fun createFromParcel(parcel: Parcel) =
                FromSearch(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FromSearch>(size)

        }
    }

    data class FromCategory(val displayCategory: DisplayCategory): ViewItems() {
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<FromCategory> = FromCategoryCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The category's fields are written inline with nothing before them, so
            // DisplayCategory.CREATOR must consume exactly what this writes.
            displayCategory.writeToParcel(out, flags)
        }


        class FromCategoryCreator: Parcelable.Creator<FromCategory> {
            override fun createFromParcel(parcel: Parcel) =
                FromCategory(DisplayCategory.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<FromCategory>(size)
        }
    }

    data class FromMenuLandingPageWithDishShowcase(val dishItem: DisplayDishItem): ViewItems() {
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<FromMenuLandingPageWithDishShowcase> =
                FromMenuLandingPageWithDishShowcaseCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Like FromCategory, this depends on DisplayDishItem.CREATOR reading back exactly the
            // fields written here.
            dishItem.writeToParcel(out, flags)
        }


        class FromMenuLandingPageWithDishShowcaseCreator:
            Parcelable.Creator<FromMenuLandingPageWithDishShowcase> {
            override fun createFromParcel(parcel: Parcel) =
                FromMenuLandingPageWithDishShowcase(DisplayDishItem.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<FromMenuLandingPageWithDishShowcase>(size)
        }


    }

    data class FromMenuLandingPage(val selectedDisplayItem: DisplayItem) : ViewItems() {

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<FromMenuLandingPage> = FromMenuLandingPageCreator()
        }

        override fun describeContents(): Int = 0


        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable prefixes the class name, letting readParcelable rebuild whichever
            // concrete DisplayItem was stored.
            out.writeParcelable(selectedDisplayItem, flags)
        }


        class FromMenuLandingPageCreator: Parcelable.Creator<FromMenuLandingPage> {
            override fun createFromParcel(parcel: Parcel) =
                FromMenuLandingPage(parcel.readParcelable(FromMenuLandingPage::class.java.classLoader)!!)
            override fun newArray(size: Int) = arrayOfNulls<FromMenuLandingPage>(size)
        }
    }

}
