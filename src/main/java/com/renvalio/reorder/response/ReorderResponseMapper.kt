/*
 * Copies a flat ReorderResponse into CommonReorderResponse field by field; unlike the legacy
 * mapper, it passes no fifth (zip code) argument.
 */
package com.renvalio.reorder.response

import com.renvalio.reorder.api.model.CommonReorderResponse
import com.renvalio.reorder.api.model.ReorderResponse
import javax.inject.Inject

class ReorderResponseMapper @Inject constructor() {
    fun map(reorderResponse: ReorderResponse) =
        CommonReorderResponse(
            reorderResponse.basketId,
            reorderResponse.menuId,
            reorderResponse.serviceType,
            reorderResponse.unavailableProductIds
        )
}
