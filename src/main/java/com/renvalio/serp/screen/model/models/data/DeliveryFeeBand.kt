/*
 * One entry of DeliveryFees.bands, pairing a minimumAmount with its fee, both as whole numbers.
 */
package com.renvalio.serp.screen.model.models.data

data class DeliveryFeeBand(
    val minimumAmount: Int,
    val fee: Int
)
