/*
 * Carries a search location across Parcel boundaries: writeToParcel flattens the search type name,
 * the area id and two optional nested objects, and LocationInfoCreator reads them back in exactly
 * that order.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable

data class LocationInfo(
    val searchType: SearchType,
    val areaId: String,
    val geoLocation: GeoLocationInfo?,
    val address: Address?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<LocationInfo> = LocationInfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchType.name)
        out.writeString(areaId)
        // Each optional field is preceded by an int flag, 0 for absent or 1 for present, so the
        // creator knows whether to call the nested creator; e.g. null geoLocation plus an address
        // writes 0, 1, then the address fields.
        if (geoLocation == null) out.writeInt(0) else {
            out.writeInt(1)
            geoLocation.writeToParcel(out, flags)
        }
        if (address == null) out.writeInt(0) else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
    }


    class LocationInfoCreator: Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            // Arguments are evaluated left to right, matching the write order; a null string or an
            // unknown enum name throws.
            return LocationInfo(
                SearchType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else GeoLocationInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
