package com.renvalio.location.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An address the user searched for or picked, with the point it was geocoded to. Screens keep it
 * in their saved state and arguments, and refine its parts as the user edits them.
 */
@Parcelize
data class SearchAddress(
    var city: String?,
    var street: String?,
    var streetNumberOrBuilding: String?,
    var postcode: String?,
    var adminArea: String?,
    var latitude: Double,
    var longitude: Double
) : Parcelable
