/*
 * Groups the customer's name, phone number, basket ID, optional order notes and service type, with
 * geolocation accuracy defaulting to DISABLED when not given.
 */
package com.renvalio.checkout.ui.nativecheckout.model

import com.renvalio.checkout.api.service.model.request.ServiceType

data class CheckoutDetails(val name: String,
                           val phoneNumber: String,
                           val basketId: String,
                           val orderNotes: String?,
                           val serviceType: ServiceType?,
                           val geolocationAccuracy: GeolocationAccuracy = GeolocationAccuracy.DISABLED)
