/*
 * Parses a raw service type string by rawValue, ignoring case, and throws IllegalArgumentException
 * for null or unknown values instead of defaulting.
 */
package app.menu.mapper

import app.menu.model.ServiceType

class ServiceTypeMapper {

    fun parseServiceType(serviceType: String?): ServiceType {
        for (candidate in ServiceType.values()) {
            if (candidate.rawValue.equals(serviceType, true)) {
                return candidate
            }
        }

        throw IllegalArgumentException("unknown service type $serviceType")
    }
}
