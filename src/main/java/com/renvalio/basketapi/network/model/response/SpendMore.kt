/*
 * Gson model carrying one amount, read from the "ToSpend" JSON field.
 */
package com.renvalio.basketapi.network.model.response

import com.google.gson.annotations.SerializedName

data class SpendMore(@SerializedName("ToSpend") val toSpend: Double)
