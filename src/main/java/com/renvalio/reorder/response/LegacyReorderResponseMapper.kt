/*
 * Converts a legacy reorder response, whose fields sit in a nested basket, into the shared
 * CommonReorderResponse.
 */
package com.renvalio.reorder.response

import com.renvalio.reorder.api.model.CommonReorderResponse
import com.renvalio.reorder.api.model.LegacyReorderResponse
import javax.inject.Inject

class LegacyReorderResponseMapper @Inject constructor() {
    /**
     * A null basket zip code becomes an empty string, and menuId is turned into a string.
     */
    fun map(legacyReorderResponse: LegacyReorderResponse) =
        CommonReorderResponse(
            legacyReorderResponse.basket.id,
            legacyReorderResponse.basket.menuId.toString(),
            legacyReorderResponse.basket.serviceType,
            legacyReorderResponse.unavailableProductIds,
            legacyReorderResponse.basket.zipCode ?: ""
        )
}
