/*
 * Response shape shared by reorder sources; areaId is optional, with an empty default.
 */
package com.renvalio.reorder.api.model

data class CommonReorderResponse(
    val basketId: String,
    val menuId: String,
    val serviceType: ServiceType,
    val unavailableProductIds: List<String>,
    val areaId: String = ""
)
