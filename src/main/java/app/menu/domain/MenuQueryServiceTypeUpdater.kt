/*
 * Narrows a MenuQuery held in LiveData to collection or delivery from a service-type string, by
 * replacing the stored query with a copy that carries the matching serviceTypeHint.
 */
package app.menu.domain

import androidx.lifecycle.MutableLiveData
import app.menu.mapper.ServiceTypeMapper
import app.menu.model.ServiceRequirement
import app.menu.model.ServiceType
import com.renvalio.menu.model.MenuQuery

class MenuQueryServiceTypeUpdater(private val serviceTypeMapper: ServiceTypeMapper) {

    fun applyServiceType(serviceType: String, result: MutableLiveData<MenuQuery?>) {
        val query = result.value
        // Any other parsed type leaves the value untouched; a null query stays null, because copy
        // is skipped through the safe call.
        when (serviceTypeMapper.parseServiceType(serviceType)) {
            ServiceType.COLLECTION -> result.value = query?.copy(
                serviceTypeHint = ServiceRequirement.REQUIRE_COLLECTION
            )
            ServiceType.DELIVERY -> result.value = query?.copy(
                serviceTypeHint = ServiceRequirement.REQUIRE_DELIVERY
            )
            else -> Unit
        }
    }

}
