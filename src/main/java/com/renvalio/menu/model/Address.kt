/*
 * Carries the customer's searched address through an Android Parcel: writeToParcel writes line1
 * and then city, and AddressCreator reads the two strings back in that same order.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The street address the customer searched from, when they picked one.
 */
data class Address(
    val line1: String,
    val city: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(line1)
        out.writeString(city)
    }

    class AddressCreator : Parcelable.Creator<Address> {
        /**
         * Each read is asserted non-null, so a parcel that holds no string in either place throws.
         */
        override fun createFromParcel(parcel: Parcel) = Address(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Address>(size)
    }
}
