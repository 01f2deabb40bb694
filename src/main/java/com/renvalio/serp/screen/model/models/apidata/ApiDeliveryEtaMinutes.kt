package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either a range or an approximate value may be sent; absent keys decode as null.
 */
@Serializable
data class ApiDeliveryEtaMinutes(
    @SerialName("RangeLower") val rangeLower: Int? = null,
    @SerialName("RangeUpper") val rangeUpper: Int? = null,
    @SerialName("Approximate") val approximate: Int? = null,
)
