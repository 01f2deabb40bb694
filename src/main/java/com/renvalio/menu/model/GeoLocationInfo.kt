/*
 * Holds a latitude and longitude pair as a Parcelable, writing both doubles and rebuilding them
 * through CREATOR.
 */
package com.renvalio.menu.model

import android.os.Parcel
import android.os.Parcelable

data class GeoLocationInfo(
  val latitude: Double,
  val longitude: Double
) : Parcelable {

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<GeoLocationInfo> = GeoLocationInfoCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeDouble(latitude)
    out.writeDouble(longitude)
  }

  class GeoLocationInfoCreator : Parcelable.Creator<GeoLocationInfo> {
    /**
     * Reads latitude and then longitude, in the order writeToParcel wrote them. Swapping the reads
     * would quietly exchange the two coordinates.
     */
    override fun createFromParcel(parcel: Parcel) = GeoLocationInfo(
      parcel.readDouble(),
      parcel.readDouble()
    )

    override fun newArray(size: Int): Array<GeoLocationInfo?> {
      return arrayOfNulls(size)
    }
  }
}
