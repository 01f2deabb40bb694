package com.renvalio.checkout.ui.nativecheckout.model

/**
 * Only deliveryTimeInfo may be null; times is non-null but may be empty.
 */
data class DisplayFulfilmentTimeSlots(val firstIsAsap: Boolean,
                                      val times: List<DisplayFulfilmentTime>,
                                      val deliveryTimeInfo: Int?)
