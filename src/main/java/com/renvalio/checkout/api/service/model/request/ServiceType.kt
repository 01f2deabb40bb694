/*
 * Two fixed service types, each carrying its own string label.
 */
package com.renvalio.checkout.api.service.model.request

sealed class ServiceType(val label: String) {
    object Delivery : ServiceType("Delivery")
    object Collection : ServiceType("Collection")
}
