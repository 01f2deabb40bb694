package com.renvalio.helpcentre.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order the customer asks help about, as the help centre shows it. It travels in intents to
 * the help screens.
 */
@Parcelize
data class OrderWrapper(
    val orderId: String,
    val orderNumber: String,
    val restaurantName: String,
    val restaurantIcon: String?,
    val status: String,
    val isTrackable: Boolean
) : Parcelable
