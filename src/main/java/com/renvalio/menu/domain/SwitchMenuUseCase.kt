/*
 * Rebuilds the current menu query with a delivery or collection requirement, chosen by the mapped
 * service type. The restaurant SEO name and location are kept, and the new query is written back
 * into the same LiveData.
 */
package com.renvalio.menu.domain

import androidx.lifecycle.MutableLiveData
import com.renvalio.menu.domain.mapper.ServiceTypeMapper
import app.menu.model.ServiceType
import app.menu.model.ServiceRequirement as ServiceTypeHint
import com.renvalio.menu.model.MenuQuery
import javax.inject.Inject

class SwitchMenuUseCase @Inject constructor(
    private val serviceTypeMapper: ServiceTypeMapper
) {

    operator fun invoke(serviceType: String, result: MutableLiveData<MenuQuery>) {
        // When the LiveData holds no query yet, nothing is mapped or written.
        result.value?.let {
            val mappedServiceType = serviceTypeMapper.map(serviceType)
            // Only DELIVERY and COLLECTION replace the value; any other mapped type leaves the
            // existing query in place.
            when (mappedServiceType) {
                ServiceType.DELIVERY -> {
                    result.value = MenuQuery(
                        it.restaurantSeoName,
                        it.locationInfo,
                        ServiceTypeHint.REQUIRE_DELIVERY
                    )
                }
                ServiceType.COLLECTION -> {
                    result.value = MenuQuery(
                        it.restaurantSeoName,
                        it.locationInfo,
                        ServiceTypeHint.REQUIRE_COLLECTION
                    )
                }
                // other service types leave the query unchanged
                else -> Unit
            }
        }
    }
}
