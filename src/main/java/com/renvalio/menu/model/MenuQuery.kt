/*
 * Bundles what a menu fetch needs into a Parcelable: the restaurant name, a nested LocationInfo
 * written inline, the service requirement as its enum name, and an optional refreshMenuAsOf
 * string.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable
import app.menu.model.ServiceRequirement

data class MenuQuery(
    val restaurantSeoName: String,
    val locationInfo: LocationInfo,
    val serviceTypeHint: ServiceRequirement,
    val refreshMenuAsOf: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<MenuQuery> = MenuQueryCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(restaurantSeoName)
        // Written with no presence flag, so the creator always reads a LocationInfo next.
        locationInfo.writeToParcel(out, flags)
        out.writeString(serviceTypeHint.name)
        // writeString accepts null and readString returns it, so this optional value needs no
        // flag.
        out.writeString(refreshMenuAsOf)
    }


    class MenuQueryCreator: Parcelable.Creator<MenuQuery> {
        override fun createFromParcel(parcel: Parcel): MenuQuery {
            return MenuQuery(
                parcel.readString()!!,
                LocationInfo.CREATOR.createFromParcel(parcel),
                ServiceRequirement.valueOf(parcel.readString()!!),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<MenuQuery?> {
            return arrayOfNulls(size)
        }
    }
}
