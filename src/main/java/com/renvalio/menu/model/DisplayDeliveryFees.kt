package com.renvalio.menu.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Delivery fees in major units. fees repeats each band's fee in band order; bands pair each fee
 * with the order amount from which it applies.
 */
@Parcelize
data class DisplayDeliveryFees(
    val minimumOrderValue: Double,
    val fees: List<Double>,
    val bands: List<DisplayDeliveryFeeBand>
) : Parcelable

@Parcelize
data class DisplayDeliveryFeeBand(
    val fee: Double,
    val minimumAmount: Double
) : Parcelable
