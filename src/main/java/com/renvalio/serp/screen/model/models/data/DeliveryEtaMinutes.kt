/*
 * The delivery time estimate, as a lower and upper range or an approximate figure; any part may be
 * null.
 */
package com.renvalio.serp.screen.model.models.data

data class DeliveryEtaMinutes(
    val rangeLower: Int?,
    val rangeUpper: Int?,
    val approximate: Int?
)
