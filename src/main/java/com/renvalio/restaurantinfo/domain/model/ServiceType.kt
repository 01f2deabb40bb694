/*
 * The service types whose opening times the info screen lists.
 */
package com.renvalio.restaurantinfo.domain.model

enum class ServiceType {
    DELIVERY,
    COLLECTION
}
