/*
 * Models a service fee as a fixed amount, a percentage bounded by minimum and maximum amounts, or
 * none, each as a Parcelable variant. Each variant writes only its own fields and has its own
 * CREATOR, so the parcel holds no tag naming the variant. A reader must already know the concrete
 * type, or the value must go through writeParcelable, which records the class name.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable

sealed class ServiceFeeType: Parcelable {

    data class Fixed(val amount: Double) : ServiceFeeType() {
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Fixed> = FixedCreator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(amount)
        }


        class FixedCreator: Parcelable.Creator<Fixed> {
            override fun createFromParcel(parcel: Parcel) = Fixed(parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<Fixed>(size)
        }
    }

    data class Percentage(
        val minAmount: Double,
        val maxAmount: Double,
        val percent: Double
    ) : ServiceFeeType() {
        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<Percentage> = PercentageCreator()
        }

        override fun describeContents(): Int = 0

        /**
         * The doubles are read back by position in constructor order, so reordering either side
         * swaps values; e.g. writing 2.0, 10.0, 15.0 rebuilds minAmount 2.0, maxAmount 10.0,
         * percent 15.0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeDouble(minAmount)
            out.writeDouble(maxAmount)
            out.writeDouble(percent)
        }


        class PercentageCreator: Parcelable.Creator<Percentage> {
            override fun createFromParcel(parcel: Parcel) =
                Percentage(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<Percentage>(size)
        }
    }

    object None : ServiceFeeType() {
        @JvmField
        val CREATOR : Parcelable.Creator<None> = NoneCreator()

        override fun describeContents(): Int = 0

        // Writes a marker int so the parcel is never empty for this singleton
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class NoneCreator: Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // The marker is read and discarded so the parcel position stays aligned with what
                // writeToParcel wrote; the same singleton is always returned.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int) = arrayOfNulls<None>(size)
        }
    }
}
