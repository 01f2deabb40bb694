/*
 * Converts a raw hint string or a fulfilment type into a ServiceRequirement. String parsing
 * compares each constant's rawValue, ignoring case, and falls back to PREFER_DELIVERY for null or
 * unmatched input. A fulfilment type always maps to the matching REQUIRE constant, never to
 * PREFER_DELIVERY.
 */
package app.menu.mapper

import app.menu.model.ServiceRequirement
import app.menu.model.ServiceRequirement.PREFER_DELIVERY
import app.menu.model.ServiceRequirement.REQUIRE_COLLECTION
import app.menu.model.ServiceRequirement.REQUIRE_DELIVERY
import app.menu.model.ServiceRequirement.REQUIRE_DINE_IN
import fulfilment.FulfilmentType

class ServiceTypeHintMapper {
    fun parseServiceTypeHint(serviceTypeHint: String?): ServiceRequirement {
        for (candidate in ServiceRequirement.values()) {
            if (candidate.rawValue.equals(serviceTypeHint, true)) {
                return candidate
            }
        }

        return PREFER_DELIVERY
    }

    fun toServiceTypeHint(serviceType: FulfilmentType): ServiceRequirement =
        when (serviceType) {
            FulfilmentType.DELIVERY -> REQUIRE_DELIVERY
            FulfilmentType.COLLECTION -> REQUIRE_COLLECTION
            FulfilmentType.DINE_IN -> REQUIRE_DINE_IN
        }
}
